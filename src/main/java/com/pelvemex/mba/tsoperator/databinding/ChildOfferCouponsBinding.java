/*
 * Binds the child_offer_coupons layout, a CardView holding a RelativeLayout, a RadioButton and
 * three text views, to typed fields. inflate builds the tree and hands its root to bind. bind
 * resolves all five children by id in declaration order and returns a binding only when every one
 * is found, so callers may use each field without null checks. On the first missing child it
 * throws NullPointerException naming that id.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildOfferCouponsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout layoutOffers;

  @NonNull
  public final RadioButton radioOffer;

  @NonNull
  public final TextView tvOfferCoupon;

  @NonNull
  public final TextView tvRemoveOffer;

  @NonNull
  public final TextView tvRemoveOfferRedeem;

  private ChildOfferCouponsBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout layoutOffers, @NonNull RadioButton radioOffer,
      @NonNull TextView tvOfferCoupon, @NonNull TextView tvRemoveOffer,
      @NonNull TextView tvRemoveOfferRedeem) {
    this.rootView = rootView;
    this.layoutOffers = layoutOffers;
    this.radioOffer = radioOffer;
    this.tvOfferCoupon = tvOfferCoupon;
    this.tvRemoveOffer = tvRemoveOffer;
    this.tvRemoveOfferRedeem = tvRemoveOfferRedeem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildOfferCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildOfferCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so root is the card itself; adding it to parent is a separate
    // step taken only on request.
    View root = inflater.inflate(R.layout.child_offer_coupons, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildOfferCouponsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before every lookup, so after a break it names the view that failed. Checks
    // stop at the first gap, so if layout_offers and tvRemoveOffer are both absent, only
    // layout_offers is reported.
    missingId: {
      id = R.id.layout_offers;
      RelativeLayout layoutOffers = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffers == null) {
        break missingId;
      }

      id = R.id.radioOffer;
      RadioButton radioOffer = ViewBindings.findChildViewById(rootView, id);
      if (radioOffer == null) {
        break missingId;
      }

      id = R.id.tvOfferCoupon;
      TextView tvOfferCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferCoupon == null) {
        break missingId;
      }

      id = R.id.tvRemoveOffer;
      TextView tvRemoveOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveOffer == null) {
        break missingId;
      }

      id = R.id.tvRemoveOfferRedeem;
      TextView tvRemoveOfferRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveOfferRedeem == null) {
        break missingId;
      }

      // The cast requires a CardView root; another root type throws ClassCastException instead of
      // the missing-view error.
      return new ChildOfferCouponsBinding((CardView) rootView, layoutOffers, radioOffer,
          tvOfferCoupon, tvRemoveOffer, tvRemoveOfferRedeem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
