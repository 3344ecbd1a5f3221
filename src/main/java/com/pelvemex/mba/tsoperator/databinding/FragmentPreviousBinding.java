/*
 * Binds the three views of R.layout.fragment_previous: a container LinearLayout, a RecyclerView
 * and a TextView. The inflate overloads build the tree and pass its root to bind, which looks the
 * children up in order and throws a NullPointerException naming the first id it cannot find.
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

public final class FragmentPreviousBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayoutPrevious;

  @NonNull
  public final RecyclerView rvFutureBooking;

  @NonNull
  public final TextView tvNoBookingFound;

  private FragmentPreviousBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayoutPrevious, @NonNull RecyclerView rvFutureBooking,
      @NonNull TextView tvNoBookingFound) {
    this.rootView = rootView;
    this.mainLayoutPrevious = mainLayoutPrevious;
    this.rvFutureBooking = rvFutureBooking;
    this.tvNoBookingFound = tvNoBookingFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching happens in the next step, so
    // the view returned is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_previous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviousBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break from any failed lookup skips the return and falls to the throw, while id keeps the
    // failed id for the message.
    missingId: {
      id = R.id.main_layout_previous;
      LinearLayout mainLayoutPrevious = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutPrevious == null) {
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

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException
      // once all three children are found.
      return new FragmentPreviousBinding((LinearLayout) rootView, mainLayoutPrevious, rvFutureBooking,
          tvNoBookingFound);
    }
    // For instance, if only tvNoBookingFound is absent, the first two lookups pass, id is
    // R.id.tvNoBookingFound, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
