/*
 * Holds typed references for the dialog_rest_stop_layout layout: a RecyclerView and a TextView
 * found by id, plus layoutRestStopBody, which is the LinearLayout root itself rather than a child.
 * inflate builds the tree and hands it to bind, which constructs an instance only after both
 * lookups succeed.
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

public final class DialogRestStopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view object as rootView, so changes made through one show through the
   * other.
   */
  @NonNull
  public final LinearLayout layoutRestStopBody;

  @NonNull
  public final RecyclerView rvRestStop;

  @NonNull
  public final TextView tvNoRestStop;

  private DialogRestStopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRestStopBody, @NonNull RecyclerView rvRestStop,
      @NonNull TextView tvNoRestStop) {
    this.rootView = rootView;
    this.layoutRestStopBody = layoutRestStopBody;
    this.rvRestStop = rvRestStop;
    this.tvNoRestStop = tvNoRestStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestStopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestStopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rest_stop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestStopLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block with its id.
    int id;
    missingId: {
      // The root is taken as the body layout with no id lookup. This cast runs first, so a root
      // that is not a LinearLayout throws ClassCastException before any child is searched.
      LinearLayout layoutRestStopBody = (LinearLayout) rootView;

      // Only these two ids can be reported missing; if both are absent, rvRestStop is named.
      id = R.id.rvRestStop;
      RecyclerView rvRestStop = ViewBindings.findChildViewById(rootView, id);
      if (rvRestStop == null) {
        break missingId;
      }

      id = R.id.tvNoRestStop;
      TextView tvNoRestStop = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRestStop == null) {
        break missingId;
      }

      return new DialogRestStopLayoutBinding((LinearLayout) rootView, layoutRestStopBody,
          rvRestStop, tvNoRestStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
