/*
 * Holds typed references to the child views of the toolbar_payment layout, so callers can reach
 * them without doing their own id lookups. A binding is made in one of two ways. inflate builds
 * the layout from R.layout.toolbar_payment and passes the new root to bind, or bind is called
 * directly on a view tree that already exists. bind looks up forty-seven child ids in a fixed
 * order and then either builds an instance holding all of them or throws, naming the first id it
 * could not find. Every field is final, so the references held by an instance never change after
 * construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. The constructor
 * is private, so instances come only from bind, either directly or through inflate.
 */
public final class ToolbarPaymentBinding implements ViewBinding {
  /**
   * The root of the bound tree, exposed through getRoot. bind casts the given view to
   * LinearLayout, so a root of any other class fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baseFare;

  @NonNull
  public final TextView boarding;

  /**
   * Each field with a Return or R suffix is bound from its own id, separate from its unsuffixed
   * twin, so both views must be present in the tree for bind to succeed.
   */
  @NonNull
  public final TextView boardingReturn;

  @NonNull
  public final TextView busName;

  @NonNull
  public final TextView busNameReturn;

  @NonNull
  public final TextView busType;

  @NonNull
  public final TextView busTypeReturn;

  @NonNull
  public final TextView dropping;

  @NonNull
  public final TextView droppingReturn;

  @NonNull
  public final ImageView imgSrcDest;

  @NonNull
  public final LinearLayout layoutBusDetails;

  @NonNull
  public final LinearLayout layoutBusDetailsReturn;

  @NonNull
  public final LinearLayout layoutHideDetails;

  @NonNull
  public final LinearLayout layoutMainContainer;

  @NonNull
  public final LinearLayout layoutNetpayablePhonebook;

  @NonNull
  public final LinearLayout layoutPassengerNameView;

  @NonNull
  public final LinearLayout layoutPassengerNameViewReturn;

  @NonNull
  public final LinearLayout layoutPassengerReturn;

  /**
   * The only RelativeLayout among the bound views. Whatever view carries layout_payment_details1
   * must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout layoutPaymentDetails1;

  @NonNull
  public final LinearLayout layoutReturnJ;

  @NonNull
  public final LinearLayout layoutShowDetails;

  @NonNull
  public final TextView operatorGst;

  /**
   * Found by searching the root's descendants, so this is a separate LinearLayout from the one
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout paymentToolbar;

  /**
   * Bound as a plain RecyclerView. No adapter or layout manager is set here, so the caller must
   * supply both before it can show any items.
   */
  @NonNull
  public final RecyclerView rvFareBreakup;

  @NonNull
  public final TextView textDest;

  @NonNull
  public final TextView textDestR;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView textSourceR;

  @NonNull
  public final TextView toolbarHeaderRightText;

  @NonNull
  public final TextView toolbarHeaderTextTitle;

  @NonNull
  public final ImageView toolbarImageLeft;

  @NonNull
  public final TextView totalPayable;

  @NonNull
  public final TextView totalPayablePhonebook;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvArrivalTimeR;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDateTime2;

  @NonNull
  public final TextView tvDateTime2R;

  @NonNull
  public final TextView tvDateTimeR;

  @NonNull
  public final TextView tvDeptTime;

  @NonNull
  public final TextView tvDeptTimeR;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationR;

  @NonNull
  public final TextView tvHideToolbar;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvTotalFare;

  @NonNull
  public final TextView tvViewDetails;

