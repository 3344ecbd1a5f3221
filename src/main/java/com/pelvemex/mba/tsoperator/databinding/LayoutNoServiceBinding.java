/*
 * Wraps the root of R.layout.layout_no_service and its two TextView children for direct access.
 * inflate builds the tree and hands the root to bind. bind uses the root itself as
 * layoutNoService, looks up text_info and then tvNoRoutes, and throws a NullPointerException
 * naming the first of these ids it cannot find.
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

public final class LayoutNoServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayout layoutNoService;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView tvNoRoutes;

  private LayoutNoServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNoService, @NonNull TextView textInfo,
      @NonNull TextView tvNoRoutes) {
    this.rootView = rootView;
    this.layoutNoService = layoutNoService;
    this.textInfo = textInfo;
    this.tvNoRoutes = tvNoRoutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Not looked up: findChildViewById searches only descendants, so the root itself is cast and
      // used, and this step never breaks out.
      LinearLayout layoutNoService = (LinearLayout) rootView;

      // The resource id is text_info while the field is textInfo, so renaming the layout id
      // changes this reference only.
      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.tvNoRoutes;
      TextView tvNoRoutes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRoutes == null) {
        break missingId;
      }

      // rootView fills both the root and the layoutNoService arguments, so getRoot() and
      // layoutNoService return the same view.
      return new LayoutNoServiceBinding((LinearLayout) rootView, layoutNoService, textInfo,
          tvNoRoutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
