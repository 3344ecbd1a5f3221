/*
 * Binds the fragment_cancelled layout: a LinearLayout root containing an inner LinearLayout, a
 * booking RecyclerView and a no-bookings TextView. Inflating goes through bind, which checks the
 * three children in order and stops at the first one missing, throwing with its resource name. The
 * RecyclerView and TextView ids are the same ones FragmentFutureBinding looks up; each lookup
 * searches only under the root it is given, so the two layouts do not interfere.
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

public final class FragmentCancelledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayoutCancelled;

  @NonNull
  public final RecyclerView rvFutureBooking;

  @NonNull
  public final TextView tvNoBookingFound;

  private FragmentCancelledBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayoutCancelled, @NonNull RecyclerView rvFutureBooking,
      @NonNull TextView tvNoBookingFound) {
    this.rootView = rootView;
    this.mainLayoutCancelled = mainLayoutCancelled;
    this.rvFutureBooking = rvFutureBooking;
    this.tvNoBookingFound = tvNoBookingFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attaching and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching, then add manually; attachToParent true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.fragment_cancelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelledBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if main_layout_cancelled and tvNoBookingFound are both
      // missing, only main_layout_cancelled is reported.
      id = R.id.main_layout_cancelled;
      LinearLayout mainLayoutCancelled = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutCancelled == null) {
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

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentCancelledBinding((LinearLayout) rootView, mainLayoutCancelled,
          rvFutureBooking, tvNoBookingFound);
    }
    // id still holds the failed lookup here, because the block only falls through by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
