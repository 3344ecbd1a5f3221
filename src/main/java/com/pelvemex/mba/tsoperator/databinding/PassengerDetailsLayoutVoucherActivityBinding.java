/*
 * Binds passenger_details_layout_voucher_activity, a LinearLayout holding six TextViews, so
 * callers read and set them through fields instead of searching by id. inflate creates the tree
 * and defers to bind. bind checks each TextView in turn and either builds the binding or throws an
 * exception naming the first missing id.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

/**
 * A view binding for the passenger_details_layout_voucher_activity.xml
 *
 */

public final class PassengerDetailsLayoutVoucherActivityBinding implements ViewBinding {
  /**
   * Kept so getRoot returns the same view the six children were found under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvPassengerAge;

  @NonNull
  public final TextView tvPassengerFullName;

  @NonNull
  public final TextView tvPassengerNameHeading;

  @NonNull
  public final TextView tvSeatHeading;

  @NonNull
  public final TextView tvSeatNumber;

  /**
   * Reached only from bind, after every child lookup has returned non-null, which keeps the
   * NonNull annotations on the fields true.
   */
  private PassengerDetailsLayoutVoucherActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAge, @NonNull TextView tvPassengerAge,
      @NonNull TextView tvPassengerFullName, @NonNull TextView tvPassengerNameHeading,
      @NonNull TextView tvSeatHeading, @NonNull TextView tvSeatNumber) {
    this.rootView = rootView;
    this.tvAge = tvAge;
    this.tvPassengerAge = tvPassengerAge;
    this.tvPassengerFullName = tvPassengerFullName;
    this.tvPassengerNameHeading = tvPassengerNameHeading;
    this.tvSeatHeading = tvSeatHeading;
    this.tvSeatNumber = tvSeatNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerDetailsLayoutVoucherActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a result that has no container layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerDetailsLayoutVoucherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false, so the returned view is the layout root.
    // Adding it to parent afterwards is why parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.passenger_details_layout_voucher_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerDetailsLayoutVoucherActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all six failure cases. A break jumps past the return to
    // the throw below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvPassengerAge;
      TextView tvPassengerAge = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerAge == null) {
        break missingId;
      }

      id = R.id.tvPassengerFullName;
      TextView tvPassengerFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerFullName == null) {
        break missingId;
      }

      id = R.id.tvPassengerNameHeading;
      TextView tvPassengerNameHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerNameHeading == null) {
        break missingId;
      }

      id = R.id.tvSeatHeading;
      TextView tvSeatHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatHeading == null) {
        break missingId;
      }

      id = R.id.tvSeatNumber;
      TextView tvSeatNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatNumber == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException rather than
      // the missing-view error.
      return new PassengerDetailsLayoutVoucherActivityBinding((LinearLayout) rootView, tvAge,
          tvPassengerAge, tvPassengerFullName, tvPassengerNameHeading, tvSeatHeading, tvSeatNumber);
    }
    // For example, if tvSeatNumber is absent, the first five lookups succeed, id holds
    // R.id.tvSeatNumber, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
