/*
 * Binds the child_layout_promotion_type layout. The ConstraintLayout root doubles as
 * childLayoutPromotionType, and four children (a plain View, a RadioButton and two text views) are
 * resolved by id. Both inflate overloads produce the view tree and pass its root to bind. bind
 * checks the children in the order emptyView, radioPromotionCoupon, tvPromotionCouponCode,
 * tvPromotionDetails and throws on the first absent one. Callers that already hold an inflated
 * view can call bind directly.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildLayoutPromotionTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout childLayoutPromotionType;

  /**
   * Typed only as View, so a widget of any class with the emptyView id satisfies the lookup.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final RadioButton radioPromotionCoupon;

  @NonNull
  public final TextView tvPromotionCouponCode;

  @NonNull
  public final TextView tvPromotionDetails;

  private ChildLayoutPromotionTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout childLayoutPromotionType, @NonNull View emptyView,
      @NonNull RadioButton radioPromotionCoupon, @NonNull TextView tvPromotionCouponCode,
      @NonNull TextView tvPromotionDetails) {
    this.rootView = rootView;
    this.childLayoutPromotionType = childLayoutPromotionType;
    this.emptyView = emptyView;
    this.radioPromotionCoupon = radioPromotionCoupon;
    this.tvPromotionCouponCode = tvPromotionCouponCode;
    this.tvPromotionDetails = tvPromotionDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildLayoutPromotionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildLayoutPromotionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; passing parent still
    // lets it build matching layout params.
    View root = inflater.inflate(R.layout.child_layout_promotion_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildLayoutPromotionTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so it is never reported missing. A root
      // that is not a ConstraintLayout fails here with ClassCastException before any id check.
      ConstraintLayout childLayoutPromotionType = (ConstraintLayout) rootView;

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.radioPromotionCoupon;
      RadioButton radioPromotionCoupon = ViewBindings.findChildViewById(rootView, id);
      if (radioPromotionCoupon == null) {
        break missingId;
      }

      id = R.id.tvPromotionCouponCode;
      TextView tvPromotionCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionCouponCode == null) {
        break missingId;
      }

      id = R.id.tvPromotionDetails;
      TextView tvPromotionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionDetails == null) {
        break missingId;
      }

      return new ChildLayoutPromotionTypeBinding((ConstraintLayout) rootView,
          childLayoutPromotionType, emptyView, radioPromotionCoupon, tvPromotionCouponCode,
          tvPromotionDetails);
    }
    // id still holds the value set just before the failed lookup. If radioPromotionCoupon is
    // absent, the message names :id/radioPromotionCoupon even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
