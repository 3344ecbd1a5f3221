/*
 * Binds a row showing a code and a name by resolving two text views by id, and also exposes the
 * root ConstraintLayout as mainLayout. bind looks up the children, then reuses the root for
 * mainLayout, so mainLayout and getRoot always refer to the same object.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class AdapterCountryCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countryCodeTV;

  @NonNull
  public final TextView countryNameTV;

  /**
   * Same object as rootView. It is not looked up by id, so it can never be the missing view named
   * in the exception.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  private AdapterCountryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countryCodeTV, @NonNull TextView countryNameTV,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.countryCodeTV = countryCodeTV;
    this.countryNameTV = countryNameTV;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_country_code, parent, false);
    // attachToParent true with a null parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCountryCodeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.countryCodeTV;
      AppCompatTextView countryCodeTV = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTV == null) {
        break missingId;
      }

      id = R.id.countryNameTV;
      TextView countryNameTV = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTV == null) {
        break missingId;
      }

      // The root itself is the mainLayout view, so no search is made. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the constructor runs.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new AdapterCountryCodeBinding((ConstraintLayout) rootView, countryCodeTV,
          countryNameTV, mainLayout);
    }
    // id is set to countryNameTV only after countryCodeTV was found, so a message naming
    // countryNameTV means the first lookup passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
