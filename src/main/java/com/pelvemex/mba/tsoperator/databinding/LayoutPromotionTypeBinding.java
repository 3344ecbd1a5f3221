/*
 * Binds a layout rooted in a ConstraintLayout to four children: a LinearLayout, a RecyclerView and
 * two TextViews. inflate loads the layout and hands the root to bind. bind looks up each id in
 * turn, stops at the first absent one and throws a NullPointerException naming it. Only a complete
 * set reaches the private constructor, and no nested bindings are involved.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class LayoutPromotionTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appliedCouponLinearLayout;

  @NonNull
  public final RecyclerView rvPromotionCouponsNew;

  @NonNull
  public final TextView tvApplied;

  @NonNull
  public final TextView tvPromotionCouponCode;

  /**
   * Stores references only; bind has already checked that each one is present.
   */
  private LayoutPromotionTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appliedCouponLinearLayout,
      @NonNull RecyclerView rvPromotionCouponsNew, @NonNull TextView tvApplied,
      @NonNull TextView tvPromotionCouponCode) {
    this.rootView = rootView;
    this.appliedCouponLinearLayout = appliedCouponLinearLayout;
    this.rvPromotionCouponsNew = rvPromotionCouponsNew;
    this.tvApplied = tvApplied;
    this.tvPromotionCouponCode = tvPromotionCouponCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromotionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromotionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so bind always receives the layout root and never
    // the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.layout_promotion_type, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException after
   * all lookups succeed.
   */
  @NonNull
  public static LayoutPromotionTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent. With both tvApplied and
      // tvPromotionCouponCode missing, the message names tvApplied.
      id = R.id.appliedCouponLinearLayout;
      LinearLayout appliedCouponLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (appliedCouponLinearLayout == null) {
        break missingId;
      }

      id = R.id.rvPromotionCouponsNew;
      RecyclerView rvPromotionCouponsNew = ViewBindings.findChildViewById(rootView, id);
      if (rvPromotionCouponsNew == null) {
        break missingId;
      }

      id = R.id.tvApplied;
      TextView tvApplied = ViewBindings.findChildViewById(rootView, id);
      if (tvApplied == null) {
        break missingId;
      }

      id = R.id.tvPromotionCouponCode;
      TextView tvPromotionCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionCouponCode == null) {
        break missingId;
      }

      // All four views were found, and the root is cast to match the rootView field and getRoot's
      // return type.
      return new LayoutPromotionTypeBinding((ConstraintLayout) rootView,
          appliedCouponLinearLayout, rvPromotionCouponsNew, tvApplied, tvPromotionCouponCode);
    }
    // id still holds the failed lookup's id, which getResourceName expands into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
