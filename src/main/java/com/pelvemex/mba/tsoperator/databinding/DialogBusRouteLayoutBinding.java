/*
 * Wraps the dialog_bus_route_layout view tree, whose only exposed view is its LinearLayout root;
 * the inflate overloads inflate the layout and hand it to bind, which needs no child lookups.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvemex.mba.tsoperator.R;

public final class DialogBusRouteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root itself to both fields.
   */
  @NonNull
  public final LinearLayout layoutBusRouteBody;

  private DialogBusRouteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBusRouteBody) {
    this.rootView = rootView;
    this.layoutBusRouteBody = layoutBusRouteBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusRouteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusRouteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bus_route_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusRouteLayoutBinding bind(@NonNull View rootView) {
    // With no child lookup, nothing else would reject a null root: casting null succeeds, so
    // without this check the holder would store null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout layoutBusRouteBody = (LinearLayout) rootView;

    return new DialogBusRouteLayoutBinding((LinearLayout) rootView, layoutBusRouteBody);
  }
}
