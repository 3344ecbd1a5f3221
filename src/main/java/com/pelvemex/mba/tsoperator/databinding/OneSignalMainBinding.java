/*
 * Binds the one_signal_main layout: a RelativeLayout root holding a debug TextView, seven Buttons
 * and a Switch, each kept as a final field. inflate builds the view tree from the layout resource
 * and hands the root to bind. bind looks up the nine children in a fixed order and returns a
 * binding only if all of them exist. On the first absent child it throws a NullPointerException
 * carrying that child's resource name, so a partly filled binding is never returned.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

/**
 * A view binding for the one_signal_main.xml
 *
 */

public final class OneSignalMainBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView debugView;

  @NonNull
  public final Button deleteUpdateTagsButton;

  @NonNull
  public final Button getIdsAvailableButton;

  @NonNull
  public final Button getTagsButton;

  @NonNull
  public final Button promptLocationButton;

  @NonNull
  public final Button sendNotificationButton;

  @NonNull
  public final Button sendNotificationButton2;

  @NonNull
  public final Button sendTagsButton;

  @NonNull
  public final Switch setSubscriptionSwitch;

  /**
   * Private: instances come only from bind, which passes in only non-null views.
   */
  private OneSignalMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView debugView,
      @NonNull Button deleteUpdateTagsButton, @NonNull Button getIdsAvailableButton,
      @NonNull Button getTagsButton, @NonNull Button promptLocationButton,
      @NonNull Button sendNotificationButton, @NonNull Button sendNotificationButton2,
      @NonNull Button sendTagsButton, @NonNull Switch setSubscriptionSwitch) {
    this.rootView = rootView;
    this.debugView = debugView;
    this.deleteUpdateTagsButton = deleteUpdateTagsButton;
    this.getIdsAvailableButton = getIdsAvailableButton;
    this.getTagsButton = getTagsButton;
    this.promptLocationButton = promptLocationButton;
    this.sendNotificationButton = sendNotificationButton;
    this.sendNotificationButton2 = sendNotificationButton2;
    this.sendTagsButton = sendTagsButton;
    this.setSubscriptionSwitch = setSubscriptionSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneSignalMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that yields a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneSignalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, so the layout's own root
    // is bound rather than the parent. parent still supplies layout params, and it must be
    // non-null if attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.one_signal_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneSignalMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is updated before each one, so a break leaves id
    // pointing at the first missing view. If debug_view and send_tags_button were both absent,
    // only debug_view is reported.
    missingId: {
      id = R.id.debug_view;
      TextView debugView = ViewBindings.findChildViewById(rootView, id);
      if (debugView == null) {
        break missingId;
      }

      id = R.id.delete_update_tags_button;
      Button deleteUpdateTagsButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteUpdateTagsButton == null) {
        break missingId;
      }

      id = R.id.get_ids_available_button;
      Button getIdsAvailableButton = ViewBindings.findChildViewById(rootView, id);
      if (getIdsAvailableButton == null) {
        break missingId;
      }

      id = R.id.get_tags_button;
      Button getTagsButton = ViewBindings.findChildViewById(rootView, id);
      if (getTagsButton == null) {
        break missingId;
      }

      id = R.id.prompt_location_button;
      Button promptLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (promptLocationButton == null) {
        break missingId;
      }

      id = R.id.send_notification_button;
      Button sendNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (sendNotificationButton == null) {
        break missingId;
      }

      id = R.id.send_notification_button2;
      Button sendNotificationButton2 = ViewBindings.findChildViewById(rootView, id);
      if (sendNotificationButton2 == null) {
        break missingId;
      }

      id = R.id.send_tags_button;
      Button sendTagsButton = ViewBindings.findChildViewById(rootView, id);
      if (sendTagsButton == null) {
        break missingId;
      }

      id = R.id.set_subscription_switch;
      // The generic lookup is cast to android.widget.Switch at this assignment, so a view of any
      // other type under this id throws ClassCastException here.
      Switch setSubscriptionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (setSubscriptionSwitch == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other type throws
      // ClassCastException.
      return new OneSignalMainBinding((RelativeLayout) rootView, debugView, deleteUpdateTagsButton,
          getIdsAvailableButton, getTagsButton, promptLocationButton, sendNotificationButton,
          sendNotificationButton2, sendTagsButton, setSubscriptionSwitch);
    }
    // Only reached via break; getResourceName yields a readable name of the form package:id/entry
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
