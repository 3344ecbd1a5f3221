/*
 * Gives typed access to the child_offer_type layout: a LinearLayout root containing
 * layout_offer_type, a RadioButton and a text view. Both inflate overloads funnel into bind, which
 * resolves the three children by id in a fixed order. bind either returns a complete binding or
 * throws naming the first missing id.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildOfferTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved by id lookup rather than taken from the root, so the layout must contain a view with
   * the layout_offer_type id beneath its root.
   */
  @NonNull
  public final LinearLayout layoutOfferType;

  @NonNull
  public final RadioButton radioOffer;

  @NonNull
  public final TextView tvOfferType;

  private ChildOfferTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOfferType, @NonNull RadioButton radioOffer,
      @NonNull TextView tvOfferType) {
    this.rootView = rootView;
    this.layoutOfferType = layoutOfferType;
    this.radioOffer = radioOffer;
    this.tvOfferType = tvOfferType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildOfferTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildOfferTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root, which bind casts to
    // LinearLayout; attaching happens afterwards only if asked.
    View root = inflater.inflate(R.layout.child_offer_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildOfferTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_offer_type;
      LinearLayout layoutOfferType = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfferType == null) {
        break missingId;
      }

      id = R.id.radioOffer;
      RadioButton radioOffer = ViewBindings.findChildViewById(rootView, id);
      if (radioOffer == null) {
        break missingId;
      }

      id = R.id.tvOfferType;
      TextView tvOfferType = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferType == null) {
        break missingId;
      }

      return new ChildOfferTypeBinding((LinearLayout) rootView, layoutOfferType, radioOffer,
          tvOfferType);
    }
    // getResourceName converts the numeric id into a readable name such as
    // <package>:id/tvOfferType for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
