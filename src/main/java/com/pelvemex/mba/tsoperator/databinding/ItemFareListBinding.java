/*
 * Binds the two views of R.layout.item_fare_list, a LinearLayout and a TextView, under a
 * LinearLayout root. inflate builds the tree and hands its root to bind, which finds both children
 * by id and throws a NullPointerException naming the first one missing.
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

public final class ItemFareListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final TextView tvFilterPrice;

  private ItemFareListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutFilter,
      @NonNull TextView tvFilterPrice) {
    this.rootView = rootView;
    this.layoutFilter = layoutFilter;
    this.tvFilterPrice = tvFilterPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item root itself; attaching, if
    // asked, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fare_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFareListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // layoutFilter is looked up first, so if both children are absent the message names
      // R.id.layoutFilter.
      id = R.id.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterPrice;
      TextView tvFilterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterPrice == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a root of
      // another class.
      return new ItemFareListBinding((LinearLayout) rootView, layoutFilter, tvFilterPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
