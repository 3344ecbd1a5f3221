/*
 * Gives typed access to the coach seat-layout views: an info image, upper and lower seat
 * containers and a linear container, all under a ConstraintLayout root. inflate creates the tree
 * from layout_coach and passes its root to bind. bind looks up the four children in a fixed order
 * and throws on the first one absent. The holder is immutable once built.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class LayoutCoachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final RelativeLayout layoutSeatUpper;

  @NonNull
  public final RelativeLayout layoutSeatlower;

  @NonNull
  public final LinearLayout seatlayoutLinear;

  private LayoutCoachBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgInfo,
      @NonNull RelativeLayout layoutSeatUpper, @NonNull RelativeLayout layoutSeatlower,
      @NonNull LinearLayout seatlayoutLinear) {
    this.rootView = rootView;
    this.imgInfo = imgInfo;
    this.layoutSeatUpper = layoutSeatUpper;
    this.layoutSeatlower = layoutSeatlower;
    this.seatlayoutLinear = seatlayoutLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to an explicit addView, so the returned root is always the
    // ConstraintLayout that bind needs. When attachToParent is false, the view comes back
    // unattached for the caller to add.
    View root = inflater.inflate(R.layout.layout_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order img_info, layoutSeatUpper, layoutSeatlower, seatlayout_linear,
   * and only the first missing one is reported. For example, if both seat containers are absent,
   * the message names layoutSeatUpper.
   */
  @NonNull
  public static LayoutCoachBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.layoutSeatUpper;
      RelativeLayout layoutSeatUpper = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeatUpper == null) {
        break missingId;
      }

      id = R.id.layoutSeatlower;
      RelativeLayout layoutSeatlower = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeatlower == null) {
        break missingId;
      }

      id = R.id.seatlayout_linear;
      LinearLayout seatlayoutLinear = ViewBindings.findChildViewById(rootView, id);
      if (seatlayoutLinear == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException after
      // all lookups succeeded.
      return new LayoutCoachBinding((ConstraintLayout) rootView, imgInfo, layoutSeatUpper,
          layoutSeatlower, seatlayoutLinear);
    }
    // The message carries the full resource name of the failing id, such as one ending in
    // id/seatlayout_linear when only that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
