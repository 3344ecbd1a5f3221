/*
 * Binds the bottomsheet_country_code layout and exposes its RecyclerView and its text field as
 * final typed fields. Instances come only from bind, which callers reach directly or through
 * either inflate overload. bind checks both children before the constructor runs, so neither field
 * is ever null.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class BottomsheetCountryCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView countryRV;

  @NonNull
  public final AppCompatEditText searchIV;

  private BottomsheetCountryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView countryRV, @NonNull AppCompatEditText searchIV) {
    this.rootView = rootView;
    this.countryRV = countryRV;
    this.searchIV = searchIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and then adding to parent by hand keeps the layout parameters from parent
    // while still returning this layout's own root. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottomsheet_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCountryCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // countryRV is checked before searchIV. If both are absent, only countryRV is reported,
    // because the block is left at the first miss with id still set to it.
    missingId: {
      id = R.id.countryRV;
      RecyclerView countryRV = ViewBindings.findChildViewById(rootView, id);
      if (countryRV == null) {
        break missingId;
      }

      id = R.id.searchIV;
      AppCompatEditText searchIV = ViewBindings.findChildViewById(rootView, id);
      if (searchIV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BottomsheetCountryCodeBinding((ConstraintLayout) rootView, countryRV, searchIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
