/*
 * Binds the views of the activity_forgot_password layout to typed, final fields. These cover two
 * parallel sets of email-or-mobile, OTP and generate-OTP controls, the password and
 * confirm-password inputs, and a reset submit button. inflate builds the tree and then calls bind,
 * which looks up every required child by ID and only then invokes the private constructor. Two
 * included layouts, the progress bar and the toolbar, are wrapped in their own bindings instead of
 * being kept as plain views. All fields are assigned once, so the instance mirrors a single view
 * tree for its lifetime.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * The root of the bound tree is private and exposed only through getRoot. bind's cast ensures it
   * is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGenerateOtp;

  /**
   * This is a distinct view from btnGenerateOtp, found by its own ID. The same holds for
   * etEmailMobile1 and etOtp1, and bind requires both members of each pair to be present.
   */
  @NonNull
  public final Button btnGenerateOtp1;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginWithOtp;

  @NonNull
  public final Button btnResetSubmit;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etEmailMobile;

  @NonNull
  public final TextInputEditText etEmailMobile1;

  @NonNull
  public final TextInputEditText etOtp;

  @NonNull
  public final TextInputEditText etOtp1;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layoutResetPassword;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final TextView textSignup;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvHavingAccount;

  /**
   * This is a LinearLayout container, not a TextView. The view under this ID must be a
   * LinearLayout for the typed lookup in bind to succeed.
   */
  @NonNull
  public final LinearLayout tvSignUp;

  @NonNull
  public final TextInputLayout txtInputMobile;

  @NonNull
  public final TextInputLayout txtInputOtp;

  /**
   * The constructor is private, so only bind creates instances, and only after all 21 views and
   * nested bindings were found.
   */
  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGenerateOtp, @NonNull Button btnGenerateOtp1, @NonNull Button btnLogin,
      @NonNull Button btnLoginWithOtp, @NonNull Button btnResetSubmit,
      @NonNull TextInputEditText etConfirmPassword, @NonNull TextInputEditText etEmailMobile,
      @NonNull TextInputEditText etEmailMobile1, @NonNull TextInputEditText etOtp,
      @NonNull TextInputEditText etOtp1, @NonNull TextInputEditText etPassword,
      @NonNull ImageView imgLogo, @NonNull LinearLayout layoutResetPassword,
      @NonNull RelativeLayout mainLayout, @NonNull LayoutProgressBarBinding progressBar,
      @NonNull TextView textSignup, @NonNull ToolbarWhiteBinding toolbar,
      @NonNull TextView tvHavingAccount, @NonNull LinearLayout tvSignUp,
      @NonNull TextInputLayout txtInputMobile, @NonNull TextInputLayout txtInputOtp) {
    this.rootView = rootView;
    this.btnGenerateOtp = btnGenerateOtp;
    this.btnGenerateOtp1 = btnGenerateOtp1;
    this.btnLogin = btnLogin;
    this.btnLoginWithOtp = btnLoginWithOtp;
    this.btnResetSubmit = btnResetSubmit;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmailMobile = etEmailMobile;
    this.etEmailMobile1 = etEmailMobile1;
    this.etOtp = etOtp;
    this.etOtp1 = etOtp1;
    this.etPassword = etPassword;
    this.imgLogo = imgLogo;
    this.layoutResetPassword = layoutResetPassword;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.textSignup = textSignup;
    this.toolbar = toolbar;
    this.tvHavingAccount = tvHavingAccount;
    this.tvSignUp = tvSignUp;
    this.txtInputMobile = txtInputMobile;
    this.txtInputOtp = txtInputOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent still shapes the layout params,
    // and addView below attaches the root. With attachToParent true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup. Breaking out of this labeled block leaves id naming the
    // first missing view, and views are checked in field order.
    missingId: {
      id = R.id.btnGenerateOtp;
      Button btnGenerateOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateOtp == null) {
        break missingId;
      }

      id = R.id.btnGenerateOtp1;
      Button btnGenerateOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateOtp1 == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginWithOtp;
      Button btnLoginWithOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithOtp == null) {
        break missingId;
      }

      id = R.id.btnResetSubmit;
      Button btnResetSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnResetSubmit == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etEmailMobile;
      TextInputEditText etEmailMobile = ViewBindings.findChildViewById(rootView, id);
      if (etEmailMobile == null) {
        break missingId;
      }

      id = R.id.etEmailMobile1;
      TextInputEditText etEmailMobile1 = ViewBindings.findChildViewById(rootView, id);
      if (etEmailMobile1 == null) {
        break missingId;
      }

      id = R.id.etOtp;
      TextInputEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.etOtp1;
      TextInputEditText etOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp1 == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The IDs img_logo, main_layout, text_signup and tv_having_account are snake case while
      // their fields are camel case. Search the layout by the ID written here, not by the field
      // name.
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layoutResetPassword;
      LinearLayout layoutResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutResetPassword == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The found view is wrapped by LayoutProgressBarBinding.bind, so callers reach the included
      // layout's children through the progressBar field.
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.text_signup;
      TextView textSignup = ViewBindings.findChildViewById(rootView, id);
      if (textSignup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This follows the same pattern as the progress bar. The raw toolbar view is found and
      // null-checked first, then wrapped by ToolbarWhiteBinding.bind.
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      id = R.id.tv_having_account;
      TextView tvHavingAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHavingAccount == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      LinearLayout tvSignUp = ViewBindings.findChildViewById(rootView, id);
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

      // Runs only when no lookup broke out. The cast requires the layout root to be a
      // LinearLayout; otherwise a ClassCastException is thrown instead of the missing-ID error.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, btnGenerateOtp,
          btnGenerateOtp1, btnLogin, btnLoginWithOtp, btnResetSubmit, etConfirmPassword,
          etEmailMobile, etEmailMobile1, etOtp, etOtp1, etPassword, imgLogo, layoutResetPassword,
          mainLayout, binding_progressBar, textSignup, binding_toolbar, tvHavingAccount, tvSignUp,
          txtInputMobile, txtInputOtp);
    }
    // Maps the ID to its resource name for the message. For example, if layoutResetPassword is
    // missing, the twelve lookups before it succeed, id is R.id.layoutResetPassword, and the
    // message ends with a name of the form package:id/layoutResetPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
