/*
 * Binds the child_booking_list layout, a CardView root containing a Button, an ImageView, a
 * LinearLayout and two TextViews, to typed final fields. The inflate overloads build the tree from
 * the layout resource and end in bind. bind checks for each of the five children and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildBookingListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnRateUs;

  @NonNull
  public final ImageView imgDetails;

  @NonNull
  public final LinearLayout layoutBooking;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOriginDest;

  private ChildBookingListBinding(@NonNull CardView rootView, @NonNull Button btnRateUs,
      @NonNull ImageView imgDetails, @NonNull LinearLayout layoutBooking, @NonNull TextView tvDate,
      @NonNull TextView tvOriginDest) {
    this.rootView = rootView;
    this.btnRateUs = btnRateUs;
    this.imgDetails = imgDetails;
    this.layoutBooking = layoutBooking;
    this.tvDate = tvDate;
    this.tvOriginDest = tvOriginDest;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the later addView is what attaches the view, so
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.child_booking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildBookingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRateUs;
      Button btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      // The field imgDetails is read from the id img_details, and layoutBooking from
      // layout_booking. Renaming either id in the layout changes these lookups, not the field
      // names.
      id = R.id.img_details;
      ImageView imgDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgDetails == null) {
        break missingId;
      }

      id = R.id.layout_booking;
      LinearLayout layoutBooking = ViewBindings.findChildViewById(rootView, id);
      if (layoutBooking == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOriginDest;
      TextView tvOriginDest = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginDest == null) {
        break missingId;
      }

      return new ChildBookingListBinding((CardView) rootView, btnRateUs, imgDetails, layoutBooking,
          tvDate, tvOriginDest);
    }
    // This is reached only by a break. getResourceName turns the failing int id into its full
    // resource name for the message; for example, a missing tvDate is reported by the name of
    // R.id.tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
