/*
 * Wraps the child_legend_colors layout, a LinearLayout holding the tvSeatColor and tvSeatType text
 * views, in typed fields. Inflation goes through bind, which looks up both views by id, in that
 * order. It either returns a complete binding or throws naming the first id it could not find.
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

public final class ChildLegendColorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSeatColor;

  @NonNull
  public final TextView tvSeatType;

  private ChildLegendColorsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSeatColor,
      @NonNull TextView tvSeatType) {
    this.rootView = rootView;
    this.tvSeatColor = tvSeatColor;
    this.tvSeatType = tvSeatType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildLegendColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildLegendColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation, rather than through the inflater, keeps root pointing at the
    // layout's own LinearLayout, which bind needs.
    View root = inflater.inflate(R.layout.child_legend_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildLegendColorsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets every failed lookup share one exit, where id tells which view was
    // missing. If both views are absent, tvSeatColor is reported.
    missingId: {
      id = R.id.tvSeatColor;
      TextView tvSeatColor = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatColor == null) {
        break missingId;
      }

      id = R.id.tvSeatType;
      TextView tvSeatType = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatType == null) {
        break missingId;
      }

      return new ChildLegendColorsBinding((LinearLayout) rootView, tvSeatColor, tvSeatType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
