/*
 * Binds the child_filter_price layout, where the LinearLayout root itself serves as layoutFilter
 * and tvFilterPrice is the one child looked up by id. The inflate overloads create the tree and
 * delegate to bind, which can also wrap a view inflated elsewhere.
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

public final class ChildFilterPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final TextView tvFilterPrice;

  private ChildFilterPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFilter, @NonNull TextView tvFilterPrice) {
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
  public static ChildFilterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildFilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.child_filter_price, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildFilterPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // layoutFilter is the root, not a looked-up child, so it cannot be missing. The cast
      // requires the root to be a LinearLayout and throws ClassCastException otherwise.
      LinearLayout layoutFilter = (LinearLayout) rootView;

      id = R.id.tvFilterPrice;
      TextView tvFilterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterPrice == null) {
        break missingId;
      }

      return new ChildFilterPriceBinding((LinearLayout) rootView, layoutFilter, tvFilterPrice);
    }
    // Only the tvFilterPrice check can reach this point, so id always holds R.id.tvFilterPrice
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
