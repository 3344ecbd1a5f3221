/*
 * Wraps the confirm-booking layout, whose root is a RelativeLayout, and holds typed references to
 * twelve required child views so callers skip repeated lookups. Both inflate overloads end in
 * bind. bind looks up every view by id in a fixed order and wraps the included progress bar and
 * toolbar views in their own binding classes. Only after all lookups succeed does it call the
 * private constructor. The first absent view stops the lookups and raises a NullPointerException
 * naming that id, so a partly filled binding is never returned.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class LayoutPhoneConfirmBookingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose RelativeLayout return type lets callers use it
   * without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnModifyTicketCommon;

  @NonNull
  public final CheckBox chkCancelProtectConfirmPhoneBooking;

  @NonNull
  public final RecyclerView confirmPaymentMethod;

  @NonNull
  public final RecyclerView confirmPaymentOptions;

  @NonNull
  public final RecyclerView confirmTicketDetailList;

  @NonNull
  public final LinearLayout layoutCancelProtectConfirmPhoneBooking;

  @NonNull
  public final LinearLayout layoutPaymentOption;

  @NonNull
  public final LinearLayout layoutTotalPayableConfirmPhoneBooking;

  /**
   * This is not the raw view: the included progress bar layout is wrapped in its own binding, so
   * its inner ProgressBar is reached as progressBar.progressBar.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvFareBreakupPhoneConfirmBooking;

  /**
   * Also a nested binding, built by ToolbarBinding.bind on the included toolbar view while this
   * class's bind runs.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvTotalPayableConfirmPhoneBooking;

  /**
   * Only stores references. Every presence check happens in bind before this runs, which is why
   * each parameter can be marked non-null.
   */
  private LayoutPhoneConfirmBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnModifyTicketCommon,
      @NonNull CheckBox chkCancelProtectConfirmPhoneBooking,
      @NonNull RecyclerView confirmPaymentMethod, @NonNull RecyclerView confirmPaymentOptions,
      @NonNull RecyclerView confirmTicketDetailList,
      @NonNull LinearLayout layoutCancelProtectConfirmPhoneBooking,
      @NonNull LinearLayout layoutPaymentOption,
      @NonNull LinearLayout layoutTotalPayableConfirmPhoneBooking,
      @NonNull LayoutProgressBarBinding progressBar,
      @NonNull RecyclerView rvFareBreakupPhoneConfirmBooking, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvTotalPayableConfirmPhoneBooking) {
    this.rootView = rootView;
    this.btnModifyTicketCommon = btnModifyTicketCommon;
    this.chkCancelProtectConfirmPhoneBooking = chkCancelProtectConfirmPhoneBooking;
    this.confirmPaymentMethod = confirmPaymentMethod;
    this.confirmPaymentOptions = confirmPaymentOptions;
    this.confirmTicketDetailList = confirmTicketDetailList;
    this.layoutCancelProtectConfirmPhoneBooking = layoutCancelProtectConfirmPhoneBooking;
    this.layoutPaymentOption = layoutPaymentOption;
    this.layoutTotalPayableConfirmPhoneBooking = layoutTotalPayableConfirmPhoneBooking;
    this.progressBar = progressBar;
    this.rvFareBreakupPhoneConfirmBooking = rvFareBreakupPhoneConfirmBooking;
    this.toolbar = toolbar;
    this.tvTotalPayableConfirmPhoneBooking = tvTotalPayableConfirmPhoneBooking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so layout_ attributes on the root that need a
   * parent's LayoutParams are not applied.
   */
  @NonNull
  public static LayoutPhoneConfirmBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneConfirmBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to the parent without
    // attaching. With true, inflate would return the parent rather than the layout root, so
    // attaching is done by hand below and bind always receives the root.
    View root = inflater.inflate(R.layout.layout_phone_confirm_booking, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view holding this layout, not only one from inflate. rootView must be a
   * RelativeLayout, or the cast before construction throws ClassCastException after every lookup
   * has passed.
   */
  @NonNull
  public static LayoutPhoneConfirmBookingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. id is reassigned before each lookup so the error path knows which one failed.
      id = R.id.btnModifyTicketCommon;
      Button btnModifyTicketCommon = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyTicketCommon == null) {
        break missingId;
      }

      id = R.id.chkCancelProtectConfirmPhoneBooking;
      CheckBox chkCancelProtectConfirmPhoneBooking = ViewBindings.findChildViewById(rootView, id);
      if (chkCancelProtectConfirmPhoneBooking == null) {
        break missingId;
      }

      id = R.id.confirm_payment_method;
      RecyclerView confirmPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (confirmPaymentMethod == null) {
        break missingId;
      }

      id = R.id.confirm_payment_options;
      RecyclerView confirmPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (confirmPaymentOptions == null) {
        break missingId;
      }

      id = R.id.confirm_ticket_detail_list;
      RecyclerView confirmTicketDetailList = ViewBindings.findChildViewById(rootView, id);
      if (confirmTicketDetailList == null) {
        break missingId;
      }

      id = R.id.layout_cancel_protect_confirm_phone_booking;
      LinearLayout layoutCancelProtectConfirmPhoneBooking = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelProtectConfirmPhoneBooking == null) {
        break missingId;
      }

      id = R.id.layout_payment_option;
      LinearLayout layoutPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentOption == null) {
        break missingId;
      }

      id = R.id.layout_total_payable_confirm_phone_booking;
      LinearLayout layoutTotalPayableConfirmPhoneBooking = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalPayableConfirmPhoneBooking == null) {
        break missingId;
      }

      // For an include, the id names the included layout's root, so the lookup is typed as a plain
      // View and handed to the nested binding.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // LayoutProgressBarBinding.bind casts this view to ProgressBar, so a different widget under
      // this id fails there with ClassCastException rather than with the missing-view message.
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.rvFareBreakupPhoneConfirmBooking;
      RecyclerView rvFareBreakupPhoneConfirmBooking = ViewBindings.findChildViewById(rootView, id);
      if (rvFareBreakupPhoneConfirmBooking == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvTotalPayableConfirmPhoneBooking;
      TextView tvTotalPayableConfirmPhoneBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayableConfirmPhoneBooking == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The argument order mirrors the
      // constructor, so adding a field means editing both.
      return new LayoutPhoneConfirmBookingBinding((RelativeLayout) rootView, btnModifyTicketCommon,
          chkCancelProtectConfirmPhoneBooking, confirmPaymentMethod, confirmPaymentOptions,
          confirmTicketDetailList, layoutCancelProtectConfirmPhoneBooking, layoutPaymentOption,
          layoutTotalPayableConfirmPhoneBooking, binding_progressBar,
          rvFareBreakupPhoneConfirmBooking, binding_toolbar, tvTotalPayableConfirmPhoneBooking);
    }
    // Example trace: if confirm_payment_options is absent, id still holds
    // R.id.confirm_payment_options, and getResourceName turns it into the package:type/name form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never null-check the binding, but a layout
    // that lacks a required view crashes here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
