/*
 * Binds the activity_locate_map layout to typed fields: location and landmark text, a
 * get-direction button, a toolbar and a progress bar. inflate creates the tree and defers to bind.
 * bind finds each child by ID, wraps the included progress bar and toolbar in their own bindings,
 * and builds the instance only when all five are present.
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

public final class ActivityLocateMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetDirection;

  @NonNull
  public final LayoutProgressBarBinding progressBar;

  /**
   * This field is typed as ToolbarBinding, a different binding class from the ToolbarWhiteBinding
   * used for the forgot-password layout.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvLandmark;

  @NonNull
  public final TextView tvLocation;

  private ActivityLocateMapBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGetDirection, @NonNull LayoutProgressBarBinding progressBar,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvLandmark, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btnGetDirection = btnGetDirection;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvLandmark = tvLandmark;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocateMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocateMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, letting the parent supply layout params while
    // addView below attaches the root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_locate_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocateMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so the exception after this block names the first view not
    // found. For example, it reports tvLandmark when the button, progress bar and toolbar exist
    // but tvLandmark does not.
    missingId: {
      id = R.id.btnGetDirection;
      Button btnGetDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnGetDirection == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvLandmark;
      TextView tvLandmark = ViewBindings.findChildViewById(rootView, id);
      if (tvLandmark == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A different root type fails here
      // with a ClassCastException rather than the missing-ID error.
      return new ActivityLocateMapBinding((LinearLayout) rootView, btnGetDirection,
          binding_progressBar, binding_toolbar, tvLandmark, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
