/*
 * Binds the child_contact_us_list layout: a LinearLayout root with a LinearLayout, a RecyclerView
 * and two TextViews. inflate builds the tree and passes it to bind. bind fetches the four children
 * by id in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first missing one.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildContactUsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSortWithCity;

  /**
   * Only the RecyclerView itself is bound here; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleExpanded;

  private ChildContactUsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSortWithCity, @NonNull RecyclerView rvCity,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleExpanded) {
    this.rootView = rootView;
    this.layoutSortWithCity = layoutSortWithCity;
    this.rvCity = rvCity;
    this.tvTitle = tvTitle;
    this.tvTitleExpanded = tvTitleExpanded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildContactUsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildContactUsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. bind needs the inflated root, which the inflater returns
    // because attachToRoot is false.
    View root = inflater.inflate(R.layout.child_contact_us_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildContactUsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_sort_with_city;
      LinearLayout layoutSortWithCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortWithCity == null) {
        break missingId;
      }

      id = R.id.rvCity;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvTitle and tvTitleExpanded are separate ids and both are required, so a layout that has
      // only one of them fails at the missing one.
      id = R.id.tvTitleExpanded;
      TextView tvTitleExpanded = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExpanded == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new ChildContactUsListBinding((LinearLayout) rootView, layoutSortWithCity, rvCity,
          tvTitle, tvTitleExpanded);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
