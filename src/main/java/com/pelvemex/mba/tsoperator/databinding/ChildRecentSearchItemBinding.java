/*
 * Holds references to the four views of the child_recent_search_item layout: a LinearLayout and
 * three TextViews under a CardView root. inflate creates the tree, attaching it to a parent only
 * on request, and then calls bind, which can also be used on a view inflated elsewhere. Lookups
 * run in field order and stop at the first missing id, which is reported in the thrown exception,
 * so no partially filled binding is returned.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildRecentSearchItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutRecentSearch;

  @NonNull
  public final TextView tvBookNow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOriginDest;

  private ChildRecentSearchItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout layoutRecentSearch, @NonNull TextView tvBookNow,
      @NonNull TextView tvDate, @NonNull TextView tvOriginDest) {
    this.rootView = rootView;
    this.layoutRecentSearch = layoutRecentSearch;
    this.tvBookNow = tvBookNow;
    this.tvDate = tvDate;
    this.tvOriginDest = tvOriginDest;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildRecentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
    // container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildRecentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so bind receives the inflated root itself rather than
    // the parent it was added to.
    View root = inflater.inflate(R.layout.child_recent_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildRecentSearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_recent_search;
      LinearLayout layoutRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentSearch == null) {
        break missingId;
      }

      id = R.id.tvBookNow;
      TextView tvBookNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNow == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Last lookup; if tvOriginDest alone is absent, the three earlier views are found but
      // discarded and the message names id/tvOriginDest.
      id = R.id.tvOriginDest;
      TextView tvOriginDest = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginDest == null) {
        break missingId;
      }

      return new ChildRecentSearchItemBinding((CardView) rootView, layoutRecentSearch, tvBookNow,
          tvDate, tvOriginDest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
