/*
 * Binds activity_city. bind looks up a search EditText, an ImageView, an inner LinearLayout, a
 * RecyclerView and an included toolbar in that order, and returns them as final fields. It throws
 * on the first id that cannot be found. inflate only builds the tree and delegates to bind, so
 * both routes go through the same checks.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ActivityCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgSearch;

  /**
   * A LinearLayout nested inside the root; it is distinct from rootView, which is also a
   * LinearLayout and stays private.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityCityBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imgSearch, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView rvCity, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgSearch = imgSearch;
    this.mainLayout = mainLayout;
    this.rvCity = rvCity;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false in every call; when attachToParent is true, the root is added
    // with addView after inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Layout ids here are snake case (et_search) while the field is etSearch. If the id is
      // renamed in the XML, this R.id reference no longer compiles, so the mismatch shows at build
      // time rather than at run time.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rvCity;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is created only after its view is found, and any exception it raises
      // stops bind before the constructor is reached.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityCityBinding((LinearLayout) rootView, etSearch, imgSearch, mainLayout,
          rvCity, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
