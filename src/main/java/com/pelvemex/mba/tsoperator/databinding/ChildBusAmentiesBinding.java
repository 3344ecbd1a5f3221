/*
 * Binds the child_bus_amenties layout, whose LinearLayout root holds an ImageView and a TextView.
 * bind looks up the two children by id and exposes the root twice, once through getRoot and once
 * as rootID. Both refer to the same object.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildBusAmentiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAmenities;

  /**
   * rootID is not a child view: bind fills it with the root itself, so changes made through rootID
   * and through getRoot act on one view.
   */
  @NonNull
  public final LinearLayout rootID;

  @NonNull
  public final TextView tvAmenities;

  private ChildBusAmentiesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAmenities, @NonNull LinearLayout rootID,
      @NonNull TextView tvAmenities) {
    this.rootView = rootView;
    this.imgAmenities = imgAmenities;
    this.rootID = rootID;
    this.tvAmenities = tvAmenities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildBusAmentiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildBusAmentiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, then added with addView only when asked, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.child_bus_amenties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildBusAmentiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_amenities;
      ImageView imgAmenities = ViewBindings.findChildViewById(rootView, id);
      if (imgAmenities == null) {
        break missingId;
      }

      // rootID is taken from the root itself rather than searched for, so no missing-id check
      // applies to it. The cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout rootID = (LinearLayout) rootView;

      id = R.id.tv_amenities;
      TextView tvAmenities = ViewBindings.findChildViewById(rootView, id);
      if (tvAmenities == null) {
        break missingId;
      }

      return new ChildBusAmentiesBinding((LinearLayout) rootView, imgAmenities, rootID,
          tvAmenities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
