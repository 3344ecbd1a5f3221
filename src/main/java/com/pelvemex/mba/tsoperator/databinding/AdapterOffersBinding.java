/*
 * Binds an offer row layout: a coupon name, a description, a logo image and a validity text, all
 * under a ConstraintLayout root. bind resolves them in that order and builds the holder only after
 * every lookup succeeds, so a returned object has no missing views. inflate just creates the tree
 * and passes its root to bind.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class AdapterOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView couponNameTV;

  @NonNull
  public final AppCompatTextView descriptionTV;

  /**
   * Declared as AppCompatImageView, so the view at logoIV must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView logoIV;

  @NonNull
  public final AppCompatTextView validTillTV;

  private AdapterOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView couponNameTV, @NonNull AppCompatTextView descriptionTV,
      @NonNull AppCompatImageView logoIV, @NonNull AppCompatTextView validTillTV) {
    this.rootView = rootView;
    this.couponNameTV = couponNameTV;
    this.descriptionTV = descriptionTV;
    this.logoIV = logoIV;
    this.validTillTV = validTillTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_offers, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with null this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOffersBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The labeled block lets each failed check jump straight to the error path with break,
    // skipping the constructor call.
    missingId: {
      id = R.id.couponNameTV;
      AppCompatTextView couponNameTV = ViewBindings.findChildViewById(rootView, id);
      if (couponNameTV == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      AppCompatTextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.logoIV;
      AppCompatImageView logoIV = ViewBindings.findChildViewById(rootView, id);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.validTillTV;
      AppCompatTextView validTillTV = ViewBindings.findChildViewById(rootView, id);
      if (validTillTV == null) {
        break missingId;
      }

      return new AdapterOffersBinding((ConstraintLayout) rootView, couponNameTV, descriptionTV,
          logoIV, validTillTV);
    }
    // getResourceName turns the numeric id into its resource name. For a missing validTillTV, the
    // three earlier lookups have passed and the message names validTillTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
