/*
 * Provides typed handles to the dialog_legend_colors layout: a close image, a legend LinearLayout
 * and a RecyclerView inside a RelativeLayout root. The inflate overloads inflate the layout and
 * call bind to produce the holder. Lookups run in a fixed order and stop at the first missing
 * child, whose resource name goes into a NullPointerException.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class DialogLegendColorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final LinearLayout layoutLegend;

  @NonNull
  public final RecyclerView rvLegendColors;

  private DialogLegendColorsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClose, @NonNull LinearLayout layoutLegend,
      @NonNull RecyclerView rvLegendColors) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.layoutLegend = layoutLegend;
    this.rvLegendColors = rvLegendColors;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLegendColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLegendColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching, when requested, is done
    // by the addView below and fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_legend_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLegendColorsBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // A break leaves views already found unused. For example, with rvLegendColors missing,
    // button_close and layout_legend resolve, id ends as R.id.rvLegendColors, and that name is
    // reported.
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.layout_legend;
      LinearLayout layoutLegend = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegend == null) {
        break missingId;
      }

      id = R.id.rvLegendColors;
      RecyclerView rvLegendColors = ViewBindings.findChildViewById(rootView, id);
      if (rvLegendColors == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root; another root type throws ClassCastException after
      // all three lookups succeed.
      return new DialogLegendColorsBinding((RelativeLayout) rootView, buttonClose, layoutLegend,
          rvLegendColors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
