/*
 * Binds the views of the activity_travellers layout to typed final fields, so callers reach each
 * widget without looking it up again. Callers either use inflate, which builds the layout and
 * passes its root to bind, or call bind directly on a view tree that is already inflated. bind
 * looks up every required ID in a fixed order and stops at the first one that is absent, throwing
 * a NullPointerException that names that resource. The binding is built only when every lookup
 * succeeds. The two included sub-layouts, progressBar and toolbar, are held as their own binding
 * objects rather than as plain views.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Each instance only holds references found once by bind. Its fields are final and never
 * reassigned, so a binding stays tied to the single view tree it was made from.
 */
public final class ActivityTravellersBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed LinearLayout because bind casts the root
   * it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnPay;

  @NonNull
  public final CheckBox chkBusinessTravel;

  @NonNull
  public final CheckBox chkCopyOnward;

  /**
   * Unlike the other text inputs here, this one is an AppCompatEditText rather than a
   * TextInputEditText. Code that treats all the input fields alike has to allow for the different
   * type.
   */
  @NonNull
  public final AppCompatEditText countryCodeET;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etGst;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etPincode;

  @NonNull
  public final TextInputEditText etResistrationName;

  @NonNull
  public final TextInputEditText etStateList;

  @NonNull
  public final AppCompatImageView gstInfoIV;

  @NonNull
  public final LinearLayout idValidationLL;

  @NonNull
  public final ImageView imgWhatsapp;

  @NonNull
  public final LinearLayout layoutBusiness;

  @NonNull
  public final LinearLayout layoutGst;

  @NonNull
  public final LinearLayout layoutPincode;

  /**
   * Fields ending in Return are each bound from their own IDs, separate from the field of the same
   * name without the suffix. Both members of each pair must exist in the layout, or bind fails.
   */
  @NonNull
  public final LinearLayout layoutTravellerDetailsReturn;

  @NonNull
  public final LinearLayout layoutTripReturn;

  @NonNull
  public final RelativeLayout layoutWakein;

  @NonNull
  public final RelativeLayout layoutWhatsapp;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout proceed;

  @NonNull
  public final LinearLayout proceedAndPay;

  /**
   * Holds a nested binding built from the included view with ID progressBar, not the view itself.
   * Reach that included layout's widgets through this object.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvTravellers;

  /**
   * A second list, separate from rvTravellers. The two RecyclerViews have distinct IDs and are
   * looked up independently.
   */
  @NonNull
  public final RecyclerView rvTravellersReturn;

  @NonNull
  public final AppCompatTextView smsNoteTV;

  /**
   * These are the framework android.widget.Switch, not an AppCompat or Material switch. Any
   * styling or listener code must target that class.
   */
  @NonNull
  public final Switch switchWakeup;

  @NonNull
  public final Switch switchWhatsapp;

  @NonNull
  public final TextView textContactDetails;

  @NonNull
  public final TextView textEnterResidentialDetails;

  @NonNull
  public final TextView textTravelDetail;

  @NonNull
  public final TextView textTravelReturn;

  /**
   * Like progressBar, this holds a nested ToolbarBinding made from the included view with ID
   * toolbar, not a plain View.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvArrivalTimeReturn;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDateTimeReturn;

  @NonNull
  public final TextView tvDeptTime;

  @NonNull
  public final TextView tvDeptTimeReturn;

  @NonNull
  public final TextView tvExistingCustomer;

  @NonNull
  public final TextView tvExistingCustomerReturn;

  @NonNull
  public final TextView tvFare;

  @NonNull
  public final TextView tvFareReturn;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvSourceDest;

  @NonNull
  public final TextView tvSourceDestReturn;

  @NonNull
  public final TextView tvTaxStatus;

  @NonNull
  public final TextView tvTotalFare;

  /**
   * Private, so bind is the only way to get an instance. By the time bind calls this, every
   * argument has passed a null check, which is what backs the NonNull annotations.
   */
  private ActivityTravellersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnPay,
      @NonNull CheckBox chkBusinessTravel, @NonNull CheckBox chkCopyOnward,
      @NonNull AppCompatEditText countryCodeET, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etGst,
      @NonNull TextInputEditText etMobileNumber, @NonNull TextInputEditText etPincode,
      @NonNull TextInputEditText etResistrationName, @NonNull TextInputEditText etStateList,
      @NonNull AppCompatImageView gstInfoIV, @NonNull LinearLayout idValidationLL,
      @NonNull ImageView imgWhatsapp, @NonNull LinearLayout layoutBusiness,
      @NonNull LinearLayout layoutGst, @NonNull LinearLayout layoutPincode,
      @NonNull LinearLayout layoutTravellerDetailsReturn, @NonNull LinearLayout layoutTripReturn,
      @NonNull RelativeLayout layoutWakein, @NonNull RelativeLayout layoutWhatsapp,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout proceed,
      @NonNull LinearLayout proceedAndPay, @NonNull LayoutProgressBarBinding progressBar,
      @NonNull RecyclerView rvTravellers, @NonNull RecyclerView rvTravellersReturn,
      @NonNull AppCompatTextView smsNoteTV, @NonNull Switch switchWakeup,
      @NonNull Switch switchWhatsapp, @NonNull TextView textContactDetails,
      @NonNull TextView textEnterResidentialDetails, @NonNull TextView textTravelDetail,
      @NonNull TextView textTravelReturn, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvArrivalTime, @NonNull TextView tvArrivalTimeReturn,
      @NonNull TextView tvDateTime, @NonNull TextView tvDateTimeReturn,
      @NonNull TextView tvDeptTime, @NonNull TextView tvDeptTimeReturn,
      @NonNull TextView tvExistingCustomer, @NonNull TextView tvExistingCustomerReturn,
      @NonNull TextView tvFare, @NonNull TextView tvFareReturn, @NonNull TextView tvProceed,
      @NonNull TextView tvSourceDest, @NonNull TextView tvSourceDestReturn,
      @NonNull TextView tvTaxStatus, @NonNull TextView tvTotalFare) {
    // Only copies references into fields. No view is touched, configured or looked up here, so the
    // order of these assignments has no effect.
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.chkBusinessTravel = chkBusinessTravel;
    this.chkCopyOnward = chkCopyOnward;
    this.countryCodeET = countryCodeET;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etGst = etGst;
    this.etMobileNumber = etMobileNumber;
    this.etPincode = etPincode;
    this.etResistrationName = etResistrationName;
    this.etStateList = etStateList;
    this.gstInfoIV = gstInfoIV;
    this.idValidationLL = idValidationLL;
    this.imgWhatsapp = imgWhatsapp;
    this.layoutBusiness = layoutBusiness;
    this.layoutGst = layoutGst;
    this.layoutPincode = layoutPincode;
    this.layoutTravellerDetailsReturn = layoutTravellerDetailsReturn;
    this.layoutTripReturn = layoutTripReturn;
    this.layoutWakein = layoutWakein;
    this.layoutWhatsapp = layoutWhatsapp;
    this.mainLayout = mainLayout;
    this.proceed = proceed;
    this.proceedAndPay = proceedAndPay;
    this.progressBar = progressBar;
    this.rvTravellers = rvTravellers;
    this.rvTravellersReturn = rvTravellersReturn;
    this.smsNoteTV = smsNoteTV;
    this.switchWakeup = switchWakeup;
    this.switchWhatsapp = switchWhatsapp;
    this.textContactDetails = textContactDetails;
    this.textEnterResidentialDetails = textEnterResidentialDetails;
    this.textTravelDetail = textTravelDetail;
    this.textTravelReturn = textTravelReturn;
    this.toolbar = toolbar;
    this.tvArrivalTime = tvArrivalTime;
    this.tvArrivalTimeReturn = tvArrivalTimeReturn;
    this.tvDateTime = tvDateTime;
    this.tvDateTimeReturn = tvDateTimeReturn;
    this.tvDeptTime = tvDeptTime;
    this.tvDeptTimeReturn = tvDeptTimeReturn;
    this.tvExistingCustomer = tvExistingCustomer;
    this.tvExistingCustomerReturn = tvExistingCustomerReturn;
    this.tvFare = tvFare;
    this.tvFareReturn = tvFareReturn;
    this.tvProceed = tvProceed;
    this.tvSourceDest = tvSourceDest;
    this.tvSourceDestReturn = tvSourceDestReturn;
    this.tvTaxStatus = tvTaxStatus;
    this.tvTotalFare = tvTotalFare;
  }

  /**
   * Returns the same LinearLayout that was given to bind. Callers pass it to setContentView or
   * attach it themselves.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Because there is no parent, layout attributes
   * declared on the root element of the XML are not resolved against any container.
   */
  @NonNull
  public static ActivityTravellersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static ActivityTravellersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built for that container, but uses false so
    // the inflater does not attach it. Attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_travellers, parent, false);
    // Attaching here, before bind, means the root is already in the parent even if bind then
    // throws for a missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can throw the missing-view NullPointerException described in bind. The caller then gets no
    // binding, although the inflated root may already have been added to parent.
    return bind(root);
  }

  /**
   * Checks IDs in the same order as the fields are declared and reports only the first one
   * missing. For example, if btnPay is found but chkBusinessTravel is not, the loop stops there
   * and the message names chkBusinessTravel, even if later IDs are also absent. rootView must be a
   * LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityTravellersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // A labelled block stands in for a chain of nested ifs. Each break jumps straight to the error
    // path below, skipping the return.
    missingId: {
      // id is assigned before each lookup so that, at any break, it already holds the ID that just
      // failed. The error message relies on this.
      id = R.id.btnPay;
      // The lookup searches beneath rootView. Its return is assigned to the declared widget type,
      // so a view with a matching ID but an incompatible class fails with ClassCastException
      // rather than being treated as missing.
      LinearLayout btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.chkBusinessTravel;
      CheckBox chkBusinessTravel = ViewBindings.findChildViewById(rootView, id);
      if (chkBusinessTravel == null) {
        break missingId;
      }

      id = R.id.chkCopyOnward;
      CheckBox chkCopyOnward = ViewBindings.findChildViewById(rootView, id);
      if (chkCopyOnward == null) {
        break missingId;
      }

      id = R.id.countryCodeET;
      AppCompatEditText countryCodeET = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeET == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etGst;
      TextInputEditText etGst = ViewBindings.findChildViewById(rootView, id);
      if (etGst == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etPincode;
      TextInputEditText etPincode = ViewBindings.findChildViewById(rootView, id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.etResistrationName;
      TextInputEditText etResistrationName = ViewBindings.findChildViewById(rootView, id);
      if (etResistrationName == null) {
        break missingId;
      }

      id = R.id.etStateList;
      TextInputEditText etStateList = ViewBindings.findChildViewById(rootView, id);
      if (etStateList == null) {
        break missingId;
      }

      id = R.id.gstInfoIV;
      AppCompatImageView gstInfoIV = ViewBindings.findChildViewById(rootView, id);
      if (gstInfoIV == null) {
        break missingId;
      }

      id = R.id.idValidationLL;
      LinearLayout idValidationLL = ViewBindings.findChildViewById(rootView, id);
      if (idValidationLL == null) {
        break missingId;
      }

      id = R.id.img_whatsapp;
      ImageView imgWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsapp == null) {
        break missingId;
      }

      id = R.id.layout_business;
      LinearLayout layoutBusiness = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusiness == null) {
        break missingId;
      }

      id = R.id.layout_gst;
      LinearLayout layoutGst = ViewBindings.findChildViewById(rootView, id);
      if (layoutGst == null) {
        break missingId;
      }

      id = R.id.layout_pincode;
      LinearLayout layoutPincode = ViewBindings.findChildViewById(rootView, id);
      if (layoutPincode == null) {
        break missingId;
      }

      id = R.id.layout_traveller_details_return;
      LinearLayout layoutTravellerDetailsReturn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTravellerDetailsReturn == null) {
        break missingId;
      }

      id = R.id.layout_trip_return;
      LinearLayout layoutTripReturn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTripReturn == null) {
        break missingId;
      }

      id = R.id.layout_wakein;
      RelativeLayout layoutWakein = ViewBindings.findChildViewById(rootView, id);
      if (layoutWakein == null) {
        break missingId;
      }

      id = R.id.layout_whatsapp;
      RelativeLayout layoutWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatsapp == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.proceed;
      LinearLayout proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.proceedAndPay;
      LinearLayout proceedAndPay = ViewBindings.findChildViewById(rootView, id);
      if (proceedAndPay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Typed as a plain View because it is only handed to LayoutProgressBarBinding.bind, which
      // produces the typed object stored in the field.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining IDs are checked. A failure inside it
      // surfaces from that call, not from this method's missing-ID path.
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.rvTravellers;
      RecyclerView rvTravellers = ViewBindings.findChildViewById(rootView, id);
      if (rvTravellers == null) {
        break missingId;
      }

      id = R.id.rvTravellersReturn;
      RecyclerView rvTravellersReturn = ViewBindings.findChildViewById(rootView, id);
      if (rvTravellersReturn == null) {
        break missingId;
      }

      id = R.id.smsNoteTV;
      AppCompatTextView smsNoteTV = ViewBindings.findChildViewById(rootView, id);
      if (smsNoteTV == null) {
        break missingId;
      }

      id = R.id.switchWakeup;
      Switch switchWakeup = ViewBindings.findChildViewById(rootView, id);
      if (switchWakeup == null) {
        break missingId;
      }

      id = R.id.switchWhatsapp;
      Switch switchWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (switchWhatsapp == null) {
        break missingId;
      }

      id = R.id.text_contact_details;
      TextView textContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (textContactDetails == null) {
        break missingId;
      }

      id = R.id.text_enter_residential_details;
      TextView textEnterResidentialDetails = ViewBindings.findChildViewById(rootView, id);
      if (textEnterResidentialDetails == null) {
        break missingId;
      }

      id = R.id.text_travel_detail;
      TextView textTravelDetail = ViewBindings.findChildViewById(rootView, id);
      if (textTravelDetail == null) {
        break missingId;
      }

      id = R.id.text_travel_return;
      TextView textTravelReturn = ViewBindings.findChildViewById(rootView, id);
      if (textTravelReturn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // As with progressBar, the included root is fetched as a View and only kept after it has
      // been wrapped.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs mid-sequence, so a problem inside the toolbar's own layout is raised before
      // tvArrivalTime and the later IDs are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvArrivalTime;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvArrivalTimeReturn;
      TextView tvArrivalTimeReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTimeReturn == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDateTimeReturn;
      TextView tvDateTimeReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeReturn == null) {
        break missingId;
      }

      id = R.id.tvDeptTime;
      TextView tvDeptTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptTime == null) {
        break missingId;
      }

      id = R.id.tvDeptTimeReturn;
      TextView tvDeptTimeReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptTimeReturn == null) {
        break missingId;
      }

      id = R.id.tvExistingCustomer;
      TextView tvExistingCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvExistingCustomer == null) {
        break missingId;
      }

      id = R.id.tvExistingCustomerReturn;
      TextView tvExistingCustomerReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvExistingCustomerReturn == null) {
        break missingId;
      }

      id = R.id.tvFare;
      TextView tvFare = ViewBindings.findChildViewById(rootView, id);
      if (tvFare == null) {
        break missingId;
      }

      id = R.id.tvFareReturn;
      TextView tvFareReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvFareReturn == null) {
        break missingId;
      }

      id = R.id.tvProceed;
      TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      id = R.id.tvSourceDest;
      TextView tvSourceDest = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceDest == null) {
        break missingId;
      }

      id = R.id.tvSourceDestReturn;
      TextView tvSourceDestReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceDestReturn == null) {
        break missingId;
      }

      id = R.id.tvTaxStatus;
      TextView tvTaxStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalFare;
      TextView tvTotalFare = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFare == null) {
        break missingId;
      }

      // Reached only when all 51 child lookups succeed. The cast to LinearLayout is what fixes
      // getRoot's return type.
      return new ActivityTravellersBinding((LinearLayout) rootView, btnPay, chkBusinessTravel,
          chkCopyOnward, countryCodeET, etCity, etEmail, etGst, etMobileNumber, etPincode,
          etResistrationName, etStateList, gstInfoIV, idValidationLL, imgWhatsapp, layoutBusiness,
          layoutGst, layoutPincode, layoutTravellerDetailsReturn, layoutTripReturn, layoutWakein,
          layoutWhatsapp, mainLayout, proceed, proceedAndPay, binding_progressBar, rvTravellers,
          rvTravellersReturn, smsNoteTV, switchWakeup, switchWhatsapp, textContactDetails,
          textEnterResidentialDetails, textTravelDetail, textTravelReturn, binding_toolbar,
          tvArrivalTime, tvArrivalTimeReturn, tvDateTime, tvDateTimeReturn, tvDeptTime,
          tvDeptTimeReturn, tvExistingCustomer, tvExistingCustomerReturn, tvFare, tvFareReturn,
          tvProceed, tvSourceDest, tvSourceDestReturn, tvTaxStatus, tvTotalFare);
    }
    // Reached only through a break, with id holding the first missing ID.
    // Resources.getResourceName turns that integer into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type will also catch a layout
    // that lacks one of these IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
