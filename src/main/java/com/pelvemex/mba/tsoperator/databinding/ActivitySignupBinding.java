/*
 * Gives sign-up screen code a typed, final field for each view it uses instead of finding views by
 * ID. inflate expands R.layout.activity_signup and hands the root to bind. bind looks up every
 * required child and wraps the progressBar and toolbar includes in their own bindings. Only then
 * does it call the private constructor. A gap stops bind at the first missing ID with an
 * exception, so an instance always has every field set. The binding holds references only;
 * reading, comparing or checking the entered text is left to the code that uses it.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the sign-up form: name, e-mail, mobile, password and referral fields, the gender radio
 * group, the date-of-birth field and the login and skip rows. The toolbar and the progress bar are
 * included layouts, each wrapped in its own binding.
 */
public final class ActivitySignupBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands this back as the screen's content
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alreadyAccountLL;

  @NonNull
  public final Button btnSignUp;

  /**
   * Held separately from etPassword; the binding does not compare the two, so any match check is
   * made by the code reading them.
   */
  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * The field name matches the ID R.id.etReferalCode that bind looks it up by.
   */
  @NonNull
  public final TextInputEditText etReferalCode;

  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final RadioButton radioFemale;

  /**
   * getCheckedRadioButtonId on this group reports which radio button is checked, or -1 when none
   * is.
   */
  @NonNull
  public final RadioGroup radioGender;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final LinearLayout skipLL;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvLogin;

  /**
   * A Button, because the screen tints it the way it tints buttons.
   */
  @NonNull
  public final Button tvSkip;

  /**
   * Arguments arrive in the same order as the fields, and bind has already found each one
   * non-null, so no checks are repeated here.
   */
  private ActivitySignupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alreadyAccountLL, @NonNull Button btnSignUp,
      @NonNull TextInputEditText etConfirmPassword, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etMobileNumber, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etReferalCode, @NonNull LayoutProgressBarBinding progressBar,
      @NonNull RadioButton radioFemale, @NonNull RadioGroup radioGender,
      @NonNull RadioButton radioMale, @NonNull LinearLayout skipLL, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvDob, @NonNull TextView tvLogin, @NonNull Button tvSkip) {
    this.rootView = rootView;
    this.alreadyAccountLL = alreadyAccountLL;
    this.btnSignUp = btnSignUp;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.etReferalCode = etReferalCode;
    this.progressBar = progressBar;
    this.radioFemale = radioFemale;
    this.radioGender = radioGender;
    this.radioMale = radioMale;
    this.skipLL = skipLL;
    this.toolbar = toolbar;
    this.tvDob = tvDob;
    this.tvLogin = tvLogin;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // parent is null, so the root is inflated without parent layout params and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true; the addView below attaches instead. That path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    // Attaching happens before bind, so if a lookup then fails, the exception is thrown with the
    // root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Lookups run in alphabetical field order, so the exception names the earliest missing ID in
    // that order.
    int id;
    // Labeled block: each failed lookup breaks out of it, and only a complete set of views returns
    // from inside it.
    missingId: {
      id = R.id.alreadyAccountLL;
      LinearLayout alreadyAccountLL = ViewBindings.findChildViewById(rootView, id);
      if (alreadyAccountLL == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // Example: if etFirstName and etLastName were both absent, id stays R.id.etFirstName, since
      // the break comes before etLastName is tried.
      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etReferalCode;
      TextInputEditText etReferalCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferalCode == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Fetched as a plain View; this class only checks that it exists and passes it to the
      // include's binding.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The include is found as a plain View, then wrapped so its own child is checked too.
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.radioFemale;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      // Checked after radioFemale and before radioMale, so a layout lacking all three radio views
      // reports radioFemale.
      id = R.id.radioGender;
      RadioGroup radioGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGender == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.skipLL;
      LinearLayout skipLL = ViewBindings.findChildViewById(rootView, id);
      if (skipLL == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs its own lookups and throws with its own missing ID. A gap inside
      // the toolbar include is then named by that child's ID, such as btn_back, rather than by
      // toolbar.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // tvDob is a plain TextView filled from the date picker, not an edit field.
      id = R.id.tvDob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      // Assigned to a Button, so if the view under this ID were some other type, a
      // ClassCastException would be thrown at this assignment.
      Button tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, the type getRoot returns.
      return new ActivitySignupBinding((LinearLayout) rootView, alreadyAccountLL, btnSignUp,
          etConfirmPassword, etEmail, etFirstName, etLastName, etMobileNumber, etPassword,
          etReferalCode, binding_progressBar, radioFemale, radioGender, radioMale, skipLL,
          binding_toolbar, tvDob, tvLogin, tvSkip);
    }
    // Reached only through a break, so id holds the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. one ending in id/tvLogin when only that
    // view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
