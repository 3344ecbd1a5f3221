/*
 * Binds the child_city_selection layout: a LinearLayout root holding another LinearLayout and a
 * TextView. inflate produces the tree and passes its root to bind. bind resolves the two children
 * in order and constructs the binding, or throws if one is absent.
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

public final class ChildCitySelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCitySelection;

  @NonNull
  public final TextView tvCity;

  private ChildCitySelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCitySelection, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.layoutCitySelection = layoutCitySelection;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildCitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. Attaching, when asked, goes
    // through parent.addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.child_city_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildCitySelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If layout_city_selection is missing, tvCity is never looked up and the message names
      // layout_city_selection. tvCity can only be reported once this first lookup succeeds.
      id = R.id.layout_city_selection;
      LinearLayout layoutCitySelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutCitySelection == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      return new ChildCitySelectionBinding((LinearLayout) rootView, layoutCitySelection, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
