/*
 * Holds typed references to the five text views of the child_passengers layout under a
 * LinearLayout root. Either inflate overload builds the view tree and hands its root to bind, and
 * bind may also wrap a view inflated elsewhere. bind resolves age, gender, name, number and seat
 * in that order and returns a binding only once all five are found, so its fields are never null.
 * Otherwise it throws naming the first id that is absent.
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

public final class ChildPassengersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPassengerAge;

  @NonNull
  public final TextView tvPassengerGender;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvPassengerNumber;

  @NonNull
  public final TextView tvPassengerSeat;

  private ChildPassengersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPassengerAge, @NonNull TextView tvPassengerGender,
      @NonNull TextView tvPassengerName, @NonNull TextView tvPassengerNumber,
      @NonNull TextView tvPassengerSeat) {
    this.rootView = rootView;
    this.tvPassengerAge = tvPassengerAge;
    this.tvPassengerGender = tvPassengerGender;
    this.tvPassengerName = tvPassengerName;
    this.tvPassengerNumber = tvPassengerNumber;
    this.tvPassengerSeat = tvPassengerSeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildPassengersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because it is not asked to attach. Attaching is done by
    // hand so bind still receives that root and not parent.
    View root = inflater.inflate(R.layout.child_passengers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildPassengersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup sets id before it runs, so a break leaves id naming the failed view. If
    // tvPassengerName and tvPassengerSeat are both absent, the error names only tvPassengerName.
    missingId: {
      id = R.id.tvPassengerAge;
      TextView tvPassengerAge = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerAge == null) {
        break missingId;
      }

      id = R.id.tvPassengerGender;
      TextView tvPassengerGender = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerGender == null) {
        break missingId;
      }

      id = R.id.tvPassengerName;
      TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      id = R.id.tvPassengerNumber;
      TextView tvPassengerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerNumber == null) {
        break missingId;
      }

      id = R.id.tvPassengerSeat;
      TextView tvPassengerSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerSeat == null) {
        break missingId;
      }

      return new ChildPassengersBinding((LinearLayout) rootView, tvPassengerAge, tvPassengerGender,
          tvPassengerName, tvPassengerNumber, tvPassengerSeat);
    }
    // The message reads Missing required view with ID: followed by the full resource name, for
    // example ending in :id/tvPassengerSeat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