  /**
   * Only bind calls this, after every view has been checked non-null. Many parameters share the
   * type TextView, so a swapped argument in bind would still compile. The argument order in bind
   * must match this parameter list exactly.
   */
  private ToolbarPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView baseFare,
      @NonNull TextView boarding, @NonNull TextView boardingReturn, @NonNull TextView busName,
      @NonNull TextView busNameReturn, @NonNull TextView busType, @NonNull TextView busTypeReturn,
      @NonNull TextView dropping, @NonNull TextView droppingReturn, @NonNull ImageView imgSrcDest,
      @NonNull LinearLayout layoutBusDetails, @NonNull LinearLayout layoutBusDetailsReturn,
      @NonNull LinearLayout layoutHideDetails, @NonNull LinearLayout layoutMainContainer,
      @NonNull LinearLayout layoutNetpayablePhonebook, @NonNull LinearLayout layoutPassengerNameView,
      @NonNull LinearLayout layoutPassengerNameViewReturn,
      @NonNull LinearLayout layoutPassengerReturn,
      @NonNull RelativeLayout layoutPaymentDetails1, @NonNull LinearLayout layoutReturnJ,
      @NonNull LinearLayout layoutShowDetails, @NonNull TextView operatorGst,
      @NonNull LinearLayout paymentToolbar, @NonNull RecyclerView rvFareBreakup,
      @NonNull TextView textDest, @NonNull TextView textDestR, @NonNull TextView textSource,
      @NonNull TextView textSourceR, @NonNull TextView toolbarHeaderRightText,
      @NonNull TextView toolbarHeaderTextTitle, @NonNull ImageView toolbarImageLeft,
      @NonNull TextView totalPayable, @NonNull TextView totalPayablePhonebook,
      @NonNull TextView tvArrivalTime, @NonNull TextView tvArrivalTimeR,
      @NonNull TextView tvDateTime, @NonNull TextView tvDateTime2,
      @NonNull TextView tvDateTime2R, @NonNull TextView tvDateTimeR,
      @NonNull TextView tvDeptTime, @NonNull TextView tvDeptTimeR,
      @NonNull TextView tvDuration, @NonNull TextView tvDurationR,
      @NonNull TextView tvHideToolbar, @NonNull TextView tvPayTitle,
      @NonNull TextView tvTotalFare, @NonNull TextView tvViewDetails) {
    this.rootView = rootView;
    this.baseFare = baseFare;
    this.boarding = boarding;
    this.boardingReturn = boardingReturn;
    this.busName = busName;
    this.busNameReturn = busNameReturn;
    this.busType = busType;
    this.busTypeReturn = busTypeReturn;
    this.dropping = dropping;
    this.droppingReturn = droppingReturn;
    this.imgSrcDest = imgSrcDest;
    this.layoutBusDetails = layoutBusDetails;
    this.layoutBusDetailsReturn = layoutBusDetailsReturn;
    this.layoutHideDetails = layoutHideDetails;
    this.layoutMainContainer = layoutMainContainer;
    this.layoutNetpayablePhonebook = layoutNetpayablePhonebook;
    this.layoutPassengerNameView = layoutPassengerNameView;
    this.layoutPassengerNameViewReturn = layoutPassengerNameViewReturn;
    this.layoutPassengerReturn = layoutPassengerReturn;
    this.layoutPaymentDetails1 = layoutPaymentDetails1;
    this.layoutReturnJ = layoutReturnJ;
    this.layoutShowDetails = layoutShowDetails;
    this.operatorGst = operatorGst;
    this.paymentToolbar = paymentToolbar;
    this.rvFareBreakup = rvFareBreakup;
    this.textDest = textDest;
    this.textDestR = textDestR;
    this.textSource = textSource;
    this.textSourceR = textSourceR;
    this.toolbarHeaderRightText = toolbarHeaderRightText;
    this.toolbarHeaderTextTitle = toolbarHeaderTextTitle;
    this.toolbarImageLeft = toolbarImageLeft;
    this.totalPayable = totalPayable;
    this.totalPayablePhonebook = totalPayablePhonebook;
    this.tvArrivalTime = tvArrivalTime;
    this.tvArrivalTimeR = tvArrivalTimeR;
    this.tvDateTime = tvDateTime;
    this.tvDateTime2 = tvDateTime2;
    this.tvDateTime2R = tvDateTime2R;
    this.tvDateTimeR = tvDateTimeR;
    this.tvDeptTime = tvDeptTime;
    this.tvDeptTimeR = tvDeptTimeR;
    this.tvDuration = tvDuration;
    this.tvDurationR = tvDurationR;
    this.tvHideToolbar = tvHideToolbar;
    this.tvPayTitle = tvPayTitle;
    this.tvTotalFare = tvTotalFare;
    this.tvViewDetails = tvViewDetails;
  }

  /**
   * Returns the outermost LinearLayout, the view a caller adds to a parent or passes to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. The root gets no layout params from a
   * parent until the caller adds it somewhere.
   */
  @NonNull
  public static ToolbarPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build the root's layout params, and
   * attachToParent decides whether the root is also added to it. With attachToParent true, parent
   * must not be null, because addView is called on it.
   */
  @NonNull
  public static ToolbarPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself. As a result the inflater
    // returns the layout root rather than the parent, which is what bind needs to cast.
    View root = inflater.inflate(R.layout.toolbar_payment, parent, false);
    if (attachToParent) {
      // The root is added as the parent's last child before bind runs, so the lookups happen on a
      // view that is already attached.
      parent.addView(root);
    }
    // The lookups start from the freshly inflated root, the same view that getRoot will later
    // return.
    return bind(root);
  }

  /**
   * Works on any view tree built from toolbar_payment, including one inflated as part of a larger
   * layout. It keeps no state, so calling it again on the same tree gives a new binding that
   * refers to the same views.
   */
  @NonNull
  public static ToolbarPaymentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to one shared error path, with id still
    // holding the value that failed. Only running to the end of the block returns a binding.
    missingId: {
      // Ids are checked in the order listed. If both boarding and dropping were absent, the error
      // would name boarding, because it is checked first.
      id = R.id.base_fare;
      // findChildViewById returns a generic type. If the view found under an id is of another
      // class, this assignment throws ClassCastException instead of going to the missing-view
      // path.
      TextView baseFare = ViewBindings.findChildViewById(rootView, id);
      if (baseFare == null) {
        break missingId;
      }

      id = R.id.boarding;
      TextView boarding = ViewBindings.findChildViewById(rootView, id);
      if (boarding == null) {
        break missingId;
      }

      id = R.id.boarding_return;
      TextView boardingReturn = ViewBindings.findChildViewById(rootView, id);
      if (boardingReturn == null) {
        break missingId;
      }

      id = R.id.bus_name;
      TextView busName = ViewBindings.findChildViewById(rootView, id);
      if (busName == null) {
        break missingId;
      }

      id = R.id.bus_name_return;
      TextView busNameReturn = ViewBindings.findChildViewById(rootView, id);
      if (busNameReturn == null) {
        break missingId;
      }

      id = R.id.bus_type;
      TextView busType = ViewBindings.findChildViewById(rootView, id);
      if (busType == null) {
        break missingId;
      }

      id = R.id.bus_type_return;
      TextView busTypeReturn = ViewBindings.findChildViewById(rootView, id);
      if (busTypeReturn == null) {
        break missingId;
      }

      id = R.id.dropping;
      TextView dropping = ViewBindings.findChildViewById(rootView, id);
      if (dropping == null) {
        break missingId;
      }

      id = R.id.dropping_return;
      TextView droppingReturn = ViewBindings.findChildViewById(rootView, id);
      if (droppingReturn == null) {
        break missingId;
      }

      id = R.id.imgSrcDest;
      ImageView imgSrcDest = ViewBindings.findChildViewById(rootView, id);
      if (imgSrcDest == null) {
        break missingId;
      }

      id = R.id.layout_busDetails;
      LinearLayout layoutBusDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusDetails == null) {
        break missingId;
      }

      id = R.id.layout_busDetailsReturn;
      LinearLayout layoutBusDetailsReturn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusDetailsReturn == null) {
        break missingId;
      }

      id = R.id.layout_hide_details;
      LinearLayout layoutHideDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutHideDetails == null) {
        break missingId;
      }

      id = R.id.layout_main_container;
      LinearLayout layoutMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainContainer == null) {
        break missingId;
      }

      id = R.id.layout_netpayable_phonebook;
      LinearLayout layoutNetpayablePhonebook = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetpayablePhonebook == null) {
        break missingId;
      }

      id = R.id.layout_passenger_name_view;
      LinearLayout layoutPassengerNameView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassengerNameView == null) {
        break missingId;
      }

      id = R.id.layout_passenger_name_view_return;
      LinearLayout layoutPassengerNameViewReturn = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassengerNameViewReturn == null) {
        break missingId;
      }

      id = R.id.layout_passengerReturn;
      LinearLayout layoutPassengerReturn = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassengerReturn == null) {
        break missingId;
      }

      id = R.id.layout_payment_details1;
      RelativeLayout layoutPaymentDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentDetails1 == null) {
        break missingId;
      }

      id = R.id.layout_returnJ;
      LinearLayout layoutReturnJ = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnJ == null) {
        break missingId;
      }

      id = R.id.layout_show_details;
      LinearLayout layoutShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowDetails == null) {
        break missingId;
      }

      id = R.id.operator_gst;
      TextView operatorGst = ViewBindings.findChildViewById(rootView, id);
      if (operatorGst == null) {
        break missingId;
      }

      id = R.id.payment_toolbar;
      LinearLayout paymentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentToolbar == null) {
        break missingId;
      }

      id = R.id.rvFareBreakup;
      RecyclerView rvFareBreakup = ViewBindings.findChildViewById(rootView, id);
      if (rvFareBreakup == null) {
        break missingId;
      }

      id = R.id.text_dest;
      TextView textDest = ViewBindings.findChildViewById(rootView, id);
      if (textDest == null) {
        break missingId;
      }

      id = R.id.text_dest_r;
      TextView textDestR = ViewBindings.findChildViewById(rootView, id);
      if (textDestR == null) {
        break missingId;
      }

      id = R.id.text_source;
      TextView textSource = ViewBindings.findChildViewById(rootView, id);
      if (textSource == null) {
        break missingId;
      }

      id = R.id.text_source_r;
      TextView textSourceR = ViewBindings.findChildViewById(rootView, id);
      if (textSourceR == null) {
        break missingId;
      }

      id = R.id.toolbar_header_right_text;
      TextView toolbarHeaderRightText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderRightText == null) {
        break missingId;
      }

      id = R.id.toolbar_header_text_title;
      TextView toolbarHeaderTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderTextTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_image_left;
      ImageView toolbarImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImageLeft == null) {
        break missingId;
      }

      id = R.id.total_payable;
      TextView totalPayable = ViewBindings.findChildViewById(rootView, id);
      if (totalPayable == null) {
        break missingId;
      }

      id = R.id.total_payable_phonebook;
      TextView totalPayablePhonebook = ViewBindings.findChildViewById(rootView, id);
      if (totalPayablePhonebook == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime_r;
      TextView tvArrivalTimeR = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTimeR == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDateTime2;
      TextView tvDateTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime2 == null) {
        break missingId;
      }

      id = R.id.tvDateTime2_r;
      TextView tvDateTime2R = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime2R == null) {
        break missingId;
      }

      id = R.id.tvDateTime_r;
      TextView tvDateTimeR = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeR == null) {
        break missingId;
      }

      id = R.id.tvDeptTime;
      TextView tvDeptTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptTime == null) {
        break missingId;
      }

      id = R.id.tvDeptTime_r;
      TextView tvDeptTimeR = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptTimeR == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDuration_r;
      TextView tvDurationR = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationR == null) {
        break missingId;
      }

      id = R.id.tvHideToolbar;
      TextView tvHideToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvHideToolbar == null) {
        break missingId;
      }

      id = R.id.tvPayTitle;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalFare;
      TextView tvTotalFare = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFare == null) {
        break missingId;
      }

      id = R.id.tvViewDetails;
      TextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // Reached only when all forty-seven lookups have found a view.
      return new ToolbarPaymentBinding((LinearLayout) rootView, baseFare, boarding, boardingReturn,
          busName, busNameReturn, busType, busTypeReturn, dropping, droppingReturn, imgSrcDest,
          layoutBusDetails, layoutBusDetailsReturn, layoutHideDetails, layoutMainContainer,
          layoutNetpayablePhonebook, layoutPassengerNameView, layoutPassengerNameViewReturn,
          layoutPassengerReturn, layoutPaymentDetails1, layoutReturnJ, layoutShowDetails,
          operatorGst, paymentToolbar, rvFareBreakup, textDest, textDestR, textSource, textSourceR,
          toolbarHeaderRightText, toolbarHeaderTextTitle, toolbarImageLeft, totalPayable,
          totalPayablePhonebook, tvArrivalTime, tvArrivalTimeR, tvDateTime, tvDateTime2,
          tvDateTime2R, tvDateTimeR, tvDeptTime, tvDeptTimeR, tvDuration, tvDurationR,
          tvHideToolbar, tvPayTitle, tvTotalFare, tvViewDetails);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with a missing view.
    // The message is the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
