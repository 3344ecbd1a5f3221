/*
 * Binds the child_cancellation_policy layout, a LinearLayout root with a single TextView. bind has
 * one required lookup; it either builds the binding or throws naming that id.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildCancellationPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancellationPolicies;

  private ChildCancellationPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancellationPolicies) {
    this.rootView = rootView;
    this.tvCancellationPolicies = tvCancellationPolicies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildCancellationPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildCancellationPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachToRoot is false. A non-null parent still
    // supplies its layout params. addView attaches only when attachToParent is true, which then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.child_cancellation_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildCancellationPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCancellationPolicies;
      TextView tvCancellationPolicies = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationPolicies == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ChildCancellationPolicyBinding((LinearLayout) rootView, tvCancellationPolicies);
    }
    // Only one lookup precedes this line, so the exception here always names
    // tvCancellationPolicies.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
