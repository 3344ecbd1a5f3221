/*
 * Binds a selectable list row made of a radio button and a state name text under a
 * ConstraintLayout root. inflate produces the row and bind returns a holder with both views, so
 * the caller reaches the radio button's checked state through the field.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class AdapterStateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView stateNameTV;

  @NonNull
  public final AppCompatRadioButton stateRB;

  private AdapterStateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView stateNameTV, @NonNull AppCompatRadioButton stateRB) {
    this.rootView = rootView;
    this.stateNameTV = stateNameTV;
    this.stateRB = stateRB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the row gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added only when asked, which keeps bind working on the
    // row root.
    View root = inflater.inflate(R.layout.adapter_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStateListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // stateNameTV is searched first; if it is absent, the search never reaches stateRB.
    missingId: {
      id = R.id.stateNameTV;
      AppCompatTextView stateNameTV = ViewBindings.findChildViewById(rootView, id);
      if (stateNameTV == null) {
        break missingId;
      }

      id = R.id.stateRB;
      AppCompatRadioButton stateRB = ViewBindings.findChildViewById(rootView, id);
      if (stateRB == null) {
        break missingId;
      }

      // Constructed only after both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new AdapterStateListBinding((ConstraintLayout) rootView, stateNameTV, stateRB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
