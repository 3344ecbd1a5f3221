/*
 * Binds the vbank_name_list layout, a CardView holding an info icon, a payment RelativeLayout and
 * a radio button. Inflation feeds bind, which resolves the three children in a fixed order and
 * passes them to the private constructor only when all are present. The ids img_info and
 * layout_payment in XML appear here as the camel-case fields imgInfo and layoutPayment.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class VbankNameListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final RelativeLayout layoutPayment;

  @NonNull
  public final RadioButton radioPayOptions;

  private VbankNameListBinding(@NonNull CardView rootView, @NonNull ImageView imgInfo,
      @NonNull RelativeLayout layoutPayment, @NonNull RadioButton radioPayOptions) {
    this.rootView = rootView;
    this.imgInfo = imgInfo;
    this.layoutPayment = layoutPayment;
    this.radioPayOptions = radioPayOptions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VbankNameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbankNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root itself. With attachToParent true it is added to parent
    // directly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.vbank_name_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VbankNameListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run in the order img_info, layout_payment, radioPayOptions; if several are
      // missing, only the first in that order is reported.
      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.layout_payment;
      RelativeLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.radioPayOptions;
      RadioButton radioPayOptions = ViewBindings.findChildViewById(rootView, id);
      if (radioPayOptions == null) {
        break missingId;
      }

      // The root cast requires a CardView, matching the declared type of rootView.
      return new VbankNameListBinding((CardView) rootView, imgInfo, layoutPayment,
          radioPayOptions);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies exactly
    // which id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
