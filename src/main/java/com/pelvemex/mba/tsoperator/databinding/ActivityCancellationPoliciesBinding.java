/*
 * Wraps the views of the activity_cancellation_policies layout in typed final fields. inflate
 * builds the view tree and hands its root to bind. bind looks up each required child by id and
 * either returns a filled binding or throws a NullPointerException naming the first id it could
 * not find. Two fields hold nested bindings built from included views rather than raw views.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ActivityCancellationPoliciesBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and exposed through getRoot with its LinearLayout
   * type, so callers can use it as the activity's content view without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvCancellationPolicies;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityCancellationPoliciesBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutProgressBarBinding progressBar,
      @NonNull RecyclerView rvCancellationPolicies, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvCancellationPolicies = rvCancellationPolicies;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the root element are not turned into layout
    // params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the root's layout params be resolved against it, since attaching is
    // done by hand below; attachToParent true with a null parent therefore throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_cancellation_policies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationPoliciesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding right away, so any exception from that bind
      // stops this method before rvCancellationPolicies is looked up.
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.rvCancellationPolicies;
      RecyclerView rvCancellationPolicies = ViewBindings.findChildViewById(rootView, id);
      if (rvCancellationPolicies == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ActivityCancellationPoliciesBinding((LinearLayout) rootView, binding_progressBar,
          rvCancellationPolicies, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
