/*
 * Binds the fragment_future layout: a LinearLayout root with an inner LinearLayout, a RecyclerView
 * of bookings and a TextView for the no-bookings case. The inflate overloads inflate the layout
 * and pass its root to bind, which resolves the three children in a fixed order and throws with
 * the first missing id's resource name. It uses the same RecyclerView and TextView ids as
 * FragmentCancelledBinding and differs only in the inner layout id main_layout_future.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class FragmentFutureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayoutFuture;

  @NonNull
  public final RecyclerView rvFutureBooking;

  @NonNull
  public final TextView tvNoBookingFound;

  private FragmentFutureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayoutFuture, @NonNull RecyclerView rvFutureBooking,
      @NonNull TextView tvNoBookingFound) {
    this.rootView = rootView;
    this.mainLayoutFuture = mainLayoutFuture;
    this.rvFutureBooking = rvFutureBooking;
    this.tvNoBookingFound = tvNoBookingFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFutureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_future, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFutureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The first missing id wins: if main_layout_future is present but rvFutureBooking is not,
      // rvFutureBooking is the id reported.
      id = R.id.main_layout_future;
      LinearLayout mainLayoutFuture = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutFuture == null) {
        break missingId;
      }

      id = R.id.rvFutureBooking;
      RecyclerView rvFutureBooking = ViewBindings.findChildViewById(rootView, id);
      if (rvFutureBooking == null) {
        break missingId;
      }

      id = R.id.tvNoBookingFound;
      TextView tvNoBookingFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBookingFound == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException.
      return new FragmentFutureBinding((LinearLayout) rootView, mainLayoutFuture, rvFutureBooking,
          tvNoBookingFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
