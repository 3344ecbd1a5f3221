/*
 * Holds direct references to the views of the layout_single_seat_view layout so callers avoid
 * repeated lookups. Either inflate method builds the view tree and hands its root to bind. bind
 * looks up eight required descendants in a fixed order and returns an instance only when all of
 * them exist; otherwise it throws a NullPointerException naming the first missing ID. Every field
 * is final and set once by the private constructor, so an instance always reflects the tree it was
 * bound to. The root must be a ConstraintLayout or the cast in bind fails.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class LayoutSingleSeatViewBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree, returned by getRoot; kept private so callers reach the tree
   * only through getRoot and the public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout layoutSeatUpper;

  @NonNull
  public final RelativeLayout layoutSeatlower;

  @NonNull
  public final AppCompatTextView lowerTitleTV;

  /**
   * A nested ConstraintLayout found below the root by ID, so it is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout seatlayout;

  @NonNull
  public final ImageView steeringIV;

  @NonNull
  public final LinearLayoutCompat steeringLowerLayout;

  @NonNull
  public final LinearLayoutCompat steeringUpperLayout;

  @NonNull
  public final AppCompatTextView upperTitleTV;

  private LayoutSingleSeatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layoutSeatUpper, @NonNull RelativeLayout layoutSeatlower,
      @NonNull AppCompatTextView lowerTitleTV, @NonNull ConstraintLayout seatlayout,
      @NonNull ImageView steeringIV, @NonNull LinearLayoutCompat steeringLowerLayout,
      @NonNull LinearLayoutCompat steeringUpperLayout, @NonNull AppCompatTextView upperTitleTV) {
    this.rootView = rootView;
    this.layoutSeatUpper = layoutSeatUpper;
    this.layoutSeatlower = layoutSeatlower;
    this.lowerTitleTV = lowerTitleTV;
    this.seatlayout = seatlayout;
    this.steeringIV = steeringIV;
    this.steeringLowerLayout = steeringLowerLayout;
    this.steeringUpperLayout = steeringUpperLayout;
    this.upperTitleTV = upperTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleSeatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleSeatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater only uses parent for layout parameters
    // and attaching is left to the addView below. Passing true here as well would add the view
    // twice and addView would throw. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_single_seat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleSeatViewBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    missingId: {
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

      id = R.id.lowerTitleTV;
      AppCompatTextView lowerTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (lowerTitleTV == null) {
        break missingId;
      }

      id = R.id.seatlayout;
      ConstraintLayout seatlayout = ViewBindings.findChildViewById(rootView, id);
      if (seatlayout == null) {
        break missingId;
      }

      id = R.id.steeringIV;
      ImageView steeringIV = ViewBindings.findChildViewById(rootView, id);
      if (steeringIV == null) {
        break missingId;
      }

      id = R.id.steeringLowerLayout;
      LinearLayoutCompat steeringLowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (steeringLowerLayout == null) {
        break missingId;
      }

      id = R.id.steeringUpperLayout;
      LinearLayoutCompat steeringUpperLayout = ViewBindings.findChildViewById(rootView, id);
      if (steeringUpperLayout == null) {
        break missingId;
      }

      id = R.id.upperTitleTV;
      AppCompatTextView upperTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (upperTitleTV == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LayoutSingleSeatViewBinding((ConstraintLayout) rootView, layoutSeatUpper,
          layoutSeatlower, lowerTitleTV, seatlayout, steeringIV, steeringLowerLayout,
          steeringUpperLayout, upperTitleTV);
    }
    // Example: if layoutSeatUpper and layoutSeatlower are found but lowerTitleTV is not, id still
    // equals R.id.lowerTitleTV, and the message ends with its full resource name, such as
    // com.pelvemex.mba.tsoperator:id/lowerTitleTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
