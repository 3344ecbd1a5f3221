/*
 * Holds typed references to the views of the voucher screen layout, so callers can reach them
 * without their own lookups. A caller gets an instance through inflate, which inflates
 * R.layout.activity_voucher and passes the root to bind, or calls bind directly on a root it has
 * already inflated. bind looks up each required id beneath the root in a fixed order and stops at
 * the first one that is absent, throwing with that id's resource name. Only when every lookup
 * succeeds does it call the private constructor, which stores each reference in a final field. The
 * progressBar entry is wrapped in its own LayoutProgressBarBinding instead of being kept as a
 * plain view.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances are created only by bind, because the constructor is private, so every instance has
 * passed the full set of null checks. The fields are final, so a binding always points at the one
 * view tree it was built from; binding a new tree means building a new instance.
 */
public final class ActivityVoucherBinding implements ViewBinding {
/**
 * Kept private and exposed through getRoot; its type is NestedScrollView because bind casts the
 * root to that class before construction.
 */
@NonNull
private final NestedScrollView rootView;

/**
 * Every public field below is marked NonNull because bind returns an instance only after each
 * lookup has produced a non-null view.
 */
@NonNull
public final LinearLayout bookingStatusProgressBarLayout;

@NonNull
public final ImageView busIcon;

@NonNull
public final TextView completePaymentTimer;

@NonNull
public final ImageView ivBankLogo;

@NonNull
public final ImageView ivDownArrow1;

@NonNull
public final ImageView ivDownArrow2;

@NonNull
public final LinearLayout passengerDetailsLayout;

@NonNull
public final LinearLayout payViaMandiriBankInstructionsLayout;

@NonNull
public final RelativeLayout payViaMandiriBankLayout;

@NonNull
public final TextView payViaMandiriBankTextView;

@NonNull
public final LinearLayout payViaOtherBankInstructionsLayout;

@NonNull
public final RelativeLayout payViaOtherBankLayout;

@NonNull
public final TextView payViaOtherBankTextView;

/**
 * Unlike the other fields, this one holds a nested binding created from the view with id
 * progressBar, so views inside that included layout are reached through this object rather than
 * directly from here.
 */
@NonNull
public final LayoutProgressBarBinding progressBar;

/**
 * The list and the four tab and pager fields are typed as RecyclerView, TabLayout and ViewPager;
 * the lookup in bind assigns to variables of those types, so a view of another class under the
 * same id would fail at that assignment with a ClassCastException.
 */
@NonNull
public final RecyclerView rvPassengerDetails;

@NonNull
public final TabLayout tabLayoutMandiriBank;

@NonNull
public final TabLayout tabLayoutOtherBank;

@NonNull
public final TextView tvAmount;

@NonNull
public final TextView tvAmountHeading;

@NonNull
public final TextView tvArrivalHeading;

@NonNull
public final TextView tvArrivalTime;

@NonNull
public final TextView tvBankName;

@NonNull
public final TextView tvBankNameHeading;

@NonNull
public final TextView tvBusName;

@NonNull
public final TextView tvBusType;

@NonNull
public final TextView tvCompletePayment;

@NonNull
public final TextView tvCopy1;

@NonNull
public final TextView tvCopy2;

@NonNull
public final TextView tvDepartureHeading;

@NonNull
public final TextView tvDepartureTime;

@NonNull
public final TextView tvDetails;

@NonNull
public final TextView tvDetailsForTransferHeading;

@NonNull
public final TextView tvFare;

@NonNull
public final TextView tvFareHeading;

@NonNull
public final TextView tvHowToPayHeading;

@NonNull
public final TextView tvNote;

@NonNull
public final TextView tvOrderId;

@NonNull
public final TextView tvPayViaMandiriBankHeading;

@NonNull
public final TextView tvPayViaOtherBankHeading;

@NonNull
public final TextView tvReturnArrivalHeading;

@NonNull
public final TextView tvReturnArrivalTime;

@NonNull
public final TextView tvReturnBusName;

@NonNull
public final TextView tvReturnBusType;

@NonNull
public final TextView tvReturnDepartureHeading;

@NonNull
public final TextView tvReturnDepartureTime;

@NonNull
public final TextView tvSourceDestinationDate;

@NonNull
public final TextView tvTelephoneNumber;

@NonNull
public final TextView tvVirtualAccountPaymentCode;

@NonNull
public final TextView tvVirtualAccountPaymentHeading;

@NonNull
public final ViewPager viewPagerMandiriBank;

@NonNull
public final ViewPager viewPagerOtherBank;

/**
 * Takes one argument per field, in the same order as the field declarations, and bind passes its
 * local variables in that order. Adding or removing a view means changing the field, this
 * parameter list, the assignments and the call in bind together, or the references will not line
 * up.
 */
private ActivityVoucherBinding(@NonNull NestedScrollView rootView,
    @NonNull LinearLayout bookingStatusProgressBarLayout, @NonNull ImageView busIcon,
    @NonNull TextView completePaymentTimer, @NonNull ImageView ivBankLogo,
    @NonNull ImageView ivDownArrow1, @NonNull ImageView ivDownArrow2,
    @NonNull LinearLayout passengerDetailsLayout,
    @NonNull LinearLayout payViaMandiriBankInstructionsLayout,
    @NonNull RelativeLayout payViaMandiriBankLayout, @NonNull TextView payViaMandiriBankTextView,
    @NonNull LinearLayout payViaOtherBankInstructionsLayout,
    @NonNull RelativeLayout payViaOtherBankLayout, @NonNull TextView payViaOtherBankTextView,
    @NonNull LayoutProgressBarBinding progressBar, @NonNull RecyclerView rvPassengerDetails,
    @NonNull TabLayout tabLayoutMandiriBank, @NonNull TabLayout tabLayoutOtherBank,
    @NonNull TextView tvAmount, @NonNull TextView tvAmountHeading,
    @NonNull TextView tvArrivalHeading, @NonNull TextView tvArrivalTime,
    @NonNull TextView tvBankName, @NonNull TextView tvBankNameHeading,
    @NonNull TextView tvBusName, @NonNull TextView tvBusType,
    @NonNull TextView tvCompletePayment, @NonNull TextView tvCopy1, @NonNull TextView tvCopy2,
    @NonNull TextView tvDepartureHeading, @NonNull TextView tvDepartureTime,
    @NonNull TextView tvDetails, @NonNull TextView tvDetailsForTransferHeading,
    @NonNull TextView tvFare, @NonNull TextView tvFareHeading,
    @NonNull TextView tvHowToPayHeading, @NonNull TextView tvNote, @NonNull TextView tvOrderId,
    @NonNull TextView tvPayViaMandiriBankHeading, @NonNull TextView tvPayViaOtherBankHeading,
    @NonNull TextView tvReturnArrivalHeading, @NonNull TextView tvReturnArrivalTime,
    @NonNull TextView tvReturnBusName, @NonNull TextView tvReturnBusType,
    @NonNull TextView tvReturnDepartureHeading, @NonNull TextView tvReturnDepartureTime,
    @NonNull TextView tvSourceDestinationDate, @NonNull TextView tvTelephoneNumber,
    @NonNull TextView tvVirtualAccountPaymentCode,
    @NonNull TextView tvVirtualAccountPaymentHeading, @NonNull ViewPager viewPagerMandiriBank,
    @NonNull ViewPager viewPagerOtherBank) {
  // Plain stores with no checks; the non-null guarantee comes from bind, not from this
  // constructor.
  this.rootView = rootView;
  this.bookingStatusProgressBarLayout = bookingStatusProgressBarLayout;
  this.busIcon = busIcon;
  this.completePaymentTimer = completePaymentTimer;
  this.ivBankLogo = ivBankLogo;
  this.ivDownArrow1 = ivDownArrow1;
  this.ivDownArrow2 = ivDownArrow2;
  this.passengerDetailsLayout = passengerDetailsLayout;
  this.payViaMandiriBankInstructionsLayout = payViaMandiriBankInstructionsLayout;
  this.payViaMandiriBankLayout = payViaMandiriBankLayout;
  this.payViaMandiriBankTextView = payViaMandiriBankTextView;
  this.payViaOtherBankInstructionsLayout = payViaOtherBankInstructionsLayout;
  this.payViaOtherBankLayout = payViaOtherBankLayout;
  this.payViaOtherBankTextView = payViaOtherBankTextView;
  this.progressBar = progressBar;
  this.rvPassengerDetails = rvPassengerDetails;
  this.tabLayoutMandiriBank = tabLayoutMandiriBank;
  this.tabLayoutOtherBank = tabLayoutOtherBank;
  this.tvAmount = tvAmount;
  this.tvAmountHeading = tvAmountHeading;
  this.tvArrivalHeading = tvArrivalHeading;
  this.tvArrivalTime = tvArrivalTime;
  this.tvBankName = tvBankName;
  this.tvBankNameHeading = tvBankNameHeading;
  this.tvBusName = tvBusName;
  this.tvBusType = tvBusType;
  this.tvCompletePayment = tvCompletePayment;
  this.tvCopy1 = tvCopy1;
  this.tvCopy2 = tvCopy2;
  this.tvDepartureHeading = tvDepartureHeading;
  this.tvDepartureTime = tvDepartureTime;
  this.tvDetails = tvDetails;
  this.tvDetailsForTransferHeading = tvDetailsForTransferHeading;
  this.tvFare = tvFare;
  this.tvFareHeading = tvFareHeading;
  this.tvHowToPayHeading = tvHowToPayHeading;
  this.tvNote = tvNote;
  this.tvOrderId = tvOrderId;
  this.tvPayViaMandiriBankHeading = tvPayViaMandiriBankHeading;
  this.tvPayViaOtherBankHeading = tvPayViaOtherBankHeading;
  this.tvReturnArrivalHeading = tvReturnArrivalHeading;
  this.tvReturnArrivalTime = tvReturnArrivalTime;
  this.tvReturnBusName = tvReturnBusName;
  this.tvReturnBusType = tvReturnBusType;
  this.tvReturnDepartureHeading = tvReturnDepartureHeading;
  this.tvReturnDepartureTime = tvReturnDepartureTime;
  this.tvSourceDestinationDate = tvSourceDestinationDate;
  this.tvTelephoneNumber = tvTelephoneNumber;
  this.tvVirtualAccountPaymentCode = tvVirtualAccountPaymentCode;
  this.tvVirtualAccountPaymentHeading = tvVirtualAccountPaymentHeading;
  this.viewPagerMandiriBank = viewPagerMandiriBank;
  this.viewPagerOtherBank = viewPagerOtherBank;
}

/**
 * Returns the same scroll view that was passed to bind, suitable for handing to an activity as its
 * content view.
 */
@Override
@NonNull
public NestedScrollView getRoot() {
  return rootView;
}

/**
 * Inflates with no parent, so the root's layout parameters are not generated from a container; use
 * the three-argument form when a parent's layout parameters are needed.
 */
@NonNull
public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * When attachToParent is true, parent must not be null, because parent.addView is called on it
 * directly. When attachToParent is false, parent may be null and is used only by the inflater.
 */
@NonNull
public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passes false to the inflater even when the caller asked to attach. With attachToRoot true,
  // LayoutInflater returns the parent rather than the inflated root, and bind needs the root
  // itself to find its children and cast it to NestedScrollView.
  View root = inflater.inflate(R.layout.activity_voucher, parent, false);
  // Attaching is done here by hand so that the returned binding still wraps the inflated root
  // while the view ends up inside the parent as requested.
  if (attachToParent) {
    parent.addView(root);
  }
  // Any lookup failure in bind surfaces here as a NullPointerException after inflation; when
  // attachToParent is true, the root has already been added to parent by that point.
  return bind(root);
}

