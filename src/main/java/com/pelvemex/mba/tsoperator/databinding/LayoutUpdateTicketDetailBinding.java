/*
 * Gives typed access to the ticket-update screen in layout_update_ticket_detail. It holds a modify
 * button, phone and email inputs, a country code field, boarding and dropping spinners, an SMS
 * note, and two included sub-layouts. bind resolves each view by ID in a fixed order and wraps the
 * included progress bar and toolbar in their own binding classes. One call therefore yields a
 * fully bound tree or a NullPointerException naming the first absent ID. All inflation paths end
 * in bind, and the root must be a RelativeLayout.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.textfield.TextInputEditText;

public final class LayoutUpdateTicketDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnModifyTicketCommon;

  @NonNull
  public final AppCompatEditText countryCodeET;

  @NonNull
  public final LinearLayout droppingPointlayout;

  @NonNull
  public final TextInputEditText etEmailId;

  @NonNull
  public final TextInputEditText etphNumber;

  /**
   * Binding of an included layout rather than a raw view; the views inside the progress bar are
   * reached through this object's own fields.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final AppCompatTextView smsNoteTV;

  @NonNull
  public final Spinner spinnerBoardingPoint;

  @NonNull
  public final Spinner spinnerDroppingPoint;

  /**
   * Also an included-layout binding, built by ToolbarBinding.bind while this class's bind runs.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private LayoutUpdateTicketDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnModifyTicketCommon, @NonNull AppCompatEditText countryCodeET,
      @NonNull LinearLayout droppingPointlayout, @NonNull TextInputEditText etEmailId,
      @NonNull TextInputEditText etphNumber, @NonNull LayoutProgressBarBinding progressBar,
      @NonNull AppCompatTextView smsNoteTV, @NonNull Spinner spinnerBoardingPoint,
      @NonNull Spinner spinnerDroppingPoint, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnModifyTicketCommon = btnModifyTicketCommon;
    this.countryCodeET = countryCodeET;
    this.droppingPointlayout = droppingPointlayout;
    this.etEmailId = etEmailId;
    this.etphNumber = etphNumber;
    this.progressBar = progressBar;
    this.smsNoteTV = smsNoteTV;
    this.spinnerBoardingPoint = spinnerBoardingPoint;
    this.spinnerDroppingPoint = spinnerDroppingPoint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the root gets exactly one parent through the
    // addView call below. Passing true there as well would make addView throw on a view that
    // already has a parent.
    View root = inflater.inflate(R.layout.layout_update_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateTicketDetailBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so the error path after the block reports whichever lookup
    // broke out.
    int id;
    missingId: {
      id = R.id.btnModifyTicketCommon;
      Button btnModifyTicketCommon = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyTicketCommon == null) {
        break missingId;
      }

      id = R.id.countryCodeET;
      AppCompatEditText countryCodeET = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeET == null) {
        break missingId;
      }

      id = R.id.droppingPointlayout;
      LinearLayout droppingPointlayout = ViewBindings.findChildViewById(rootView, id);
      if (droppingPointlayout == null) {
        break missingId;
      }

      id = R.id.etEmailId;
      TextInputEditText etEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.etphNumber;
      TextInputEditText etphNumber = ViewBindings.findChildViewById(rootView, id);
      if (etphNumber == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View because it is the root of an included layout.
      // LayoutProgressBarBinding.bind then resolves that layout's own children and can throw its
      // own missing-ID exception.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.smsNoteTV;
      AppCompatTextView smsNoteTV = ViewBindings.findChildViewById(rootView, id);
      if (smsNoteTV == null) {
        break missingId;
      }

      // The resource IDs for the two spinners are spinner_boarding_point and
      // spinner_dropping_point, so those are the names that appear in a missing-ID message.
      id = R.id.spinner_boarding_point;
      Spinner spinnerBoardingPoint = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBoardingPoint == null) {
        break missingId;
      }

      id = R.id.spinner_dropping_point;
      Spinner spinnerDroppingPoint = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDroppingPoint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as progressBar: a missing toolbar root breaks out here, while a missing view
      // inside the toolbar fails inside ToolbarBinding.bind instead.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // All ten lookups passed; the included layouts are stored as their bindings, not as the
      // Views that were found.
      return new LayoutUpdateTicketDetailBinding((RelativeLayout) rootView, btnModifyTicketCommon,
          countryCodeET, droppingPointlayout, etEmailId, etphNumber, binding_progressBar,
          smsNoteTV, spinnerBoardingPoint, spinnerDroppingPoint, binding_toolbar);
    }
    // Example: if every view except smsNoteTV is present, the block breaks after the progress bar
    // is already bound and the message names smsNoteTV. The spinners and the toolbar are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
