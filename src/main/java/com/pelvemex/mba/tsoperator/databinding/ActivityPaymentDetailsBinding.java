/*
 * Binds the views of the activity_payment_details layout to typed final fields, so callers reach
 * each view without their own findViewById calls. Control enters through inflate, which builds the
 * view tree and may attach it to a parent, or directly through bind when a tree already exists.
 * bind looks up each required id in a fixed order. It either throws on the first one absent or
 * passes every found view to the private constructor. Four included layouts are stored as nested
 * binding objects rather than views: two LayoutPromotionTypeBinding instances, one
 * LayoutProgressBarBinding and one ToolbarPaymentBinding.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding through getRoot. Every field is final and set once in the constructor, so
 * a binding always refers to the one tree it was created from. Inflating again yields a new
 * binding over new views; it does not update this one.
 */
public final class ActivityPaymentDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, held as a LinearLayout after the cast in bind. It is private and
   * exposed only through getRoot, while the child views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Declared as a LinearLayout although named like a button, as are btnPreviousPnr,
   * btnRemoveCoupon and btnValidatePromoCoupon. Only ViewGroup and View methods are available on
   * these fields, and setOnClickListener works on them as on any View.
   */
  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final LinearLayout btnPreviousPnr;

  @NonNull
  public final LinearLayout btnRemoveCoupon;

  @NonNull
  public final Button btnValidateCard;

  @NonNull
  public final Button btnValidateCoupon;

  @NonNull
  public final LinearLayout btnValidatePromoCoupon;

  @NonNull
  public final RadioButton cashCouponRB;

  /**
   * One of three CheckBox fields. The binding keeps only the view reference, not a copy of its
   * checked state, so reading through the field always gives the state the view has now.
   */
  @NonNull
  public final CheckBox chkCancelProtect;

  @NonNull
  public final CheckBox chkCoupon;

  @NonNull
  public final CheckBox chkPnr;

  @NonNull
  public final TextView couponDetails;

  /**
   * This and the other TextInputEditText fields hold the edit texts themselves, not their
   * TextInputLayout wrappers. The only wrapper bound here is textInputEmail, beside etEmail.
   */
  @NonNull
  public final TextInputEditText etCardNumber;

  @NonNull
  public final TextInputEditText etCouponCode;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etPnrNumber;

  @NonNull
  public final TextInputEditText etPromoCoupon;

  @NonNull
  public final ImageView imgAddMoreCoupon;

  /**
   * imgFareBreakupExpandLess and imgFareBreakupExpandMore are two distinct ImageViews under
   * separate ids, and bind requires both. Any switching between them is left to callers.
   */
  @NonNull
  public final ImageView imgFareBreakupExpandLess;

  @NonNull
  public final ImageView imgFareBreakupExpandMore;

  @NonNull
  public final ImageView imgOfferExpandLess;

  @NonNull
  public final ImageView imgOfferExpandMore;

  @NonNull
  public final ImageView imgPrePnr;

  @NonNull
  public final ImageView imgRemovePnrDiscount;

  @NonNull
  public final RelativeLayout layoutAddMoreCoupon;

  @NonNull
  public final LinearLayout layoutAppliedCoupon;

  @NonNull
  public final LinearLayout layoutAppliedPnr;

  @NonNull
  public final LinearLayout layoutCancelProtect;

  @NonNull
  public final LinearLayout layoutCashCoupon;

  @NonNull
  public final LinearLayout layoutChkPnr;

  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final RelativeLayout layoutFareBreakup;

  @NonNull
  public final LinearLayout layoutMoreLess;

  @NonNull
  public final LinearLayout layoutOfferCoupon;

  @NonNull
  public final LinearLayout layoutOfferTitle;

  @NonNull
  public final RelativeLayout layoutOffers;

  @NonNull
  public final LinearLayout layoutPaymentDetails;

  @NonNull
  public final LinearLayout layoutPaymentMethod;

  @NonNull
  public final LinearLayout layoutPaymentOption;

  @NonNull
  public final RelativeLayout layoutPaymentViewDetails;

  @NonNull
  public final LinearLayout layoutPreviousPnr;

  @NonNull
  public final LinearLayout layoutPrivilegeCard;

  @NonNull
  public final LinearLayout layoutPromotionCoupon;

  @NonNull
  public final LinearLayout layoutTravellerDetailsReturn;

  @NonNull
  public final LinearLayout layoutTripDetailsReturn;

  @NonNull
  public final LinearLayout layoutVirtualPaymentOption;

  @NonNull
  public final LinearLayout mainLayoutBox;

  @NonNull
  public final TextView offerClear;

  /**
   * Holds the nested binding built from the included view found under R.id.offerCouponsNew, not
   * that view itself. Its children are reached through this object's own fields.
   */
  @NonNull
  public final LayoutPromotionTypeBinding offerCouponsNew;

  @NonNull
  public final TextView offerType;

  @NonNull
  public final ImageView paymentPageBanner;

  /**
   * Holds the binding of the included view found under R.id.progressBar rather than a ProgressBar
   * widget. This field offers no View methods directly; those are reached through the nested
   * binding.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  /**
   * A second LayoutPromotionTypeBinding, separate from offerCouponsNew. It is built from the view
   * under a different id, R.id.promotionalCouponsNew, although both fields share a type.
   */
  @NonNull
  public final LayoutPromotionTypeBinding promotionalCouponsNew;

  /**
   * The RadioGroup bound under R.id.radioGroup. The binding does not record which of the
   * RadioButton fields belong to this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView rvCashCoupon;

  @NonNull
  public final RecyclerView rvFareBreakup;

  @NonNull
  public final RecyclerView rvOfferCoupons;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final RecyclerView rvPassengers;

  @NonNull
  public final RecyclerView rvPassengersReturn;

  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final RecyclerView rvPaymentOptions;

  @NonNull
  public final RecyclerView rvPromoCoupons;

  @NonNull
  public final RecyclerView rvVirtualPaymentOptions;

  @NonNull
  public final RadioButton specialCashCouponRB;

  @NonNull
  public final TextView textInclusiveTax;

  /**
   * The TextInputLayout bound under R.id.textInputEmail. It is separate from etEmail, which holds
   * a TextInputEditText found under its own id.
   */
  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextView textPaymentMethod;

  @NonNull
  public final TextView textPaymentOptionsDetails;

  @NonNull
  public final TextView textPreviousPnr;

  @NonNull
  public final TextView textPrivilegeCard;

  @NonNull
  public final TextView textReturnJourney;

  @NonNull
  public final TextView textSelectOfferCoupon;

  /**
   * A separate TextView from textSelectOfferCoupon, bound under the id text_select_offer_coupon1.
   * bind requires both, so removing either from the layout makes every bind fail.
   */
  @NonNull
  public final TextView textSelectOfferCoupon1;

  @NonNull
  public final TextView textVirtualPaymentOptionsDetails;

  /**
   * Binding for the included view found under R.id.toolbar. The toolbar's own widgets are reached
   * through this ToolbarPaymentBinding, not by searching this layout again.
   */
  @NonNull
  public final ToolbarPaymentBinding toolbar;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvArrivalTimeReturn;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDateTimeReturn;

  @NonNull
  public final TextView tvDeptTime1;

  @NonNull
  public final TextView tvDeptTimeReturn;

  @NonNull
  public final TextView tvFareBreak;

  @NonNull
  public final TextView tvHideDetails;

  @NonNull
  public final TextView tvNoOffer;

  @NonNull
  public final TextView tvNoPromotionCoupon;

  @NonNull
  public final TextView tvPnrDiscount;

  @NonNull
  public final TextView tvPnrNumber;

  @NonNull
  public final TextView tvSourceDest;

  @NonNull
  public final TextView tvSourceDestReturn;

  @NonNull
  public final TextView tvTermsAndCondition;

  @NonNull
  public final TextView tvTotalFare;

  @NonNull
  public final TextView tvViewDetails;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The arguments are
   * positional, and long runs share a type, for example the TextViews from tvArrivalTime to
   * tvViewDetails. Adding or reordering a field means changing this parameter list and the call at
   * the end of bind together. Otherwise views end up in the wrong fields with no compile error.
   */
  private ActivityPaymentDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull LinearLayout btnContinue, @NonNull LinearLayout btnPreviousPnr,
      @NonNull LinearLayout btnRemoveCoupon, @NonNull Button btnValidateCard,
      @NonNull Button btnValidateCoupon, @NonNull LinearLayout btnValidatePromoCoupon,
      @NonNull RadioButton cashCouponRB, @NonNull CheckBox chkCancelProtect,
      @NonNull CheckBox chkCoupon, @NonNull CheckBox chkPnr, @NonNull TextView couponDetails,
      @NonNull TextInputEditText etCardNumber, @NonNull TextInputEditText etCouponCode,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etMobileNumber,
      @NonNull TextInputEditText etPnrNumber, @NonNull TextInputEditText etPromoCoupon,
      @NonNull ImageView imgAddMoreCoupon, @NonNull ImageView imgFareBreakupExpandLess,
      @NonNull ImageView imgFareBreakupExpandMore, @NonNull ImageView imgOfferExpandLess,
      @NonNull ImageView imgOfferExpandMore, @NonNull ImageView imgPrePnr,
      @NonNull ImageView imgRemovePnrDiscount, @NonNull RelativeLayout layoutAddMoreCoupon,
      @NonNull LinearLayout layoutAppliedCoupon, @NonNull LinearLayout layoutAppliedPnr,
      @NonNull LinearLayout layoutCancelProtect, @NonNull LinearLayout layoutCashCoupon,
      @NonNull LinearLayout layoutChkPnr, @NonNull LinearLayout layoutCoupon,
      @NonNull RelativeLayout layoutFareBreakup, @NonNull LinearLayout layoutMoreLess,
      @NonNull LinearLayout layoutOfferCoupon, @NonNull LinearLayout layoutOfferTitle,
      @NonNull RelativeLayout layoutOffers, @NonNull LinearLayout layoutPaymentDetails,
      @NonNull LinearLayout layoutPaymentMethod, @NonNull LinearLayout layoutPaymentOption,
      @NonNull RelativeLayout layoutPaymentViewDetails, @NonNull LinearLayout layoutPreviousPnr,
      @NonNull LinearLayout layoutPrivilegeCard, @NonNull LinearLayout layoutPromotionCoupon,
      @NonNull LinearLayout layoutTravellerDetailsReturn,
      @NonNull LinearLayout layoutTripDetailsReturn, @NonNull LinearLayout layoutVirtualPaymentOption,
      @NonNull LinearLayout mainLayoutBox, @NonNull TextView offerClear,
      @NonNull LayoutPromotionTypeBinding offerCouponsNew, @NonNull TextView offerType,
      @NonNull ImageView paymentPageBanner, @NonNull LayoutProgressBarBinding progressBar,
      @NonNull LayoutPromotionTypeBinding promotionalCouponsNew, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView rvCashCoupon, @NonNull RecyclerView rvFareBreakup,
      @NonNull RecyclerView rvOfferCoupons, @NonNull RecyclerView rvOffers,
      @NonNull RecyclerView rvPassengers, @NonNull RecyclerView rvPassengersReturn,
      @NonNull RecyclerView rvPaymentMethod, @NonNull RecyclerView rvPaymentOptions,
      @NonNull RecyclerView rvPromoCoupons, @NonNull RecyclerView rvVirtualPaymentOptions,
      @NonNull RadioButton specialCashCouponRB, @NonNull TextView textInclusiveTax,
      @NonNull TextInputLayout textInputEmail, @NonNull TextView textPaymentMethod,
      @NonNull TextView textPaymentOptionsDetails, @NonNull TextView textPreviousPnr,
      @NonNull TextView textPrivilegeCard, @NonNull TextView textReturnJourney,
      @NonNull TextView textSelectOfferCoupon, @NonNull TextView textSelectOfferCoupon1,
      @NonNull TextView textVirtualPaymentOptionsDetails, @NonNull ToolbarPaymentBinding toolbar,
      @NonNull TextView tvArrivalTime, @NonNull TextView tvArrivalTimeReturn,
      @NonNull TextView tvContinue, @NonNull TextView tvDateTime,
      @NonNull TextView tvDateTimeReturn, @NonNull TextView tvDeptTime1,
      @NonNull TextView tvDeptTimeReturn, @NonNull TextView tvFareBreak,
      @NonNull TextView tvHideDetails, @NonNull TextView tvNoOffer,
      @NonNull TextView tvNoPromotionCoupon, @NonNull TextView tvPnrDiscount,
      @NonNull TextView tvPnrNumber, @NonNull TextView tvSourceDest,
      @NonNull TextView tvSourceDestReturn, @NonNull TextView tvTermsAndCondition,
      @NonNull TextView tvTotalFare, @NonNull TextView tvViewDetails) {
    // Each assignment stores a reference to the live view in the hierarchy; Java copies only the
    // reference. Anything set through a field acts on the view that is on screen.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.btnPreviousPnr = btnPreviousPnr;
    this.btnRemoveCoupon = btnRemoveCoupon;
    this.btnValidateCard = btnValidateCard;
    this.btnValidateCoupon = btnValidateCoupon;
    this.btnValidatePromoCoupon = btnValidatePromoCoupon;
    this.cashCouponRB = cashCouponRB;
    this.chkCancelProtect = chkCancelProtect;
    this.chkCoupon = chkCoupon;
    this.chkPnr = chkPnr;
    this.couponDetails = couponDetails;
    this.etCardNumber = etCardNumber;
    this.etCouponCode = etCouponCode;
    this.etEmail = etEmail;
    this.etMobileNumber = etMobileNumber;
    this.etPnrNumber = etPnrNumber;
    this.etPromoCoupon = etPromoCoupon;
    this.imgAddMoreCoupon = imgAddMoreCoupon;
    this.imgFareBreakupExpandLess = imgFareBreakupExpandLess;
    this.imgFareBreakupExpandMore = imgFareBreakupExpandMore;
    this.imgOfferExpandLess = imgOfferExpandLess;
    this.imgOfferExpandMore = imgOfferExpandMore;
    this.imgPrePnr = imgPrePnr;
    this.imgRemovePnrDiscount = imgRemovePnrDiscount;
    this.layoutAddMoreCoupon = layoutAddMoreCoupon;
    this.layoutAppliedCoupon = layoutAppliedCoupon;
    this.layoutAppliedPnr = layoutAppliedPnr;
    this.layoutCancelProtect = layoutCancelProtect;
    this.layoutCashCoupon = layoutCashCoupon;
    this.layoutChkPnr = layoutChkPnr;
    this.layoutCoupon = layoutCoupon;
    this.layoutFareBreakup = layoutFareBreakup;
    this.layoutMoreLess = layoutMoreLess;
    this.layoutOfferCoupon = layoutOfferCoupon;
    this.layoutOfferTitle = layoutOfferTitle;
    this.layoutOffers = layoutOffers;
    this.layoutPaymentDetails = layoutPaymentDetails;
    this.layoutPaymentMethod = layoutPaymentMethod;
    this.layoutPaymentOption = layoutPaymentOption;
    this.layoutPaymentViewDetails = layoutPaymentViewDetails;
    this.layoutPreviousPnr = layoutPreviousPnr;
    this.layoutPrivilegeCard = layoutPrivilegeCard;
    this.layoutPromotionCoupon = layoutPromotionCoupon;
    this.layoutTravellerDetailsReturn = layoutTravellerDetailsReturn;
    this.layoutTripDetailsReturn = layoutTripDetailsReturn;
    this.layoutVirtualPaymentOption = layoutVirtualPaymentOption;
    this.mainLayoutBox = mainLayoutBox;
    this.offerClear = offerClear;
    this.offerCouponsNew = offerCouponsNew;
    this.offerType = offerType;
    this.paymentPageBanner = paymentPageBanner;
    this.progressBar = progressBar;
    this.promotionalCouponsNew = promotionalCouponsNew;
    this.radioGroup = radioGroup;
    this.rvCashCoupon = rvCashCoupon;
    this.rvFareBreakup = rvFareBreakup;
    this.rvOfferCoupons = rvOfferCoupons;
    this.rvOffers = rvOffers;
    this.rvPassengers = rvPassengers;
    this.rvPassengersReturn = rvPassengersReturn;
    this.rvPaymentMethod = rvPaymentMethod;
    this.rvPaymentOptions = rvPaymentOptions;
    this.rvPromoCoupons = rvPromoCoupons;
    this.rvVirtualPaymentOptions = rvVirtualPaymentOptions;
    this.specialCashCouponRB = specialCashCouponRB;
    this.textInclusiveTax = textInclusiveTax;
    this.textInputEmail = textInputEmail;
    this.textPaymentMethod = textPaymentMethod;
    this.textPaymentOptionsDetails = textPaymentOptionsDetails;
    this.textPreviousPnr = textPreviousPnr;
    this.textPrivilegeCard = textPrivilegeCard;
    this.textReturnJourney = textReturnJourney;
    this.textSelectOfferCoupon = textSelectOfferCoupon;
    this.textSelectOfferCoupon1 = textSelectOfferCoupon1;
    this.textVirtualPaymentOptionsDetails = textVirtualPaymentOptionsDetails;
    this.toolbar = toolbar;
    this.tvArrivalTime = tvArrivalTime;
    this.tvArrivalTimeReturn = tvArrivalTimeReturn;
    this.tvContinue = tvContinue;
    this.tvDateTime = tvDateTime;
    this.tvDateTimeReturn = tvDateTimeReturn;
    this.tvDeptTime1 = tvDeptTime1;
    this.tvDeptTimeReturn = tvDeptTimeReturn;
    this.tvFareBreak = tvFareBreak;
    this.tvHideDetails = tvHideDetails;
    this.tvNoOffer = tvNoOffer;
    this.tvNoPromotionCoupon = tvNoPromotionCoupon;
    this.tvPnrDiscount = tvPnrDiscount;
    this.tvPnrNumber = tvPnrNumber;
    this.tvSourceDest = tvSourceDest;
    this.tvSourceDestReturn = tvSourceDestReturn;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.tvTotalFare = tvTotalFare;
    this.tvViewDetails = tvViewDetails;
  }

  /**
   * Returns the same object bind received as rootView. That is the top of the inflated layout,
   * never the parent given to inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching. The returned root has no
   * parent, and the inflater builds no LayoutParams for its top element. The caller decides where
   * the root goes, for example through getRoot.
   */
  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is allowed here only because attachToParent is false, so the parent.addView
    // call is never made.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_payment_details and binds the result. When attachToParent is true,
   * parent must be non-null, because it is the target of addView.
   */
  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. When LayoutInflater attaches on its own it
    // returns the parent rather than the new tree, and bind needs the layout's own top view. A
    // non-null parent still lets the inflater build LayoutParams that suit that parent.
    View root = inflater.inflate(R.layout.activity_payment_details, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the inflated view while still
      // adding it as the parent's last child.
      parent.addView(root);
    }
    // Binding runs after attaching. If a required view is missing, bind throws even though the
    // tree has already been added to the parent.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree, for example one inflated elsewhere. Each id is looked
   * up below rootView with ViewBindings.findChildViewById, and every view is required, so the
   * first null stops the lookups and the method throws. Views whose visibility is GONE are still
   * found, because only presence in the tree matters. Once all lookups succeed, rootView is cast
   * to LinearLayout. A tree whose top is another type therefore throws ClassCastException at the
   * end instead of the missing-view error.
   */
  @NonNull
  public static ActivityPaymentDetailsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path that follows
    // the block. Normal completion never reaches that path because the block ends in a return. For
    // example, if only R.id.tvViewDetails is absent, every earlier lookup succeeds, id is left at
    // R.id.tvViewDetails, and the exception names that resource.
    missingId: {
      // Ids are checked in this fixed order, so when several views are missing only the first one
      // in the sequence is reported. With both btnCancel and tvTotalFare absent, the message names
      // btnCancel and tvTotalFare is never looked up.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      // The lookup is generic, so its result is cast to LinearLayout on this assignment. If the
      // layout puts a different view class under R.id.btnContinue, this line throws
      // ClassCastException instead of breaking out to the missing-id message.
      LinearLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnPreviousPnr;
      LinearLayout btnPreviousPnr = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousPnr == null) {
        break missingId;
      }

      id = R.id.btnRemoveCoupon;
      LinearLayout btnRemoveCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveCoupon == null) {
        break missingId;
      }

      id = R.id.btnValidateCard;
      Button btnValidateCard = ViewBindings.findChildViewById(rootView, id);
      if (btnValidateCard == null) {
        break missingId;
      }

      id = R.id.btnValidateCoupon;
      Button btnValidateCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnValidateCoupon == null) {
        break missingId;
      }

      id = R.id.btnValidatePromoCoupon;
      LinearLayout btnValidatePromoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnValidatePromoCoupon == null) {
        break missingId;
      }

      // The two RadioButton fields are found by id like any other view. Their checked state is
      // neither read nor set while binding.
      id = R.id.cashCouponRB;
      RadioButton cashCouponRB = ViewBindings.findChildViewById(rootView, id);
      if (cashCouponRB == null) {
        break missingId;
      }

      id = R.id.chkCancelProtect;
      CheckBox chkCancelProtect = ViewBindings.findChildViewById(rootView, id);
      if (chkCancelProtect == null) {
        break missingId;
      }

      id = R.id.chkCoupon;
      CheckBox chkCoupon = ViewBindings.findChildViewById(rootView, id);
      if (chkCoupon == null) {
        break missingId;
      }

      id = R.id.chkPnr;
      CheckBox chkPnr = ViewBindings.findChildViewById(rootView, id);
      if (chkPnr == null) {
        break missingId;
      }

      // The resource id here is coupon_details while the field is couponDetails. Several ids use
      // underscores, such as img_add_more_coupon and layout_cash_coupon, so find where a view is
      // bound by its R.id name rather than the field name.
      id = R.id.coupon_details;
      TextView couponDetails = ViewBindings.findChildViewById(rootView, id);
      if (couponDetails == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      TextInputEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etCouponCode;
      TextInputEditText etCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (etCouponCode == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etPnrNumber;
      TextInputEditText etPnrNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPnrNumber == null) {
        break missingId;
      }

      id = R.id.etPromoCoupon;
      TextInputEditText etPromoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCoupon == null) {
        break missingId;
      }

      id = R.id.img_add_more_coupon;
      ImageView imgAddMoreCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgAddMoreCoupon == null) {
        break missingId;
      }

      // Both expand images for the fare breakup must be in the tree even if only one is visible at
      // a time. Visibility plays no part in the lookup.
      id = R.id.img_fare_breakup_expand_less;
      ImageView imgFareBreakupExpandLess = ViewBindings.findChildViewById(rootView, id);
      if (imgFareBreakupExpandLess == null) {
        break missingId;
      }

      id = R.id.img_fare_breakup_expand_more;
      ImageView imgFareBreakupExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (imgFareBreakupExpandMore == null) {
        break missingId;
      }

      id = R.id.img_offer_expand_less;
      ImageView imgOfferExpandLess = ViewBindings.findChildViewById(rootView, id);
      if (imgOfferExpandLess == null) {
        break missingId;
      }

      id = R.id.img_offer_expand_more;
      ImageView imgOfferExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (imgOfferExpandMore == null) {
        break missingId;
      }

      id = R.id.imgPrePnr;
      ImageView imgPrePnr = ViewBindings.findChildViewById(rootView, id);
      if (imgPrePnr == null) {
        break missingId;
      }

      id = R.id.imgRemovePnrDiscount;
      ImageView imgRemovePnrDiscount = ViewBindings.findChildViewById(rootView, id);
      if (imgRemovePnrDiscount == null) {
        break missingId;
      }

      // layoutAddMoreCoupon is a RelativeLayout, as are layoutFareBreakup, layoutOffers and
      // layoutPaymentViewDetails; the other layout fields are LinearLayouts. The declared type
      // here and on the field must change together with the view class in the layout.
      id = R.id.layout_add_more_coupon;
      RelativeLayout layoutAddMoreCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddMoreCoupon == null) {
        break missingId;
      }

      id = R.id.layout_applied_coupon;
      LinearLayout layoutAppliedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppliedCoupon == null) {
        break missingId;
      }

      id = R.id.layout_applied_pnr;
      LinearLayout layoutAppliedPnr = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppliedPnr == null) {
        break missingId;
      }

      id = R.id.layout_cancel_protect;
      LinearLayout layoutCancelProtect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelProtect == null) {
        break missingId;
      }

      id = R.id.layout_cash_coupon;
      LinearLayout layoutCashCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashCoupon == null) {
        break missingId;
      }

      id = R.id.layout_chk_pnr;
      LinearLayout layoutChkPnr = ViewBindings.findChildViewById(rootView, id);
      if (layoutChkPnr == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      LinearLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.layout_fare_breakup;
      RelativeLayout layoutFareBreakup = ViewBindings.findChildViewById(rootView, id);
      if (layoutFareBreakup == null) {
        break missingId;
      }

      id = R.id.layout_more_less;
      LinearLayout layoutMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreLess == null) {
        break missingId;
      }

      id = R.id.layout_offer_coupon;
      LinearLayout layoutOfferCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfferCoupon == null) {
        break missingId;
      }

      id = R.id.layout_offer_title;
      LinearLayout layoutOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfferTitle == null) {
        break missingId;
      }

      id = R.id.layout_offers;
      RelativeLayout layoutOffers = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffers == null) {
        break missingId;
      }

      id = R.id.layout_payment_details;
      LinearLayout layoutPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentDetails == null) {
        break missingId;
      }

      id = R.id.layout_payment_method;
      LinearLayout layoutPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethod == null) {
        break missingId;
      }

      id = R.id.layout_payment_option;
      LinearLayout layoutPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentOption == null) {
        break missingId;
      }

      id = R.id.layout_payment_view_details;
      RelativeLayout layoutPaymentViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentViewDetails == null) {
        break missingId;
      }

      id = R.id.layout_previous_pnr;
      LinearLayout layoutPreviousPnr = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviousPnr == null) {
        break missingId;
      }

      id = R.id.layout_privilege_card;
      LinearLayout layoutPrivilegeCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivilegeCard == null) {
        break missingId;
      }

      id = R.id.layout_promotion_coupon;
      LinearLayout layoutPromotionCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotionCoupon == null) {
        break missingId;
      }

      // Fields with a Return suffix are required like every other. A layout variant that leaves
      // them out fails bind even if those views would never be shown.
      id = R.id.layout_traveller_details_return;
      LinearLayout layoutTravellerDetailsReturn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTravellerDetailsReturn == null) {
        break missingId;
      }

      id = R.id.layout_trip_details_return;
      LinearLayout layoutTripDetailsReturn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTripDetailsReturn == null) {
        break missingId;
      }

      id = R.id.layout_virtual_payment_option;
      LinearLayout layoutVirtualPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutVirtualPaymentOption == null) {
        break missingId;
      }

      id = R.id.main_layout_box;
      LinearLayout mainLayoutBox = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutBox == null) {
        break missingId;
      }

      id = R.id.offer_clear;
      TextView offerClear = ViewBindings.findChildViewById(rootView, id);
      if (offerClear == null) {
        break missingId;
      }

      // An included layout is looked up as a plain View, because only its nested binding is
      // stored.
      id = R.id.offerCouponsNew;
      View offerCouponsNew = ViewBindings.findChildViewById(rootView, id);
      if (offerCouponsNew == null) {
        break missingId;
      }
      // The nested bind runs here, before later ids are checked, so this binding is built even if
      // a later lookup fails and the method throws. Only binding_offerCouponsNew reaches the
      // constructor; the raw view is dropped after this line.
      LayoutPromotionTypeBinding binding_offerCouponsNew = LayoutPromotionTypeBinding.bind(offerCouponsNew);

      id = R.id.offer_type;
      TextView offerType = ViewBindings.findChildViewById(rootView, id);
      if (offerType == null) {
        break missingId;
      }

      id = R.id.paymentPageBanner;
      ImageView paymentPageBanner = ViewBindings.findChildViewById(rootView, id);
      if (paymentPageBanner == null) {
        break missingId;
      }

      // Same pattern as the promotion includes: R.id.progressBar must name a view, and the field
      // receives the nested binding built from it rather than the view.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      // A second LayoutPromotionTypeBinding, built from a different view than offerCouponsNew. The
      // two bindings share a type, so only the constructor's argument order keeps each one in its
      // own field.
      id = R.id.promotionalCouponsNew;
      View promotionalCouponsNew = ViewBindings.findChildViewById(rootView, id);
      if (promotionalCouponsNew == null) {
        break missingId;
      }
      LayoutPromotionTypeBinding binding_promotionalCouponsNew = LayoutPromotionTypeBinding.bind(promotionalCouponsNew);

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Ten RecyclerViews are bound in sequence from here, from rvCashCoupon to
      // rvVirtualPaymentOptions. bind only finds them and leaves their adapters and layout
      // managers unset. Because they share a type, swapping two of them in the constructor call
      // would compile.
      id = R.id.rvCashCoupon;
      RecyclerView rvCashCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCashCoupon == null) {
        break missingId;
      }

      id = R.id.rvFareBreakup;
      RecyclerView rvFareBreakup = ViewBindings.findChildViewById(rootView, id);
      if (rvFareBreakup == null) {
        break missingId;
      }

      id = R.id.rvOfferCoupons;
      RecyclerView rvOfferCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvOfferCoupons == null) {
        break missingId;
      }

      id = R.id.rvOffers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.rvPassengers;
      RecyclerView rvPassengers = ViewBindings.findChildViewById(rootView, id);
      if (rvPassengers == null) {
        break missingId;
      }

      id = R.id.rvPassengersReturn;
      RecyclerView rvPassengersReturn = ViewBindings.findChildViewById(rootView, id);
      if (rvPassengersReturn == null) {
        break missingId;
      }

      id = R.id.rvPaymentMethod;
      RecyclerView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.rvPaymentOptions;
      RecyclerView rvPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentOptions == null) {
        break missingId;
      }

      id = R.id.rvPromoCoupons;
      RecyclerView rvPromoCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoCoupons == null) {
        break missingId;
      }

      id = R.id.rvVirtualPaymentOptions;
      RecyclerView rvVirtualPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvVirtualPaymentOptions == null) {
        break missingId;
      }

      // Found by its own id rather than through radioGroup. bind does not check whether this
      // button sits inside that group.
      id = R.id.specialCashCouponRB;
      RadioButton specialCashCouponRB = ViewBindings.findChildViewById(rootView, id);
      if (specialCashCouponRB == null) {
        break missingId;
      }

      id = R.id.text_inclusive_tax;
      TextView textInclusiveTax = ViewBindings.findChildViewById(rootView, id);
      if (textInclusiveTax == null) {
        break missingId;
      }

      // Looked up as a TextInputLayout, a different class from the TextInputEditText fields. The
      // same ClassCastException rule applies if the layout changes its view class.
      id = R.id.textInputEmail;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.text_payment_method;
      TextView textPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethod == null) {
        break missingId;
      }

      id = R.id.text_payment_options_details;
      TextView textPaymentOptionsDetails = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentOptionsDetails == null) {
        break missingId;
      }

      id = R.id.text_previous_pnr;
      TextView textPreviousPnr = ViewBindings.findChildViewById(rootView, id);
      if (textPreviousPnr == null) {
        break missingId;
      }

      id = R.id.text_privilege_card;
      TextView textPrivilegeCard = ViewBindings.findChildViewById(rootView, id);
      if (textPrivilegeCard == null) {
        break missingId;
      }

      id = R.id.text_return_journey;
      TextView textReturnJourney = ViewBindings.findChildViewById(rootView, id);
      if (textReturnJourney == null) {
        break missingId;
      }

      id = R.id.text_select_offer_coupon;
      TextView textSelectOfferCoupon = ViewBindings.findChildViewById(rootView, id);
      if (textSelectOfferCoupon == null) {
        break missingId;
      }

      id = R.id.text_select_offer_coupon1;
      TextView textSelectOfferCoupon1 = ViewBindings.findChildViewById(rootView, id);
      if (textSelectOfferCoupon1 == null) {
        break missingId;
      }

      id = R.id.text_virtual_payment_options_details;
      TextView textVirtualPaymentOptionsDetails = ViewBindings.findChildViewById(rootView, id);
      if (textVirtualPaymentOptionsDetails == null) {
        break missingId;
      }

      // The toolbar include follows the same pattern as the others. Only binding_toolbar, built
      // from the found view, is kept.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarPaymentBinding binding_toolbar = ToolbarPaymentBinding.bind(toolbar);

      // The remaining lookups are all TextViews. Same-typed neighbours such as tvDateTime and
      // tvDateTimeReturn depend on the argument order of the final constructor call to land in the
      // right fields.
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

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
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

      id = R.id.tvDeptTime1;
      TextView tvDeptTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptTime1 == null) {
        break missingId;
      }

      id = R.id.tvDeptTimeReturn;
      TextView tvDeptTimeReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptTimeReturn == null) {
        break missingId;
      }

      // tv_fare_break is the only id in this run of tv lookups whose spelling differs from its
      // field name, tvFareBreak. Every other tv id here matches its field name exactly.
      id = R.id.tv_fare_break;
      TextView tvFareBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvFareBreak == null) {
        break missingId;
      }

      id = R.id.tvHideDetails;
      TextView tvHideDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvHideDetails == null) {
        break missingId;
      }

      id = R.id.tvNoOffer;
      TextView tvNoOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOffer == null) {
        break missingId;
      }

      id = R.id.tvNoPromotionCoupon;
      TextView tvNoPromotionCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPromotionCoupon == null) {
        break missingId;
      }

      id = R.id.tvPnrDiscount;
      TextView tvPnrDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPnrDiscount == null) {
        break missingId;
      }

      id = R.id.tvPnrNumber;
      TextView tvPnrNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPnrNumber == null) {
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

      id = R.id.tvTermsAndCondition;
      TextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.tvTotalFare;
      TextView tvTotalFare = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFare == null) {
        break missingId;
      }

      // The last required view. Reaching the return below means every id from btnCancel down to
      // tvViewDetails resolved to a non-null view.
      id = R.id.tvViewDetails;
      TextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every lookup. The four included layouts
      // are passed as their binding_ objects; every other argument is the found view itself, in
      // the constructor's parameter order.
      return new ActivityPaymentDetailsBinding((LinearLayout) rootView, btnCancel, btnContinue,
          btnPreviousPnr, btnRemoveCoupon, btnValidateCard, btnValidateCoupon, btnValidatePromoCoupon,
          cashCouponRB, chkCancelProtect, chkCoupon, chkPnr, couponDetails, etCardNumber,
          etCouponCode, etEmail, etMobileNumber, etPnrNumber, etPromoCoupon, imgAddMoreCoupon,
          imgFareBreakupExpandLess, imgFareBreakupExpandMore, imgOfferExpandLess, imgOfferExpandMore,
          imgPrePnr, imgRemovePnrDiscount, layoutAddMoreCoupon, layoutAppliedCoupon,
          layoutAppliedPnr, layoutCancelProtect, layoutCashCoupon, layoutChkPnr, layoutCoupon,
          layoutFareBreakup, layoutMoreLess, layoutOfferCoupon, layoutOfferTitle, layoutOffers,
          layoutPaymentDetails, layoutPaymentMethod, layoutPaymentOption, layoutPaymentViewDetails,
          layoutPreviousPnr, layoutPrivilegeCard, layoutPromotionCoupon, layoutTravellerDetailsReturn,
          layoutTripDetailsReturn, layoutVirtualPaymentOption, mainLayoutBox, offerClear,
          binding_offerCouponsNew, offerType, paymentPageBanner, binding_progressBar,
          binding_promotionalCouponsNew, radioGroup, rvCashCoupon, rvFareBreakup, rvOfferCoupons,
          rvOffers, rvPassengers, rvPassengersReturn, rvPaymentMethod, rvPaymentOptions,
          rvPromoCoupons, rvVirtualPaymentOptions, specialCashCouponRB, textInclusiveTax,
          textInputEmail, textPaymentMethod, textPaymentOptionsDetails, textPreviousPnr,
          textPrivilegeCard, textReturnJourney, textSelectOfferCoupon, textSelectOfferCoupon1,
          textVirtualPaymentOptionsDetails, binding_toolbar, tvArrivalTime, tvArrivalTimeReturn,
          tvContinue, tvDateTime, tvDateTimeReturn, tvDeptTime1, tvDeptTimeReturn, tvFareBreak,
          tvHideDetails, tvNoOffer, tvNoPromotionCoupon, tvPnrDiscount, tvPnrNumber, tvSourceDest,
          tvSourceDestReturn, tvTermsAndCondition, tvTotalFare, tvViewDetails);
    }
    // Reached only through a break. getResourceName turns the failing id back into its full
    // package:type/entry resource name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it. A layout that
    // lacks any of these ids makes every call to bind or inflate fail the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