/**
 * Precondition: rootView must be a NestedScrollView that contains every required id, or this
 * method throws. Lookups run top to bottom, so if several views are missing, only the first in
 * this order is named in the error; for example, a layout lacking both tvAmount and tvFare reports
 * tvAmount.
 */
@NonNull
public static ActivityVoucherBinding bind(@NonNull View rootView) {
  // Declared outside the labeled block so that, after a break, it still holds the id of the lookup
  // that failed; the error message after the block reads it.
  int id;
  // The labeled block serves as a single exit for failure: each null check breaks out of it to the
  // shared error code, while the success path returns from inside and never reaches that code.
  missingId: {
    // id is assigned before each lookup rather than after, so that when the lookup returns null
    // the variable already names the view that was not found.
    id = R.id.booking_status_progress_bar_layout;
    LinearLayout bookingStatusProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
    if (bookingStatusProgressBarLayout == null) {
      break missingId;
    }

    id = R.id.bus_icon;
    ImageView busIcon = ViewBindings.findChildViewById(rootView, id);
    if (busIcon == null) {
      break missingId;
    }

    id = R.id.completePaymentTimer;
    TextView completePaymentTimer = ViewBindings.findChildViewById(rootView, id);
    if (completePaymentTimer == null) {
      break missingId;
    }

    id = R.id.ivBankLogo;
    ImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
    if (ivBankLogo == null) {
      break missingId;
    }

    id = R.id.ivDownArrow1;
    ImageView ivDownArrow1 = ViewBindings.findChildViewById(rootView, id);
    if (ivDownArrow1 == null) {
      break missingId;
    }

    id = R.id.ivDownArrow2;
    ImageView ivDownArrow2 = ViewBindings.findChildViewById(rootView, id);
    if (ivDownArrow2 == null) {
      break missingId;
    }

    id = R.id.passenger_details_layout;
    LinearLayout passengerDetailsLayout = ViewBindings.findChildViewById(rootView, id);
    if (passengerDetailsLayout == null) {
      break missingId;
    }

    id = R.id.payViaMandiriBankInstructionsLayout;
    LinearLayout payViaMandiriBankInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
    if (payViaMandiriBankInstructionsLayout == null) {
      break missingId;
    }

    id = R.id.payViaMandiriBankLayout;
    RelativeLayout payViaMandiriBankLayout = ViewBindings.findChildViewById(rootView, id);
    if (payViaMandiriBankLayout == null) {
      break missingId;
    }

    id = R.id.payViaMandiriBankTextView;
    TextView payViaMandiriBankTextView = ViewBindings.findChildViewById(rootView, id);
    if (payViaMandiriBankTextView == null) {
      break missingId;
    }

    id = R.id.payViaOtherBankInstructionsLayout;
    LinearLayout payViaOtherBankInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
    if (payViaOtherBankInstructionsLayout == null) {
      break missingId;
    }

    id = R.id.payViaOtherBankLayout;
    RelativeLayout payViaOtherBankLayout = ViewBindings.findChildViewById(rootView, id);
    if (payViaOtherBankLayout == null) {
      break missingId;
    }

    id = R.id.payViaOtherBankTextView;
    TextView payViaOtherBankTextView = ViewBindings.findChildViewById(rootView, id);
    if (payViaOtherBankTextView == null) {
      break missingId;
    }

    // Looked up as a plain View because its children are resolved by LayoutProgressBarBinding.bind
    // on the next step; its presence is checked here before that nested bind runs.
    id = R.id.progressBar;
    View progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      break missingId;
    }
    // The nested bind runs its own lookups on this subtree and can throw on its own missing ids
    // before the remaining checks in this method are reached.
    LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

    id = R.id.rvPassengerDetails;
    RecyclerView rvPassengerDetails = ViewBindings.findChildViewById(rootView, id);
    if (rvPassengerDetails == null) {
      break missingId;
    }

    id = R.id.tabLayoutMandiriBank;
    TabLayout tabLayoutMandiriBank = ViewBindings.findChildViewById(rootView, id);
    if (tabLayoutMandiriBank == null) {
      break missingId;
    }

    id = R.id.tabLayoutOtherBank;
    TabLayout tabLayoutOtherBank = ViewBindings.findChildViewById(rootView, id);
    if (tabLayoutOtherBank == null) {
      break missingId;
    }

    id = R.id.tvAmount;
    TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
    if (tvAmount == null) {
      break missingId;
    }

    id = R.id.tvAmountHeading;
    TextView tvAmountHeading = ViewBindings.findChildViewById(rootView, id);
    if (tvAmountHeading == null) {
      break missingId;
    }

    id = R.id.tvArrivalHeading;
    TextView tvArrivalHeading = ViewBindings.findChildViewById(rootView, id);
    if (tvArrivalHeading == null) {
      break missingId;
    }

    id = R.id.tvArrivalTime;
    TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
    if (tvArrivalTime == null) {
      break missingId;
    }

    id = R.id.tvBankName;
    TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
    if (tvBankName == null) {
      break missingId;
    }

    id = R.id.tvBankNameHeading;
    TextView tvBankNameHeading = ViewBindings.findChildViewById(rootView, id);
    if (tvBankNameHeading == null) {
      break missingId;
    }

    id = R.id.tvBusName;
    TextView tvBusName = ViewBindings.findChildViewById(rootView, id);
    if (tvBusName == null) {
      break missingId;
    }

    id = R.id.tvBusType;
    TextView tvBusType = ViewBindings.findChildViewById(rootView, id);
    if (tvBusType == null) {
      break missingId;
    }

    id = R.id.tvCompletePayment;
    TextView tvCompletePayment = ViewBindings.findChildViewById(rootView, id);
    if (tvCompletePayment == null) {
      break missingId;
    }

    id = R.id.tvCopy1;
    TextView tvCopy1 = ViewBindings.findChildViewById(rootView, id);
    if (tvCopy1 == null) {
      break missingId;
    }

    id = R.id.tvCopy2;
    TextView tvCopy2 = ViewBindings.findChildViewById(rootView, id);
    if (tvCopy2 == null) {
      break missingId;
    }

    id = R.id.tvDepartureHeading;
    TextView tvDepartureHeading = ViewBindings.findChildViewById(rootView, id);
    if (tvDepartureHeading == null) {
      break missingId;
    }

    id = R.id.tvDepartureTime;
    TextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
    if (tvDepartureTime == null) {
      break missingId;
    }

    id = R.id.tvDetails;
    TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
    if (tvDetails == null) {
      break missingId;
    }

    id = R.id.tvDetailsForTransferHeading;
    TextView tvDetailsForTransferHeading = ViewBindings.findChildViewById(rootView, id);
    if (tvDetailsForTransferHeading == null) {
      break missingId;
    }

    id = R.id.tvFare;
    TextView tvFare = ViewBindings.findChildViewById(rootView, id);
    if (tvFare == null) {
      break missingId;
    }

    id = R.id.tvFareHeading;
    TextView tvFareHeading = ViewBindings.findChildViewById(rootView, id);
    if (tvFareHeading == null) {
      break missingId;
    }

    id = R.id.tvHowToPayHeading;
    TextView tvHowToPayHeading = ViewBindings.findChildViewById(rootView, id);
    if (tvHowToPayHeading == null) {
      break missingId;
    }

    id = R.id.tvNote;
    TextView tvNote = ViewBindings.findChildViewById(rootView, id);
    if (tvNote == null) {
      break missingId;
    }

    id = R.id.tvOrderId;
    TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
    if (tvOrderId == null) {
      break missingId;
    }

    id = R.id.tvPayViaMandiriBankHeading;
    TextView tvPayViaMandiriBankHeading = ViewBindings.findChildViewById(rootView, id);
    if (tvPayViaMandiriBankHeading == null) {
      break missingId;
    }

    id = R.id.tvPayViaOtherBankHeading;
    TextView tvPayViaOtherBankHeading = ViewBindings.findChildViewById(rootView, id);
    if (tvPayViaOtherBankHeading == null) {
      break missingId;
    }

    id = R.id.tvReturnArrivalHeading;
    TextView tvReturnArrivalHeading = ViewBindings.findChildViewById(rootView, id);
    if (tvReturnArrivalHeading == null) {
      break missingId;
    }

    id = R.id.tvReturnArrivalTime;
    TextView tvReturnArrivalTime = ViewBindings.findChildViewById(rootView, id);
    if (tvReturnArrivalTime == null) {
      break missingId;
    }

    id = R.id.tvReturnBusName;
    TextView tvReturnBusName = ViewBindings.findChildViewById(rootView, id);
    if (tvReturnBusName == null) {
      break missingId;
    }

    id = R.id.tvReturnBusType;
    TextView tvReturnBusType = ViewBindings.findChildViewById(rootView, id);
    if (tvReturnBusType == null) {
      break missingId;
    }

    id = R.id.tvReturnDepartureHeading;
    TextView tvReturnDepartureHeading = ViewBindings.findChildViewById(rootView, id);
    if (tvReturnDepartureHeading == null) {
      break missingId;
    }

    id = R.id.tvReturnDepartureTime;
    TextView tvReturnDepartureTime = ViewBindings.findChildViewById(rootView, id);
    if (tvReturnDepartureTime == null) {
      break missingId;
    }

    id = R.id.tvSourceDestinationDate;
    TextView tvSourceDestinationDate = ViewBindings.findChildViewById(rootView, id);
    if (tvSourceDestinationDate == null) {
      break missingId;
    }

    id = R.id.tvTelephoneNumber;
    TextView tvTelephoneNumber = ViewBindings.findChildViewById(rootView, id);
    if (tvTelephoneNumber == null) {
      break missingId;
    }

    id = R.id.tvVirtualAccountPaymentCode;
    TextView tvVirtualAccountPaymentCode = ViewBindings.findChildViewById(rootView, id);
    if (tvVirtualAccountPaymentCode == null) {
      break missingId;
    }

    id = R.id.tvVirtualAccountPaymentHeading;
    TextView tvVirtualAccountPaymentHeading = ViewBindings.findChildViewById(rootView, id);
    if (tvVirtualAccountPaymentHeading == null) {
      break missingId;
    }

    id = R.id.viewPagerMandiriBank;
    ViewPager viewPagerMandiriBank = ViewBindings.findChildViewById(rootView, id);
    if (viewPagerMandiriBank == null) {
      break missingId;
    }

    // Last lookup; falling through its check means all required views were found, and construction
    // can follow.
    id = R.id.viewPagerOtherBank;
    ViewPager viewPagerOtherBank = ViewBindings.findChildViewById(rootView, id);
    if (viewPagerOtherBank == null) {
      break missingId;
    }

    // The cast to NestedScrollView happens only on the success path, so a root of another class
    // passes every lookup and then fails here with a ClassCastException instead of the
    // missing-view error.
    return new ActivityVoucherBinding((NestedScrollView) rootView,
        bookingStatusProgressBarLayout, busIcon, completePaymentTimer, ivBankLogo, ivDownArrow1,
        ivDownArrow2, passengerDetailsLayout, payViaMandiriBankInstructionsLayout,
        payViaMandiriBankLayout, payViaMandiriBankTextView, payViaOtherBankInstructionsLayout,
        payViaOtherBankLayout, payViaOtherBankTextView, binding_progressBar, rvPassengerDetails,
        tabLayoutMandiriBank, tabLayoutOtherBank, tvAmount, tvAmountHeading, tvArrivalHeading,
        tvArrivalTime, tvBankName, tvBankNameHeading, tvBusName, tvBusType, tvCompletePayment,
        tvCopy1, tvCopy2, tvDepartureHeading, tvDepartureTime, tvDetails,
        tvDetailsForTransferHeading, tvFare, tvFareHeading, tvHowToPayHeading, tvNote, tvOrderId,
        tvPayViaMandiriBankHeading, tvPayViaOtherBankHeading, tvReturnArrivalHeading,
        tvReturnArrivalTime, tvReturnBusName, tvReturnBusType, tvReturnDepartureHeading,
        tvReturnDepartureTime, tvSourceDestinationDate, tvTelephoneNumber,
        tvVirtualAccountPaymentCode, tvVirtualAccountPaymentHeading, viewPagerMandiriBank,
        viewPagerOtherBank);
  }
  // Turns the numeric id recorded before the failed lookup into its resource name for the message;
  // this requires the id to be defined in the resources reached through rootView.
  String missingId = rootView.getResources().getResourceName(id);
  // Reported as a NullPointerException with the resource name appended, so callers that catch
  // exceptions by type see a NullPointerException even though the cause is a layout that lacks a
  // required view.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
