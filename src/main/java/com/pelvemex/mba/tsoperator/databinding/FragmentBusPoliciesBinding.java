/*
 * Binds the fragment_bus_policies layout, a LinearLayout root with one RecyclerView. The inflate
 * overloads pass the inflated root to bind, which finds the RecyclerView by id and builds the
 * binding, or throws with that id's resource name when it is absent.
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

public final class FragmentBusPoliciesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCancellationPolicies;

  private FragmentBusPoliciesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCancellationPolicies) {
    this.rootView = rootView;
    this.rvCancellationPolicies = rvCancellationPolicies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below through addView, not in the inflater, so a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_bus_policies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusPoliciesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, a throw from this method always names rvCancellationPolicies.
    missingId: {
      id = R.id.rvCancellationPolicies;
      RecyclerView rvCancellationPolicies = ViewBindings.findChildViewById(rootView, id);
      if (rvCancellationPolicies == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentBusPoliciesBinding((LinearLayout) rootView, rvCancellationPolicies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
