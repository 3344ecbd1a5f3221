/*
 * Holds typed references to every view of the activity_booking_details layout that carries one of
 * the IDs looked up below, so callers can reach them without doing their own lookups. A caller
 * either inflates the layout through one of the two inflate methods, which both end in bind, or
 * calls bind directly on a view tree it already has. bind resolves each ID in a fixed order and
 * wraps the two included sub-layouts in their own binding objects. Only after that does it build
 * the instance; if any ID cannot be found it throws instead, so a constructed object never holds a
 * null view. The instance keeps no state beyond these final references.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

/**
 * Instances are created only through bind, since the constructor is private. Every public field is
 * final and is set once from the constructor's arguments, so an instance holds the same view
 * objects for its whole life and never rebinds to another tree.
 */
public final class ActivityBookingDetailsBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and handed out through getRoot. bind casts the view
   * it receives to RelativeLayout before storing it here, so the layout's top-level element must
   * be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnGoBack and btnGoBack2 are separate buttons with separate IDs. bind requires both, so
   * removing either from the layout makes binding fail even if no caller uses that button.
   */
  @NonNull
  public final Button btnBookAnotherTicket;

  @NonNull
  public final Button btnCancelBooking;

  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final Button btnGoBack2;

  @NonNull
  public final Button btnUpdateBooking;

  @NonNull
  public final Button btnViewMyBookings;

  @NonNull
  public final CardView cardViewHeader;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final LinearLayout layoutBookTicketViewBookings;

  @NonNull
  public final LinearLayout layoutBooking;

  /**
   * Typed as NestedScrollView, so callers get its scrolling methods without a cast. bind requires
   * a view of this type under the ID layout_bookingDetails.
   */
  @NonNull
  public final NestedScrollView layoutBookingDetails;

  @NonNull
  public final TextView layoutBookingDetailsError;

  @NonNull
  public final LinearLayout layoutContactDetails;

  @NonNull
  public final LinearLayout layoutFare;

  @NonNull
  public final LinearLayout layoutFareOnward;

  @NonNull
  public final LinearLayout layoutFareRv;

  @NonNull
  public final LinearLayout layoutIcon;

  @NonNull
  public final RelativeLayout layoutOnwardJourneyTitle;

  @NonNull
  public final RelativeLayout layoutReturnJourneyTitle;

  @NonNull
  public final LinearLayout layoutRoundTrip;

  @NonNull
  public final CardView pendingStatusCV;

  /**
   * Holds the binding of the included progress layout rather than the raw view. bind finds the
   * include by R.id.progressBar and passes it to LayoutProgressBarBinding.bind, so callers reach
   * the inner views as progressBar followed by that binding's own fields.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  /**
   * Only the RecyclerView reference is stored here. No adapter or layout manager is set anywhere
   * in this class, so attaching them is left to the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvPassengers;

  @NonNull
  public final RecyclerView rvPassengersReturn;

  @NonNull
  public final TextView textRoundTripDetails;

  @NonNull
  public final TextView ticketReturnTV;

  @NonNull
  public final TextView ticketTV;

  /**
   * Like progressBar, this field holds a nested binding. bind finds the view with the ID
   * toolbar_round and wraps it with ToolbarHomeBinding.bind before construction.
   */
  @NonNull
  public final ToolbarHomeBinding toolbarRound;

  /**
   * Each field here whose name ends in Return has a partner of the same type without the suffix,
   * for example tvBusNo and tvBusNoReturn. bind requires both halves of every such pair, so a
   * layout that drops one half fails to bind as a whole.
   */
  @NonNull
  public final TextView tvBusNo;

  @NonNull
  public final TextView tvBusNoReturn;

  @NonNull
  public final TextView tvBusType;

  @NonNull
  public final TextView tvBusTypeReturn;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDestLandmark;

  @NonNull
  public final TextView tvDestLandmarkReturn;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvDestinationReturn;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFare;

  @NonNull
  public final TextView tvFareHeading;

  @NonNull
  public final TextView tvFareOnward;

  @NonNull
  public final TextView tvFareRv;

  @NonNull
  public final TextView tvLocateDesination;

  @NonNull
  public final TextView tvLocateDesinationReturn;

  @NonNull
  public final TextView tvLocateOrigin;

  @NonNull
  public final TextView tvLocateOriginReturn;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnwardJourneyTitle;

  @NonNull
  public final TextView tvOnwardsDate;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvOriginDest;

  @NonNull
  public final TextView tvOriginLandmark;

  @NonNull
  public final TextView tvOriginLandmarkReturn;

  @NonNull
  public final TextView tvOriginReturn;

  @NonNull
  public final TextView tvRateService;

  @NonNull
  public final TextView tvReturnDate;

  @NonNull
  public final TextView tvSeatNo;

  @NonNull
  public final TextView tvSeatNoReturn;

  @NonNull
  public final TextView tvShareDetails;

  @NonNull
  public final TextView tvShareDetailsReturn;

  @NonNull
  public final TextView tvTaxInvoice;

  @NonNull
  public final TextView tvTaxInvoiceReturn;

  @NonNull
  public final TextView tvTimeBoarding;

  @NonNull
  public final TextView tvTimeBoardingReturn;

  @NonNull
  public final TextView tvTimeDropping;

  @NonNull
  public final TextView tvTimeDroppingReturn;

  @NonNull
  public final TextView tvTrackBus;

  /**
   * Takes one argument per field in declaration order and stores each one unchanged. Most
   * arguments share the type TextView, so two swapped arguments at the call in bind would still
   * compile but would leave two fields pointing at each other's views.
   */
  private ActivityBookingDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBookAnotherTicket, @NonNull Button btnCancelBooking,
      @NonNull Button btnGoBack, @NonNull Button btnGoBack2, @NonNull Button btnUpdateBooking,
      @NonNull Button btnViewMyBookings, @NonNull CardView cardViewHeader,
      @NonNull ImageView imgBack, @NonNull ImageView imgHome,
      @NonNull LinearLayout layoutBookTicketViewBookings, @NonNull LinearLayout layoutBooking,
      @NonNull NestedScrollView layoutBookingDetails,
      @NonNull TextView layoutBookingDetailsError, @NonNull LinearLayout layoutContactDetails,
      @NonNull LinearLayout layoutFare, @NonNull LinearLayout layoutFareOnward,
      @NonNull LinearLayout layoutFareRv, @NonNull LinearLayout layoutIcon,
      @NonNull RelativeLayout layoutOnwardJourneyTitle,
      @NonNull RelativeLayout layoutReturnJourneyTitle, @NonNull LinearLayout layoutRoundTrip,
      @NonNull CardView pendingStatusCV, @NonNull LayoutProgressBarBinding progressBar,
      @NonNull RecyclerView rvPassengers, @NonNull RecyclerView rvPassengersReturn,
      @NonNull TextView textRoundTripDetails, @NonNull TextView ticketReturnTV,
      @NonNull TextView ticketTV, @NonNull ToolbarHomeBinding toolbarRound,
      @NonNull TextView tvBusNo, @NonNull TextView tvBusNoReturn, @NonNull TextView tvBusType,
      @NonNull TextView tvBusTypeReturn, @NonNull TextView tvDate,
      @NonNull TextView tvDestLandmark, @NonNull TextView tvDestLandmarkReturn,
      @NonNull TextView tvDestination, @NonNull TextView tvDestinationReturn,
      @NonNull TextView tvEmail, @NonNull TextView tvFare, @NonNull TextView tvFareHeading,
      @NonNull TextView tvFareOnward, @NonNull TextView tvFareRv,
      @NonNull TextView tvLocateDesination, @NonNull TextView tvLocateDesinationReturn,
      @NonNull TextView tvLocateOrigin, @NonNull TextView tvLocateOriginReturn,
      @NonNull TextView tvMobile, @NonNull TextView tvName,
      @NonNull TextView tvOnwardJourneyTitle, @NonNull TextView tvOnwardsDate,
      @NonNull TextView tvOrigin, @NonNull TextView tvOriginDest,
      @NonNull TextView tvOriginLandmark, @NonNull TextView tvOriginLandmarkReturn,
      @NonNull TextView tvOriginReturn, @NonNull TextView tvRateService,
      @NonNull TextView tvReturnDate, @NonNull TextView tvSeatNo,
      @NonNull TextView tvSeatNoReturn, @NonNull TextView tvShareDetails,
      @NonNull TextView tvShareDetailsReturn, @NonNull TextView tvTaxInvoice,
      @NonNull TextView tvTaxInvoiceReturn, @NonNull TextView tvTimeBoarding,
      @NonNull TextView tvTimeBoardingReturn, @NonNull TextView tvTimeDropping,
      @NonNull TextView tvTimeDroppingReturn, @NonNull TextView tvTrackBus) {
    // No null check happens here. The non-null guarantee comes from bind, which reaches this
    // constructor only after every lookup has succeeded.
    this.rootView = rootView;
    this.btnBookAnotherTicket = btnBookAnotherTicket;
    this.btnCancelBooking = btnCancelBooking;
    this.btnGoBack = btnGoBack;
    this.btnGoBack2 = btnGoBack2;
    this.btnUpdateBooking = btnUpdateBooking;
    this.btnViewMyBookings = btnViewMyBookings;
    this.cardViewHeader = cardViewHeader;
    this.imgBack = imgBack;
    this.imgHome = imgHome;
    this.layoutBookTicketViewBookings = layoutBookTicketViewBookings;
    this.layoutBooking = layoutBooking;
    this.layoutBookingDetails = layoutBookingDetails;
    this.layoutBookingDetailsError = layoutBookingDetailsError;
    this.layoutContactDetails = layoutContactDetails;
    this.layoutFare = layoutFare;
    this.layoutFareOnward = layoutFareOnward;
    this.layoutFareRv = layoutFareRv;
    this.layoutIcon = layoutIcon;
    this.layoutOnwardJourneyTitle = layoutOnwardJourneyTitle;
    this.layoutReturnJourneyTitle = layoutReturnJourneyTitle;
    this.layoutRoundTrip = layoutRoundTrip;
    this.pendingStatusCV = pendingStatusCV;
    this.progressBar = progressBar;
    this.rvPassengers = rvPassengers;
    this.rvPassengersReturn = rvPassengersReturn;
    this.textRoundTripDetails = textRoundTripDetails;
    this.ticketReturnTV = ticketReturnTV;
    this.ticketTV = ticketTV;
    this.toolbarRound = toolbarRound;
    this.tvBusNo = tvBusNo;
    this.tvBusNoReturn = tvBusNoReturn;
    this.tvBusType = tvBusType;
    this.tvBusTypeReturn = tvBusTypeReturn;
    this.tvDate = tvDate;
    this.tvDestLandmark = tvDestLandmark;
    this.tvDestLandmarkReturn = tvDestLandmarkReturn;
    this.tvDestination = tvDestination;
    this.tvDestinationReturn = tvDestinationReturn;
    this.tvEmail = tvEmail;
    this.tvFare = tvFare;
    this.tvFareHeading = tvFareHeading;
    this.tvFareOnward = tvFareOnward;
    this.tvFareRv = tvFareRv;
    this.tvLocateDesination = tvLocateDesination;
    this.tvLocateDesinationReturn = tvLocateDesinationReturn;
    this.tvLocateOrigin = tvLocateOrigin;
    this.tvLocateOriginReturn = tvLocateOriginReturn;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvOnwardJourneyTitle = tvOnwardJourneyTitle;
    this.tvOnwardsDate = tvOnwardsDate;
    this.tvOrigin = tvOrigin;
    this.tvOriginDest = tvOriginDest;
    this.tvOriginLandmark = tvOriginLandmark;
    this.tvOriginLandmarkReturn = tvOriginLandmarkReturn;
    this.tvOriginReturn = tvOriginReturn;
    this.tvRateService = tvRateService;
    this.tvReturnDate = tvReturnDate;
    this.tvSeatNo = tvSeatNo;
    this.tvSeatNoReturn = tvSeatNoReturn;
    this.tvShareDetails = tvShareDetails;
    this.tvShareDetailsReturn = tvShareDetailsReturn;
    this.tvTaxInvoice = tvTaxInvoice;
    this.tvTaxInvoiceReturn = tvTaxInvoiceReturn;
    this.tvTimeBoarding = tvTimeBoarding;
    this.tvTimeBoardingReturn = tvTimeBoardingReturn;
    this.tvTimeDropping = tvTimeDropping;
    this.tvTimeDroppingReturn = tvTimeDroppingReturn;
    this.tvTrackBus = tvTrackBus;
  }

  /**
   * Returns the same RelativeLayout that bind received as its root. The ViewBinding interface
   * declares View, and this override narrows the return type so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a layout with no parent. It delegates with a null parent and
   * attachToParent false, so the root is not given parent-derived layout params and is not added
   * to any group.
   */
  @NonNull
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because the root is added to it with addView. When it is false, parent may be null
   * and is used only by the inflater to build the root's layout params.
   */
  @NonNull
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than parent, which is the view bind needs. Passing parent still lets the
    // root get layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_booking_details, parent, false);
    // Attaching here, after inflation, adds the root as the last child of parent. This happens
    // before bind, so a missing ID still throws even though the view is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they share bind's checks and its exception on a missing
    // view.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree. rootView must be a RelativeLayout whose
   * descendants include every required ID, each on a view of the matching type. Otherwise it
   * throws NullPointerException naming the first missing ID, or ClassCastException for a view of
   * the wrong type.
   */
  @NonNull
  public static ActivityBookingDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // missingId is a labeled block, not a loop. Each failed lookup jumps past the return to the
    // code after the block, while the normal path returns from inside it. The String variable
    // missingId declared after the block shares the name but not the namespace of this label.
    missingId: {
      // id is assigned before each lookup and left unchanged on failure, so after a break it holds
      // exactly the ID that was not found. For example, if the lookup for btnCancelBooking fails,
      // id still equals R.id.btnCancelBooking when the error message is built.
      id = R.id.btnBookAnotherTicket;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has this ID. The result is cast to the declared type Button at this assignment.
      Button btnBookAnotherTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnBookAnotherTicket == null) {
        break missingId;
      }

      id = R.id.btnCancelBooking;
      Button btnCancelBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelBooking == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnGoBack2;
      Button btnGoBack2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack2 == null) {
        break missingId;
      }

      id = R.id.btnUpdateBooking;
      Button btnUpdateBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateBooking == null) {
        break missingId;
      }

      id = R.id.btnViewMyBookings;
      Button btnViewMyBookings = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMyBookings == null) {
        break missingId;
      }

      // ID names and field names differ in style: the ID card_view_header feeds the field
      // cardViewHeader. Anyone tracing a field back to its layout ID has to apply that mapping, as
      // with layout_bookTicket_viewBookings below, which feeds layoutBookTicketViewBookings.
      id = R.id.card_view_header;
      CardView cardViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHeader == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.layout_bookTicket_viewBookings;
      LinearLayout layoutBookTicketViewBookings = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookTicketViewBookings == null) {
        break missingId;
      }

      id = R.id.layout_booking;
      LinearLayout layoutBooking = ViewBindings.findChildViewById(rootView, id);
      if (layoutBooking == null) {
        break missingId;
      }

      id = R.id.layout_bookingDetails;
      NestedScrollView layoutBookingDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookingDetails == null) {
        break missingId;
      }

      // The ID layout_bookingDetailsError is read into a TextView. If the layout gives that ID to
      // a container instead, this assignment throws ClassCastException rather than taking the
      // missing-view path.
      id = R.id.layout_bookingDetailsError;
      TextView layoutBookingDetailsError = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookingDetailsError == null) {
        break missingId;
      }

      id = R.id.layout_contactDetails;
      LinearLayout layoutContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactDetails == null) {
        break missingId;
      }

      id = R.id.layout_fare;
      LinearLayout layoutFare = ViewBindings.findChildViewById(rootView, id);
      if (layoutFare == null) {
        break missingId;
      }

      id = R.id.layout_fare_onward;
      LinearLayout layoutFareOnward = ViewBindings.findChildViewById(rootView, id);
      if (layoutFareOnward == null) {
        break missingId;
      }

      id = R.id.layout_fare_rv;
      LinearLayout layoutFareRv = ViewBindings.findChildViewById(rootView, id);
      if (layoutFareRv == null) {
        break missingId;
      }

      id = R.id.layout_icon;
      LinearLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.layoutOnwardJourneyTitle;
      RelativeLayout layoutOnwardJourneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnwardJourneyTitle == null) {
        break missingId;
      }

      id = R.id.layoutReturnJourneyTitle;
      RelativeLayout layoutReturnJourneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnJourneyTitle == null) {
        break missingId;
      }

      id = R.id.layout_round_trip;
      LinearLayout layoutRoundTrip = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoundTrip == null) {
        break missingId;
      }

      id = R.id.pendingStatusCV;
      CardView pendingStatusCV = ViewBindings.findChildViewById(rootView, id);
      if (pendingStatusCV == null) {
        break missingId;
      }

      // Included layouts are looked up as plain View, since only the nested binding needs their
      // concrete type. This null check covers only the include itself, not the views inside it.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs the nested binding at once, before the remaining lookups. Any exception from
      // LayoutProgressBarBinding.bind propagates from here and stops this method before
      // rvPassengers and the later IDs are checked.
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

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

      id = R.id.text_round_trip_details;
      TextView textRoundTripDetails = ViewBindings.findChildViewById(rootView, id);
      if (textRoundTripDetails == null) {
        break missingId;
      }

      id = R.id.ticketReturnTV;
      TextView ticketReturnTV = ViewBindings.findChildViewById(rootView, id);
      if (ticketReturnTV == null) {
        break missingId;
      }

      id = R.id.ticketTV;
      TextView ticketTV = ViewBindings.findChildViewById(rootView, id);
      if (ticketTV == null) {
        break missingId;
      }

      id = R.id.toolbar_round;
      View toolbarRound = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRound == null) {
        break missingId;
      }
      // Same pattern as progressBar: the toolbar include is found as a plain View and wrapped at
      // once. The constructor receives the wrapped binding, not the raw view.
      ToolbarHomeBinding binding_toolbarRound = ToolbarHomeBinding.bind(toolbarRound);

      // From this lookup to the end, every required view is a TextView. A view of the wrong type
      // anywhere below therefore shows up as a ClassCastException at one of these assignments.
      id = R.id.tvBusNo;
      TextView tvBusNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBusNo == null) {
        break missingId;
      }

      id = R.id.tvBusNoReturn;
      TextView tvBusNoReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvBusNoReturn == null) {
        break missingId;
      }

      id = R.id.tvBusType;
      TextView tvBusType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusType == null) {
        break missingId;
      }

      id = R.id.tvBusTypeReturn;
      TextView tvBusTypeReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvBusTypeReturn == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDestLandmark;
      TextView tvDestLandmark = ViewBindings.findChildViewById(rootView, id);
      if (tvDestLandmark == null) {
        break missingId;
      }

      id = R.id.tvDestLandmarkReturn;
      TextView tvDestLandmarkReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvDestLandmarkReturn == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tvDestinationReturn;
      TextView tvDestinationReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationReturn == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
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

      id = R.id.tvFare_onward;
      TextView tvFareOnward = ViewBindings.findChildViewById(rootView, id);
      if (tvFareOnward == null) {
        break missingId;
      }

      id = R.id.tvFare_rv;
      TextView tvFareRv = ViewBindings.findChildViewById(rootView, id);
      if (tvFareRv == null) {
        break missingId;
      }

      // The lookups for tvLocateDesination and its Return partner use IDs with that same spelling.
      // Renaming the field alone changes nothing in the layout, while renaming the ID alone breaks
      // this reference to R.id at compile time.
      id = R.id.tvLocateDesination;
      TextView tvLocateDesination = ViewBindings.findChildViewById(rootView, id);
      if (tvLocateDesination == null) {
        break missingId;
      }

      id = R.id.tvLocateDesinationReturn;
      TextView tvLocateDesinationReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvLocateDesinationReturn == null) {
        break missingId;
      }

      id = R.id.tvLocateOrigin;
      TextView tvLocateOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvLocateOrigin == null) {
        break missingId;
      }

      id = R.id.tvLocateOriginReturn;
      TextView tvLocateOriginReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvLocateOriginReturn == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnwardJourneyTitle;
      TextView tvOnwardJourneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnwardJourneyTitle == null) {
        break missingId;
      }

      id = R.id.tvOnwardsDate;
      TextView tvOnwardsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOnwardsDate == null) {
        break missingId;
      }

      id = R.id.tvOrigin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tvOriginDest;
      TextView tvOriginDest = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginDest == null) {
        break missingId;
      }

      id = R.id.tvOriginLandmark;
      TextView tvOriginLandmark = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginLandmark == null) {
        break missingId;
      }

      id = R.id.tvOriginLandmarkReturn;
      TextView tvOriginLandmarkReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginLandmarkReturn == null) {
        break missingId;
      }

      id = R.id.tvOriginReturn;
      TextView tvOriginReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginReturn == null) {
        break missingId;
      }

      id = R.id.tvRateService;
      TextView tvRateService = ViewBindings.findChildViewById(rootView, id);
      if (tvRateService == null) {
        break missingId;
      }

      id = R.id.tvReturnDate;
      TextView tvReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDate == null) {
        break missingId;
      }

      id = R.id.tvSeatNo;
      TextView tvSeatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatNo == null) {
        break missingId;
      }

      id = R.id.tvSeatNoReturn;
      TextView tvSeatNoReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatNoReturn == null) {
        break missingId;
      }

      id = R.id.tvShareDetails;
      TextView tvShareDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDetails == null) {
        break missingId;
      }

      id = R.id.tvShareDetailsReturn;
      TextView tvShareDetailsReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDetailsReturn == null) {
        break missingId;
      }

      id = R.id.tvTaxInvoice;
      TextView tvTaxInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxInvoice == null) {
        break missingId;
      }

      id = R.id.tvTaxInvoiceReturn;
      TextView tvTaxInvoiceReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxInvoiceReturn == null) {
        break missingId;
      }

      id = R.id.tvTimeBoarding;
      TextView tvTimeBoarding = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBoarding == null) {
        break missingId;
      }

      id = R.id.tvTimeBoardingReturn;
      TextView tvTimeBoardingReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBoardingReturn == null) {
        break missingId;
      }

      id = R.id.tvTimeDropping;
      TextView tvTimeDropping = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDropping == null) {
        break missingId;
      }

      id = R.id.tvTimeDroppingReturn;
      TextView tvTimeDroppingReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDroppingReturn == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means every earlier check passed too, since
      // any failure leaves the block at once.
      id = R.id.tvTrackBus;
      TextView tvTrackBus = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackBus == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all lookups, so a root of another type
      // that still contains every ID fails at this point with ClassCastException. Arguments must
      // follow the constructor's parameter order, which matches both the field order and the
      // lookup order. For instance, binding_progressBar sits between pendingStatusCV and
      // rvPassengers.
      return new ActivityBookingDetailsBinding((RelativeLayout) rootView, btnBookAnotherTicket,
          btnCancelBooking, btnGoBack, btnGoBack2, btnUpdateBooking, btnViewMyBookings,
          cardViewHeader, imgBack, imgHome, layoutBookTicketViewBookings, layoutBooking,
          layoutBookingDetails, layoutBookingDetailsError, layoutContactDetails, layoutFare,
          layoutFareOnward, layoutFareRv, layoutIcon, layoutOnwardJourneyTitle,
          layoutReturnJourneyTitle, layoutRoundTrip, pendingStatusCV, binding_progressBar,
          rvPassengers, rvPassengersReturn, textRoundTripDetails, ticketReturnTV, ticketTV,
          binding_toolbarRound, tvBusNo, tvBusNoReturn, tvBusType, tvBusTypeReturn, tvDate,
          tvDestLandmark, tvDestLandmarkReturn, tvDestination, tvDestinationReturn, tvEmail, tvFare,
          tvFareHeading, tvFareOnward, tvFareRv, tvLocateDesination, tvLocateDesinationReturn,
          tvLocateOrigin, tvLocateOriginReturn, tvMobile, tvName, tvOnwardJourneyTitle,
          tvOnwardsDate, tvOrigin, tvOriginDest, tvOriginLandmark, tvOriginLandmarkReturn,
          tvOriginReturn, tvRateService, tvReturnDate, tvSeatNo, tvSeatNoReturn, tvShareDetails,
          tvShareDetailsReturn, tvTaxInvoice, tvTaxInvoiceReturn, tvTimeBoarding,
          tvTimeBoardingReturn, tvTimeDropping, tvTimeDroppingReturn, tvTrackBus);
    }
    // Reached only through a break, never by running off the end of the block, because the block
    // ends in return. getResourceName turns the numeric id into its full resource name in
    // package:type/entry form. For example, when the last view is absent the message ends with the
    // package name followed by :id/tvTrackBus.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate methods never
    // receive a partly filled binding. The message carries exactly one ID even when several views
    // are missing, so fixing it may expose the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
