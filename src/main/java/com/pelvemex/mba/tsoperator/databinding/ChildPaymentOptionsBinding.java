/*
 * Binds the child_payment_options layout, rooted in a CardView, to seven typed fields: three
 * ImageViews, a RelativeLayout, a LinearLayout and two RadioButtons. Callers either inflate the
 * layout, optionally into a parent, or hand an existing view to bind, and both paths end in bind,
 * the only caller of the private constructor. bind looks the views up one by one in a fixed order
 * and throws a NullPointerException naming the first id it cannot find, so a returned binding has
 * all seven references set.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildPaymentOptionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgInfoPhonebook;

  @NonNull
  public final ImageView imgRazorPay;

  @NonNull
  public final RelativeLayout layoutPayment;

  @NonNull
  public final LinearLayout layoutPaymentRazorPay;

  @NonNull
  public final RadioButton radioPayOptions;

  @NonNull
  public final RadioButton radioRazorPay;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ChildPaymentOptionsBinding(@NonNull CardView rootView, @NonNull ImageView imgInfo,
      @NonNull ImageView imgInfoPhonebook, @NonNull ImageView imgRazorPay,
      @NonNull RelativeLayout layoutPayment, @NonNull LinearLayout layoutPaymentRazorPay,
      @NonNull RadioButton radioPayOptions, @NonNull RadioButton radioRazorPay) {
    this.rootView = rootView;
    this.imgInfo = imgInfo;
    this.imgInfoPhonebook = imgInfoPhonebook;
    this.imgRazorPay = imgRazorPay;
    this.layoutPayment = layoutPayment;
    this.layoutPaymentRazorPay = layoutPaymentRazorPay;
    this.radioPayOptions = radioPayOptions;
    this.radioRazorPay = radioRazorPay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only shapes the root's layout
    // parameters, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.child_payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildPaymentOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are absent: if both
    // img_info_phonebook and radioRazorPay are missing, the break happens at img_info_phonebook,
    // so only that name reaches the message.
    missingId: {
      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.img_info_phonebook;
      ImageView imgInfoPhonebook = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoPhonebook == null) {
        break missingId;
      }

      id = R.id.img_razor_pay;
      ImageView imgRazorPay = ViewBindings.findChildViewById(rootView, id);
      if (imgRazorPay == null) {
        break missingId;
      }

      id = R.id.layout_payment;
      RelativeLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.layout_payment_razor_pay;
      LinearLayout layoutPaymentRazorPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentRazorPay == null) {
        break missingId;
      }

      id = R.id.radioPayOptions;
      RadioButton radioPayOptions = ViewBindings.findChildViewById(rootView, id);
      if (radioPayOptions == null) {
        break missingId;
      }

      id = R.id.radioRazorPay;
      RadioButton radioRazorPay = ViewBindings.findChildViewById(rootView, id);
      if (radioRazorPay == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type fails here with a
      // ClassCastException after all lookups succeed.
      return new ChildPaymentOptionsBinding((CardView) rootView, imgInfo, imgInfoPhonebook,
          imgRazorPay, layoutPayment, layoutPaymentRazorPay, radioPayOptions, radioRazorPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
