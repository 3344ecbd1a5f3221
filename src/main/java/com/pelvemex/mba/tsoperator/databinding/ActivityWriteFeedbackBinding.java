/*
 * Binds the feedback form layout: inflate creates the view tree, and bind resolves eight required
 * children, two of which are included layouts wrapped in their own binding objects. Lookups run in
 * a fixed order, and the first view that cannot be found ends the search and is named in a
 * NullPointerException. One call therefore yields either a fully populated holder or none. The
 * holder keeps the LinearLayout root, which getRoot returns, and exposes each child through a
 * final field.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityWriteFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etEmailAddress;

  @NonNull
  public final TextInputEditText etFeedback;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etUsername;

  /**
   * Holds the nested binding for the included progress layout rather than the raw view, so that
   * layout's own children are reached through this object.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final Spinner spinnerFeedbackOn;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityWriteFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextInputEditText etEmailAddress, @NonNull TextInputEditText etFeedback,
      @NonNull TextInputEditText etMobileNumber, @NonNull TextInputEditText etUsername,
      @NonNull LayoutProgressBarBinding progressBar, @NonNull Spinner spinnerFeedbackOn,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etEmailAddress = etEmailAddress;
    this.etFeedback = etFeedback;
    this.etMobileNumber = etMobileNumber;
    this.etUsername = etUsername;
    this.progressBar = progressBar;
    this.spinnerFeedbackOn = spinnerFeedbackOn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root. Attaching is done separately
    // below, which keeps bind working on the root and not on parent.
    View root = inflater.inflate(R.layout.activity_write_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etEmailAddress;
      TextInputEditText etEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      TextInputEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etUsername;
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The included view is passed to the nested binding's bind, which resolves that layout's own
      // children and may throw for its own missing views.
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.spinnerFeedbackOn;
      Spinner spinnerFeedbackOn = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFeedbackOn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityWriteFeedbackBinding((LinearLayout) rootView, btnSubmit, etEmailAddress,
          etFeedback, etMobileNumber, etUsername, binding_progressBar, spinnerFeedbackOn,
          binding_toolbar);
    }
    // Example: if etFeedback and etUsername are both absent, the search stops at etFeedback, so id
    // still holds R.id.etFeedback and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
