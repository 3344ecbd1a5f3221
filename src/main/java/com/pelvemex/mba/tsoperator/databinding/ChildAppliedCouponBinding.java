/*
 * Binds the child_applied_coupon layout: a LinearLayout root with five required children, namely
 * two nested LinearLayouts, an image view and two text views. bind finds each child in turn and
 * calls the private constructor only once all five are present, so each field is final and
 * non-null. Both inflate overloads finish by calling bind on a freshly inflated root.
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

public final class ChildAppliedCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id btnRemoveCoupon must be a LinearLayout in the
   * layout; a different widget type at that id fails when bind assigns it.
   */
  @NonNull
  public final LinearLayout btnRemoveCoupon;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final LinearLayout layoutAppliedCoupon;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvCouponPrice;

  private ChildAppliedCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnRemoveCoupon, @NonNull ImageView imgRemove,
      @NonNull LinearLayout layoutAppliedCoupon, @NonNull TextView tvCouponCode,
      @NonNull TextView tvCouponPrice) {
    this.rootView = rootView;
    this.btnRemoveCoupon = btnRemoveCoupon;
    this.imgRemove = imgRemove;
    this.layoutAppliedCoupon = layoutAppliedCoupon;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponPrice = tvCouponPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAppliedCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppliedCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root itself. Attaching through
    // addView afterwards needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.child_applied_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppliedCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order matters only for the error. Lookups run from btnRemoveCoupon to tvCouponPrice, and
    // the first missing view leaves the block with id still holding its value, so later views go
    // unchecked.
    missingId: {
      id = R.id.btnRemoveCoupon;
      LinearLayout btnRemoveCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveCoupon == null) {
        break missingId;
      }

      id = R.id.img_remove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.layout_applied_coupon;
      LinearLayout layoutAppliedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppliedCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponCode;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      return new ChildAppliedCouponBinding((LinearLayout) rootView, btnRemoveCoupon, imgRemove,
          layoutAppliedCoupon, tvCouponCode, tvCouponPrice);
    }
    // Example: a missing tvCouponPrice gives a message ending with its resource name, such as
    // package:id/tvCouponPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
