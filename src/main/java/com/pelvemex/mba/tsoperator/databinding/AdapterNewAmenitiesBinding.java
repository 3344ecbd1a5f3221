/*
 * Binds a section layout with a title, two RecyclerViews and an amenities label under a
 * ConstraintLayout root. bind finds the four children in declared order and either returns a
 * holder with all of them or throws for the first one missing. inflate creates the tree and
 * delegates to bind. The RecyclerViews are exposed as they are, and no adapter or layout manager
 * is set on them here.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class AdapterNewAmenitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView detailsRV;

  @NonNull
  public final RecyclerView otherAmenitiesRV;

  @NonNull
  public final AppCompatTextView otherAmenitiesTV;

  @NonNull
  public final AppCompatTextView titleTV;

  private AdapterNewAmenitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView detailsRV, @NonNull RecyclerView otherAmenitiesRV,
      @NonNull AppCompatTextView otherAmenitiesTV, @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.detailsRV = detailsRV;
    this.otherAmenitiesRV = otherAmenitiesRV;
    this.otherAmenitiesTV = otherAmenitiesTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; use the three-argument
    // form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind gets the section root in
    // both cases.
    View root = inflater.inflate(R.layout.adapter_new_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewAmenitiesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Example: if a layout lacks otherAmenitiesRV, the search stops after detailsRV succeeds and
    // leaves id at R.id.otherAmenitiesRV, so the exception names that resource.
    missingId: {
      id = R.id.detailsRV;
      RecyclerView detailsRV = ViewBindings.findChildViewById(rootView, id);
      if (detailsRV == null) {
        break missingId;
      }

      id = R.id.otherAmenitiesRV;
      RecyclerView otherAmenitiesRV = ViewBindings.findChildViewById(rootView, id);
      if (otherAmenitiesRV == null) {
        break missingId;
      }

      id = R.id.otherAmenitiesTV;
      AppCompatTextView otherAmenitiesTV = ViewBindings.findChildViewById(rootView, id);
      if (otherAmenitiesTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new AdapterNewAmenitiesBinding((ConstraintLayout) rootView, detailsRV, otherAmenitiesRV,
          otherAmenitiesTV, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
