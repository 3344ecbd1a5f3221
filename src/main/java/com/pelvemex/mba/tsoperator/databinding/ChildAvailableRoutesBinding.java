/*
 * Binds the child_available_routes layout, whose root is a CardView, and exposes twenty required
 * children as final typed fields: two buttons, three layouts and fifteen text views. Instances are
 * built only through bind, which callers reach directly or from either inflate overload. bind
 * resolves all twenty children before the constructor runs, so an instance never has a null field.
 * A layout missing any of the ids fails as soon as it is bound, not when a field is first used.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildAvailableRoutesBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a CardView, the type that bind casts the inflated
   * root to.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnBusTracking;

  @NonNull
  public final Button btnReschedule;

  @NonNull
  public final LinearLayout layoutBookingTime;

  /**
   * This is the only RelativeLayout field, so a view of another type under layout_discount fails
   * when bind assigns it.
   */
  @NonNull
  public final RelativeLayout layoutDiscount;

  @NonNull
  public final LinearLayout layoutRoute;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvAvailableSeats;

  @NonNull
  public final TextView tvBookingAvailability;

  @NonNull
  public final TextView tvBusType;

  @NonNull
  public final TextView tvDeptTime;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscountPercent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFare;

  @NonNull
  public final TextView tvFarePrice;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSocial;

  @NonNull
  public final TextView tvSocial2;

  @NonNull
  public final TextView tvTaxStatus;

  /**
   * The constructor is private, so every instance has passed the twenty null checks in bind.
   * Fifteen arguments share the type TextView, so a swapped pair would still compile but attach
   * the wrong views to the fields.
   */
  private ChildAvailableRoutesBinding(@NonNull CardView rootView, @NonNull Button btnBusTracking,
      @NonNull Button btnReschedule, @NonNull LinearLayout layoutBookingTime,
      @NonNull RelativeLayout layoutDiscount, @NonNull LinearLayout layoutRoute, @NonNull TextView tv,
      @NonNull TextView tvArrivalTime, @NonNull TextView tvAvailableSeats,
      @NonNull TextView tvBookingAvailability, @NonNull TextView tvBusType,
      @NonNull TextView tvDeptTime, @NonNull TextView tvDescription,
      @NonNull TextView tvDiscountPercent, @NonNull TextView tvDuration, @NonNull TextView tvFare,
      @NonNull TextView tvFarePrice, @NonNull TextView tvNumber, @NonNull TextView tvSocial,
      @NonNull TextView tvSocial2, @NonNull TextView tvTaxStatus) {
    this.rootView = rootView;
    this.btnBusTracking = btnBusTracking;
    this.btnReschedule = btnReschedule;
    this.layoutBookingTime = layoutBookingTime;
    this.layoutDiscount = layoutDiscount;
    this.layoutRoute = layoutRoute;
    this.tv = tv;
    this.tvArrivalTime = tvArrivalTime;
    this.tvAvailableSeats = tvAvailableSeats;
    this.tvBookingAvailability = tvBookingAvailability;
    this.tvBusType = tvBusType;
    this.tvDeptTime = tvDeptTime;
    this.tvDescription = tvDescription;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvDuration = tvDuration;
    this.tvFare = tvFare;
    this.tvFarePrice = tvFarePrice;
    this.tvNumber = tvNumber;
    this.tvSocial = tvSocial;
    this.tvSocial2 = tvSocial2;
    this.tvTaxStatus = tvTaxStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAvailableRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAvailableRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's root rather than parent,
    // which bind needs for its CardView cast. Attaching happens on the next lines, and parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.child_available_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAvailableRoutesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twenty lookups run in the order of the fields, and each stores its id first. The first null
    // breaks out of the block with id still holding that id, so only one missing view is reported
    // per failure. For example, if tvFare and tvTaxStatus were both absent, only tvFare would be
    // named. Once tvFare is present, the next bind would report tvTaxStatus.
    missingId: {
      id = R.id.btnBusTracking;
      Button btnBusTracking = ViewBindings.findChildViewById(rootView, id);
      if (btnBusTracking == null) {
        break missingId;
      }

      id = R.id.btnReschedule;
      Button btnReschedule = ViewBindings.findChildViewById(rootView, id);
      if (btnReschedule == null) {
        break missingId;
      }

      id = R.id.layoutBookingTime;
      LinearLayout layoutBookingTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookingTime == null) {
        break missingId;
      }

      // The resource id here uses underscores while the field is camel case, so searching for the
      // field name alone will not find this id in the layout.
      id = R.id.layout_discount;
      RelativeLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layout_route;
      LinearLayout layoutRoute = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoute == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvAvailableSeats;
      TextView tvAvailableSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableSeats == null) {
        break missingId;
      }

      id = R.id.tvBookingAvailability;
      TextView tvBookingAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingAvailability == null) {
        break missingId;
      }

      id = R.id.tvBusType;
      TextView tvBusType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusType == null) {
        break missingId;
      }

      id = R.id.tvDeptTime;
      TextView tvDeptTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptTime == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercent;
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvFare;
      TextView tvFare = ViewBindings.findChildViewById(rootView, id);
      if (tvFare == null) {
        break missingId;
      }

      id = R.id.tvFarePrice;
      TextView tvFarePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFarePrice == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSocial;
      TextView tvSocial = ViewBindings.findChildViewById(rootView, id);
      if (tvSocial == null) {
        break missingId;
      }

      id = R.id.tvSocial2;
      TextView tvSocial2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSocial2 == null) {
        break missingId;
      }

      id = R.id.tvTaxStatus;
      TextView tvTaxStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxStatus == null) {
        break missingId;
      }

      // The CardView cast assumes child_available_routes has a CardView root. The arguments follow
      // the constructor's order exactly, and because most of them are TextView, a swap would
      // compile and bind the wrong views without any error.
      return new ChildAvailableRoutesBinding((CardView) rootView, btnBusTracking, btnReschedule,
          layoutBookingTime, layoutDiscount, layoutRoute, tv, tvArrivalTime, tvAvailableSeats,
          tvBookingAvailability, tvBusType, tvDeptTime, tvDescription, tvDiscountPercent,
          tvDuration, tvFare, tvFarePrice, tvNumber, tvSocial, tvSocial2, tvTaxStatus);
    }
    // Reached only through a break. getResourceName turns the saved id into a name such as
    // package:id/tvFare, which is appended to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
