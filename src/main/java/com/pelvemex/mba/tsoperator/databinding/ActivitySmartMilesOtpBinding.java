/*
 * Gives typed access to the views of the activity_smart_miles_otp layout: phone number and OTP
 * input fields with their wrapping input layouts, send and cancel buttons, a resend link with a
 * timer text, several text labels, and the included toolbar and progress bar layouts. Either
 * inflate overload builds the view tree and hands its root to bind. Bind finds every required
 * view, stops at the first absent one, and only then calls the private constructor. Callers take
 * the root from getRoot and reach the children through the public final fields, which never change
 * after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so instances come only from bind, and every field below has already
 * passed a null check there.
 */
public final class ActivitySmartMilesOtpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextInputEditText etOtp;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout otpDetailsLayout;

  @NonNull
  public final TextView otpTimer;

  /**
   * Holds the binding of the included progress bar layout, not a View. It was built from the view
   * found under R.id.progressBar.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final TextView resendOtp;

  @NonNull
  public final LinearLayout resentOTPLayout;

  @NonNull
  public final Button sendOTP;

  @NonNull
  public final TextView smartMilePoints;

  /**
   * Like progressBar, this is the binding object for the included toolbar layout rather than the
   * raw view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvEnterOtherCustomerNoHeading;

  @NonNull
  public final TextInputLayout txtInputMobile;

  @NonNull
  public final TextInputLayout txtInputOtp;

  @NonNull
  public final TextView userMobileNumber;

  private ActivitySmartMilesOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull Button cancel, @NonNull TextInputEditText etOtp,
      @NonNull TextInputEditText etPhoneNumber, @NonNull LinearLayout layout1,
      @NonNull LinearLayout otpDetailsLayout, @NonNull TextView otpTimer,
      @NonNull LayoutProgressBarBinding progressBar, @NonNull TextView resendOtp,
      @NonNull LinearLayout resentOTPLayout, @NonNull Button sendOTP,
      @NonNull TextView smartMilePoints, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvEnterOtherCustomerNoHeading, @NonNull TextInputLayout txtInputMobile,
      @NonNull TextInputLayout txtInputOtp, @NonNull TextView userMobileNumber) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cancel = cancel;
    this.etOtp = etOtp;
    this.etPhoneNumber = etPhoneNumber;
    this.layout1 = layout1;
    this.otpDetailsLayout = otpDetailsLayout;
    this.otpTimer = otpTimer;
    this.progressBar = progressBar;
    this.resendOtp = resendOtp;
    this.resentOTPLayout = resentOTPLayout;
    this.sendOTP = sendOTP;
    this.smartMilePoints = smartMilePoints;
    this.toolbar = toolbar;
    this.tvEnterOtherCustomerNoHeading = tvEnterOtherCustomerNoHeading;
    this.txtInputMobile = txtInputMobile;
    this.txtInputOtp = txtInputOtp;
    this.userMobileNumber = userMobileNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartMilesOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root element's layout params are dropped and the tree is left
    // unattached. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartMilesOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so root is the layout's
    // own root and not parent. A non-null parent still supplies the layout params for it.
    View root = inflater.inflate(R.layout.activity_smart_miles_otp, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException, so a
      // container must be passed whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartMilesOtpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its resource id.
    int id;
    // Each successful lookup falls through to the return at the end of this block. Any break
    // missingId skips that return and lands on the throw after the block, so the exception is the
    // only other way out.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.etOtp;
      TextInputEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.otpDetailsLayout;
      LinearLayout otpDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpDetailsLayout == null) {
        break missingId;
      }

      id = R.id.otpTimer;
      TextView otpTimer = ViewBindings.findChildViewById(rootView, id);
      if (otpTimer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Typed as a plain View because the id marks an included layout. Its binding is created
      // right after the null check, before the search moves on.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.resendOtp;
      TextView resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.resentOTPLayout;
      LinearLayout resentOTPLayout = ViewBindings.findChildViewById(rootView, id);
      if (resentOTPLayout == null) {
        break missingId;
      }

      id = R.id.sendOTP;
      Button sendOTP = ViewBindings.findChildViewById(rootView, id);
      if (sendOTP == null) {
        break missingId;
      }

      id = R.id.smartMilePoints;
      TextView smartMilePoints = ViewBindings.findChildViewById(rootView, id);
      if (smartMilePoints == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvEnterOtherCustomerNoHeading;
      TextView tvEnterOtherCustomerNoHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterOtherCustomerNoHeading == null) {
        break missingId;
      }

      id = R.id.txtInputMobile;
      TextInputLayout txtInputMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtInputMobile == null) {
        break missingId;
      }

      id = R.id.txtInputOtp;
      TextInputLayout txtInputOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtInputOtp == null) {
        break missingId;
      }

      id = R.id.userMobileNumber;
      TextView userMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (userMobileNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root class would throw
      // ClassCastException here, after every lookup has succeeded.
      return new ActivitySmartMilesOtpBinding((ConstraintLayout) rootView, buttonLayout, cancel,
          etOtp, etPhoneNumber, layout1, otpDetailsLayout, otpTimer, binding_progressBar, resendOtp,
          resentOTPLayout, sendOTP, smartMilePoints, binding_toolbar, tvEnterOtherCustomerNoHeading,
          txtInputMobile, txtInputOtp, userMobileNumber);
    }
    // Turns the id of the first missing view into its full resource name. Lookup order decides
    // which view is named: if both cancel and etOtp are absent, only cancel is reported. The local
    // shares the label's name, which Java allows because labels and variables are separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
