/*
 * Binds popup_cancel_ticket: a LinearLayout root with two Buttons and three TextViews. inflate
 * builds the tree and passes it to bind. bind resolves each child in turn and either returns a
 * complete binding or throws an exception naming the first id it could not find.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

/**
 * A view binding for the popup_cancel_ticket.xml
 *
 */

public final class PopupCancelTicketBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView cancelCharge;

  @NonNull
  public final TextView cancelFare;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView refundAmount;

  private PopupCancelTicketBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull TextView cancelCharge, @NonNull TextView cancelFare, @NonNull Button closeButton,
      @NonNull TextView refundAmount) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelCharge = cancelCharge;
    this.cancelFare = cancelFare;
    this.closeButton = closeButton;
    this.refundAmount = refundAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCancelTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCancelTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater returns the layout root itself. When attachToParent is
    // true the root is added by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_cancel_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCancelTicketBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break carries the failing id out of the block.
    // With cancel_charge missing, cancel_button is found first, and the break then leaves id at
    // R.id.cancel_charge.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancel_charge;
      TextView cancelCharge = ViewBindings.findChildViewById(rootView, id);
      if (cancelCharge == null) {
        break missingId;
      }

      id = R.id.cancel_fare;
      TextView cancelFare = ViewBindings.findChildViewById(rootView, id);
      if (cancelFare == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.refund_amount;
      TextView refundAmount = ViewBindings.findChildViewById(rootView, id);
      if (refundAmount == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new PopupCancelTicketBinding((LinearLayout) rootView, cancelButton, cancelCharge,
          cancelFare, closeButton, refundAmount);
    }
    // Only reached through a break; the resource name makes the exception text readable instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
