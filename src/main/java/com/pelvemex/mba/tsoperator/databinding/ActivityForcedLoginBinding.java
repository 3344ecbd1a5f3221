/*
 * Binds the views of the activity_forced_login layout to typed, final fields, so an activity can
 * reach the login, OTP and referral controls without doing its own lookups. Callers enter through
 * inflate, which builds the view tree from the layout, or through bind when the tree already
 * exists. Both paths end in bind, which finds every required child by ID and only then passes them
 * to the private constructor. The included progress bar is wrapped in its own
 * LayoutProgressBarBinding instead of being kept as a plain view. An instance only holds
 * references into one view tree and never changes them after construction.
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

public final class ActivityForcedLoginBinding implements ViewBinding {
  /**
   * The root of the bound tree is kept private and handed out only through getRoot. bind's cast
   * guarantees it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginWithUsername;

  @NonNull
  public final Button btnResendOtp;

  @NonNull
  public final Button btnSendOtp;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etOtp;

  @NonNull
  public final TextInputEditText etReferalCode;

  @NonNull
  public final ImageView imgLogo1;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final Button submitOtp;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextInputLayout txtInputMobile;

  @NonNull
  public final TextInputLayout txtInputOtp;

  /**
   * The constructor is private, so bind is the only way to create an instance. By the time it
   * runs, every argument has already been checked as non-null.
   */
  private ActivityForcedLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnLoginWithUsername, @NonNull Button btnResendOtp, @NonNull Button btnSendOtp,
      @NonNull TextInputEditText etMobileNumber, @NonNull TextInputEditText etOtp,
      @NonNull TextInputEditText etReferalCode, @NonNull ImageView imgLogo1,
      @NonNull LinearLayout layoutMain, @NonNull LayoutProgressBarBinding progressBar,
      @NonNull Button submitOtp, @NonNull TextView tvForgotPassword, @NonNull TextView tvSignUp,
      @NonNull TextInputLayout txtInputMobile, @NonNull TextInputLayout txtInputOtp) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginWithUsername = btnLoginWithUsername;
    this.btnResendOtp = btnResendOtp;
    this.btnSendOtp = btnSendOtp;
    this.etMobileNumber = etMobileNumber;
    this.etOtp = etOtp;
    this.etReferalCode = etReferalCode;
    this.imgLogo1 = imgLogo1;
    this.layoutMain = layoutMain;
    this.progressBar = progressBar;
    this.submitOtp = submitOtp;
    this.tvForgotPassword = tvForgotPassword;
    this.tvSignUp = tvSignUp;
    this.txtInputMobile = txtInputMobile;
    this.txtInputOtp = txtInputOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityForcedLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForcedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true. The parent still supplies layout params,
    // and the addView below does the attaching. When attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_forced_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForcedLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id holding the first required view that was not found. Views are checked in field order, and
    // the first gap ends the search.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginWithUsername;
      Button btnLoginWithUsername = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithUsername == null) {
        break missingId;
      }

      id = R.id.btnResendOtp;
      Button btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.btnSendOtp;
      Button btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etOtp;
      TextInputEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.etReferalCode;
      TextInputEditText etReferalCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferalCode == null) {
        break missingId;
      }

      id = R.id.img_logo1;
      ImageView imgLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo1 == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The raw view is checked for null first and only then handed to
      // LayoutProgressBarBinding.bind, so the field exposes a binding rather than a View.
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.submitOtp;
      Button submitOtp = ViewBindings.findChildViewById(rootView, id);
      if (submitOtp == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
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

      // Reached only when every lookup succeeded. The cast needs the layout's root to be a
      // LinearLayout; any other root type fails here with a ClassCastException, not the missing-ID
      // error.
      return new ActivityForcedLoginBinding((LinearLayout) rootView, btnLogin,
          btnLoginWithUsername, btnResendOtp, btnSendOtp, etMobileNumber, etOtp, etReferalCode,
          imgLogo1, layoutMain, binding_progressBar, submitOtp, tvForgotPassword, tvSignUp,
          txtInputMobile, txtInputOtp);
    }
    // Turns the numeric ID into its resource name for the message. For example, if etOtp is
    // absent, the five lookups before it succeed and id is R.id.etOtp. The exception then reads
    // "Missing required view with ID: " followed by a name of the form package:id/etOtp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
