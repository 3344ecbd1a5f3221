/*
 * Binds popup_notification: a LinearLayout root with three TextViews, a ScrollView and an
 * ImageView, held as final fields. inflate turns the layout resource into a view tree and passes
 * it to bind. bind checks each child id in order and returns a binding only when all five are
 * present; otherwise it throws with the name of the first missing id.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

/**
 * A view binding for the popup_notification.xml
 *
 */

public final class PopupNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, not a Button: the lookup in bind casts to TextView, so the view under
   * cancel_button must be one or a subclass.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView fcmBigMessage;

  @NonNull
  public final ScrollView fcmBigMessageScroll;

  @NonNull
  public final ImageView fcmImage;

  @NonNull
  public final TextView fcmSmallMessage;

  private PopupNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView fcmBigMessage, @NonNull ScrollView fcmBigMessageScroll,
      @NonNull ImageView fcmImage, @NonNull TextView fcmSmallMessage) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.fcmBigMessage = fcmBigMessage;
    this.fcmBigMessageScroll = fcmBigMessageScroll;
    this.fcmImage = fcmImage;
    this.fcmSmallMessage = fcmSmallMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the layout root. The optional addView then attaches it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id at the view that failed. For example,
    // it holds R.id.fcm_image when cancel_button and both message views were found.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.fcm_big_message;
      TextView fcmBigMessage = ViewBindings.findChildViewById(rootView, id);
      if (fcmBigMessage == null) {
        break missingId;
      }

      id = R.id.fcm_big_message_scroll;
      ScrollView fcmBigMessageScroll = ViewBindings.findChildViewById(rootView, id);
      if (fcmBigMessageScroll == null) {
        break missingId;
      }

      id = R.id.fcm_image;
      ImageView fcmImage = ViewBindings.findChildViewById(rootView, id);
      if (fcmImage == null) {
        break missingId;
      }

      id = R.id.fcm_small_message;
      TextView fcmSmallMessage = ViewBindings.findChildViewById(rootView, id);
      if (fcmSmallMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PopupNotificationBinding((LinearLayout) rootView, cancelButton, fcmBigMessage,
          fcmBigMessageScroll, fcmImage, fcmSmallMessage);
    }
    // Reached only via break; getResourceName gives the message a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
