/*
 * Gives typed access to a filter card: an icon, a container and a time text view, under a CardView
 * root. inflate creates the tree from layout_filter and hands its root to bind. bind finds the
 * three children in order and throws on the first one missing. Fields are final, so the holder is
 * fixed once built.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class LayoutFilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final TextView tvTime;

  private LayoutFilterBinding(@NonNull CardView rootView, @NonNull ImageView imgIcon,
      @NonNull LinearLayout layoutFilter, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.layoutFilter = layoutFilter;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done by hand afterwards, so the inflater returns the CardView root
    // for bind rather than the parent.
    View root = inflater.inflate(R.layout.layout_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go img_icon, layout_filter, tvTime and stop at the first missing one. For example, a
   * tree without img_icon never has tvTime searched.
   */
  @NonNull
  public static LayoutFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs a CardView root and throws ClassCastException otherwise.
      return new LayoutFilterBinding((CardView) rootView, imgIcon, layoutFilter, tvTime);
    }
    // The failing id is turned into its full resource name, so a missing tvTime gives a message
    // ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
