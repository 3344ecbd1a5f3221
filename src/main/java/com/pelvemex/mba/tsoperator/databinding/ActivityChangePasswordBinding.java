/*
 * Binds the activity_change_password layout: inflate creates the tree, and bind resolves six
 * required children by id, in field order, into final fields. Three text inputs, a button and a
 * progress bar are exposed directly, the toolbar as a nested binding, and the root stays private
 * behind getRoot. If any id is absent, bind throws instead of returning a partly filled binding.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etOldPassword;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * Plain ProgressBar whose layout id is progress_bar, not progressBar; the camel-case field name
   * follows from that id.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested binding, not a View; the toolbar's own children are reached through its fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so an instance can only come from bind or from the inflate methods that end in it,
   * after every reference has passed its null check.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangePassword, @NonNull TextInputEditText etConfirmPassword,
      @NonNull TextInputEditText etOldPassword, @NonNull TextInputEditText etPassword,
      @NonNull ProgressBar progressBar, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etOldPassword = etOldPassword;
    this.etPassword = etPassword;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // id is set before every lookup, so when a break lands after this block it still names the
    // failed view. For example, if etOldPassword is absent, id equals R.id.etOldPassword and the
    // message reads "Missing required view with ID: <package>:id/etOldPassword".
    missingId: {
      id = R.id.btnChangePassword;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      TextInputEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnChangePassword,
          etConfirmPassword, etOldPassword, etPassword, progressBar, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
