/*
 * Holds the views of the OTP verification dialog: three buttons, the OTP input field, a
 * LinearLayout around it and a timer TextView. inflate creates R.layout.dialog_verify_otp and
 * hands the root to bind. bind looks up all six children in a fixed order and builds the binding
 * only when every one exists. That same order decides which id is reported when more than one view
 * is missing.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnResendOtp;

  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final TextInputEditText etOtp;

  @NonNull
  public final LinearLayout otpTextLayout;

  @NonNull
  public final TextView otpTimer;

  private DialogVerifyOtpBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnResendOtp, @NonNull Button btnVerifyOtp,
      @NonNull TextInputEditText etOtp, @NonNull LinearLayout otpTextLayout,
      @NonNull TextView otpTimer) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnResendOtp = btnResendOtp;
    this.btnVerifyOtp = btnVerifyOtp;
    this.etOtp = etOtp;
    this.otpTextLayout = otpTextLayout;
    this.otpTimer = otpTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyOtpBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Each step writes id before its search, so a break leaves id holding the view that was just
    // not found. For example, if both etOtp and otpTimer are absent, etOtp is named because it is
    // checked first.
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnResendOtp;
      Button btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.btnVerifyOtp;
      Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.etOtp;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but of an unrelated type fails here with ClassCastException, not with
      // the missing-view error.
      TextInputEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.otpTextLayout;
      LinearLayout otpTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpTextLayout == null) {
        break missingId;
      }

      id = R.id.otpTimer;
      TextView otpTimer = ViewBindings.findChildViewById(rootView, id);
      if (otpTimer == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new DialogVerifyOtpBinding((LinearLayout) rootView, btnLeft, btnResendOtp,
          btnVerifyOtp, etOtp, otpTextLayout, otpTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
