/*
 * Binds a row layout holding a check box and a title text view, both found by id under a
 * ConstraintLayout root. Passing a parent with attachToParent false gives the row layout params
 * from that container while leaving it detached. bind then turns the row into a holder whose
 * fields give direct access to both views.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class AdapterBpdpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox bpdpCB;

  @NonNull
  public final AppCompatTextView titleTV;

  private AdapterBpdpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox bpdpCB, @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.bpdpCB = bpdpCB;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBpdpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBpdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards means bind always receives the row
    // root, whatever the flag.
    View root = inflater.inflate(R.layout.adapter_bpdp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBpdpBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // bpdpCB is checked before titleTV, so when both are absent the exception names bpdpCB.
    missingId: {
      id = R.id.bpdpCB;
      AppCompatCheckBox bpdpCB = ViewBindings.findChildViewById(rootView, id);
      if (bpdpCB == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after both
      // lookups succeed.
      return new AdapterBpdpBinding((ConstraintLayout) rootView, bpdpCB, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
