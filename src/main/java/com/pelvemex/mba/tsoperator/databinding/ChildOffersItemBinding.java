/*
 * Binds the child_offers_item layout, a CardView containing an ImageView and a LinearLayout, to
 * typed fields. inflate creates the tree and passes its root to bind. bind looks up img_offers and
 * then layout_offers, and throws, naming the first absent id, before any binding is built.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildOffersItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgOffers;

  @NonNull
  public final LinearLayout layoutOffers;

  private ChildOffersItemBinding(@NonNull CardView rootView, @NonNull ImageView imgOffers,
      @NonNull LinearLayout layoutOffers) {
    this.rootView = rootView;
    this.imgOffers = imgOffers;
    this.layoutOffers = layoutOffers;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildOffersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildOffersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the card itself rather than parent. parent is used only for
    // layout params and, when attachToParent is true, as the target of addView, so it must then be
    // non-null.
    View root = inflater.inflate(R.layout.child_offers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildOffersItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_offers;
      ImageView imgOffers = ViewBindings.findChildViewById(rootView, id);
      if (imgOffers == null) {
        break missingId;
      }

      id = R.id.layout_offers;
      LinearLayout layoutOffers = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffers == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the layout root to be a
      // CardView.
      return new ChildOffersItemBinding((CardView) rootView, imgOffers, layoutOffers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
