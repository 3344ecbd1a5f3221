/*
 * Holds typed references to the views of the dialog_otp_validation layout: a button, a
 * TextInputEditText and its TextInputLayout, two ImageViews and three TextViews under a
 * LinearLayout root. Both inflate overloads build the view tree and hand it to bind, which can
 * also be called on a tree inflated elsewhere. bind finds every child before the private
 * constructor runs, so each public field of an existing instance is non-null.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogOtpValidationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final TextInputEditText etOtp;

  @NonNull
  public final TextInputLayout etOtpParent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, which has already checked each reference for null.
   */
  private DialogOtpValidationBinding(@NonNull LinearLayout rootView, @NonNull Button btnRight,
      @NonNull TextInputEditText etOtp, @NonNull TextInputLayout etOtpParent,
      @NonNull ImageView imgClose, @NonNull ImageView imgTitle, @NonNull TextView tvContent,
      @NonNull TextView tvResendOtp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.etOtp = etOtp;
    this.etOtpParent = etOtpParent;
    this.imgClose = imgClose;
    this.imgTitle = imgTitle;
    this.tvContent = tvContent;
    this.tvResendOtp = tvResendOtp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtpValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtpValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // then done by hand, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_otp_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpValidationBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block with its id.
    int id;
    // Example: with btn_right present but etOtp absent, id still holds R.id.etOtp at the break, so
    // the message names that resource and the views after it are not searched.
    missingId: {
      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.etOtp;
      TextInputEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.etOtpParent;
      TextInputLayout etOtpParent = ViewBindings.findChildViewById(rootView, id);
      if (etOtpParent == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new DialogOtpValidationBinding((LinearLayout) rootView, btnRight, etOtp, etOtpParent,
          imgClose, imgTitle, tvContent, tvResendOtp, tvTitle);
    }
    // getResourceName turns the int id into its full resource name, such as package:id/etOtp, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
