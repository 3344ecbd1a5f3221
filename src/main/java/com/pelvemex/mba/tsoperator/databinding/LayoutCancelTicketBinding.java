/*
 * Holds typed references to the cancel-ticket screen's views so callers can reach them without
 * repeated id lookups. inflate builds the view tree from layout_cancel_ticket and hands its root
 * to bind. bind can also be used on a tree inflated elsewhere. It looks up each required child by
 * id in a fixed order, then either builds the holder or throws, naming the first id it could not
 * find. The progress bar and toolbar children are wrapped in their own binding classes rather than
 * kept as raw views. Every field is final and set once in the private constructor, so an instance
 * never changes after bind returns.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class LayoutCancelTicketBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned through getRoot with the narrower
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final RelativeLayout layoutCashCredit;

  @NonNull
  public final LinearLayout layoutCashCreditCoupon;

  @NonNull
  public final RelativeLayout layoutCoupon;

  @NonNull
  public final RelativeLayout layoutWallet;

  @NonNull
  public final RecyclerView passengerlist;

  /**
   * Not a raw view but the binding of the child found under id progressBar, produced by
   * LayoutProgressBarBinding.bind.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final RadioButton radioCoupon;

  @NonNull
  public final RadioButton radioCredit;

  @NonNull
  public final RadioButton radioWalletRefund;

  @NonNull
  public final TextView textOnwardTicketDetails;

  @NonNull
  public final TextView textPassengers;

  @NonNull
  public final RecyclerView ticketDetailList;

  /**
   * Binding of the child found under id toolbar, produced by ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutCancelTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCancel, @NonNull RelativeLayout layoutCashCredit,
      @NonNull LinearLayout layoutCashCreditCoupon, @NonNull RelativeLayout layoutCoupon,
      @NonNull RelativeLayout layoutWallet, @NonNull RecyclerView passengerlist,
      @NonNull LayoutProgressBarBinding progressBar, @NonNull RadioButton radioCoupon,
      @NonNull RadioButton radioCredit, @NonNull RadioButton radioWalletRefund,
      @NonNull TextView textOnwardTicketDetails, @NonNull TextView textPassengers,
      @NonNull RecyclerView ticketDetailList, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.layoutCashCredit = layoutCashCredit;
    this.layoutCashCreditCoupon = layoutCashCreditCoupon;
    this.layoutCoupon = layoutCoupon;
    this.layoutWallet = layoutWallet;
    this.passengerlist = passengerlist;
    this.progressBar = progressBar;
    this.radioCoupon = radioCoupon;
    this.radioCredit = radioCredit;
    this.radioWalletRefund = radioWalletRefund;
    this.textOnwardTicketDetails = textOnwardTicketDetails;
    this.textPassengers = textPassengers;
    this.ticketDetailList = ticketDetailList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is returned
   * unattached.
   */
  @NonNull
  public static LayoutCancelTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCancelTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use parent for layout params while still
    // returning the layout's own root rather than parent. Attaching is then done by hand, so bind
    // always receives the RelativeLayout root.
    View root = inflater.inflate(R.layout.layout_cancel_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first failure. For example, a tree missing both
   * button_cancel and toolbar reports button_cancel, and the later ids are never searched.
   */
  @NonNull
  public static LayoutCancelTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.layout_cash_credit;
      RelativeLayout layoutCashCredit = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashCredit == null) {
        break missingId;
      }

      id = R.id.layout_cash_credit_coupon;
      LinearLayout layoutCashCreditCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashCreditCoupon == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      RelativeLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.layout_wallet;
      RelativeLayout layoutWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallet == null) {
        break missingId;
      }

      id = R.id.passengerlist;
      RecyclerView passengerlist = ViewBindings.findChildViewById(rootView, id);
      if (passengerlist == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so a missing child is reported
      // under progressBar rather than failing inside LayoutProgressBarBinding.bind.
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.radio_coupon;
      RadioButton radioCoupon = ViewBindings.findChildViewById(rootView, id);
      if (radioCoupon == null) {
        break missingId;
      }

      id = R.id.radio_credit;
      RadioButton radioCredit = ViewBindings.findChildViewById(rootView, id);
      if (radioCredit == null) {
        break missingId;
      }

      id = R.id.radio_wallet_refund;
      RadioButton radioWalletRefund = ViewBindings.findChildViewById(rootView, id);
      if (radioWalletRefund == null) {
        break missingId;
      }

      id = R.id.text_onward_ticket_details;
      TextView textOnwardTicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (textOnwardTicketDetails == null) {
        break missingId;
      }

      id = R.id.text_passengers;
      TextView textPassengers = ViewBindings.findChildViewById(rootView, id);
      if (textPassengers == null) {
        break missingId;
      }

      id = R.id.ticket_detail_list;
      RecyclerView ticketDetailList = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new LayoutCancelTicketBinding((RelativeLayout) rootView, buttonCancel,
          layoutCashCredit, layoutCashCreditCoupon, layoutCoupon, layoutWallet, passengerlist,
          binding_progressBar, radioCoupon, radioCredit, radioWalletRefund, textOnwardTicketDetails,
          textPassengers, ticketDetailList, binding_toolbar);
    }
    // Reached only through a break, so id still holds the failing lookup. getResourceName gives it
    // the package:type/entry form, e.g. a missing radio_credit yields a message ending in
    // id/radio_credit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
