/*
 * Binds the views of the fragment_bus_amenities layout: a RelativeLayout root holding an
 * empty-state LinearLayout, an included progress bar, a RecyclerView and a TextView. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. Every field is final and set once by
 * the private constructor, so an instance exists only after every view was found.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class FragmentBusAmenitiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutNoAmenities;

  /**
   * Nested binding for the included progress bar layout, built from the view found under
   * R.id.progress_bar rather than holding that view directly.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvBusAmenities;

  @NonNull
  public final TextView textInfo;

  private FragmentBusAmenitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutNoAmenities, @NonNull LayoutProgressBarBinding progressBar,
      @NonNull RecyclerView rvBusAmenities, @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.layoutNoAmenities = layoutNoAmenities;
    this.progressBar = progressBar;
    this.rvBusAmenities = rvBusAmenities;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below; passing
    // parent still lets the inflater build layout params for the root. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_bus_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusAmenitiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_no_amenities;
      LinearLayout layoutNoAmenities = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoAmenities == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Binding the included layout checks its own children and can throw before the remaining
      // lookups here run.
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.rvBusAmenities;
      RecyclerView rvBusAmenities = ViewBindings.findChildViewById(rootView, id);
      if (rvBusAmenities == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentBusAmenitiesBinding((RelativeLayout) rootView, layoutNoAmenities,
          binding_progressBar, rvBusAmenities, textInfo);
    }
    // Reached only through a break, with id still holding the failed lookup; if text_info is
    // absent, for example, the message ends with a name of the form package:id/text_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
