/*
 * Wraps an inflated notification_layout view tree and exposes its child views as final fields, so
 * callers do not repeat id lookups. Both inflate overloads lead into bind, which resolves each
 * child by id, stops at the first one that is absent, and throws an exception naming that id. On
 * success bind builds the binding through the private constructor. The root RelativeLayout also
 * serves as the linearLayout field, so that field needs no lookup.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

/**
 * A view binding for the notification_layout.xml
 *
 */

public final class NotificationLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it, and it is the same object as linearLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView largeNotificationIcon;

  /**
   * Not looked up by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final RelativeLayout linearLayout1;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView notificationBigPicture;

  private NotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerTitle, @NonNull ImageView largeNotificationIcon,
      @NonNull RelativeLayout linearLayout, @NonNull RelativeLayout linearLayout1,
      @NonNull TextView message, @NonNull ImageView notificationBigPicture) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.largeNotificationIcon = largeNotificationIcon;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.message = message;
    this.notificationBigPicture = notificationBigPicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached, so the inflated root itself is what gets bound rather than the parent. The
    // addView call below then attaches it, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so leaving the block by break tells the code below which
    // view was missing. For example, if header_title is found but large_notification_icon is not,
    // the message names large_notification_icon.
    missingId: {
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.large_notification_icon;
      ImageView largeNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (largeNotificationIcon == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout linearLayout = (RelativeLayout) rootView;

      id = R.id.linear_layout1;
      RelativeLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.notification_big_picture;
      ImageView notificationBigPicture = ViewBindings.findChildViewById(rootView, id);
      if (notificationBigPicture == null) {
        break missingId;
      }

      return new NotificationLayoutBinding((RelativeLayout) rootView, headerTitle,
          largeNotificationIcon, linearLayout, linearLayout1, message, notificationBigPicture);
    }
    // Reached only through a break; the resource name turns the numeric id into a readable entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
