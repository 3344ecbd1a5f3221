/*
 * Holds typed references to the views of the child_passengers_booking layout, whose root must be a
 * CardView. Both inflate overloads funnel into bind, which looks up three TextViews by id and
 * builds the holder. Every field is therefore non-null once an instance exists, and if any lookup
 * fails, bind throws instead of returning a partial object.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildPassengersBookingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvPnr;

  @NonNull
  public final TextView tvSeatNo;

  private ChildPassengersBookingBinding(@NonNull CardView rootView,
      @NonNull TextView tvPassengerName, @NonNull TextView tvPnr, @NonNull TextView tvSeatNo) {
    this.rootView = rootView;
    this.tvPassengerName = tvPassengerName;
    this.tvPnr = tvPnr;
    this.tvSeatNo = tvSeatNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildPassengersBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildPassengersBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching. Attaching is done
    // below only when asked, so a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.child_passengers_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildPassengersBookingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id still
    // names the first missing view; with tvPnr absent, the message ends in id/tvPnr.
    missingId: {
      id = R.id.tvPassengerName;
      TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      id = R.id.tvPnr;
      TextView tvPnr = ViewBindings.findChildViewById(rootView, id);
      if (tvPnr == null) {
        break missingId;
      }

      id = R.id.tvSeatNo;
      TextView tvSeatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatNo == null) {
        break missingId;
      }

      return new ChildPassengersBookingBinding((CardView) rootView, tvPassengerName, tvPnr,
          tvSeatNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
