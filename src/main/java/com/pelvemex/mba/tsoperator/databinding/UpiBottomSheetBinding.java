/*
 * Binds the upi_bottom_sheet layout, a RelativeLayout root holding a RecyclerView and a close
 * ImageView, to typed fields. Both inflate overloads end in bind, which looks up each child by id.
 * The private constructor runs only after every lookup succeeds, so the public fields are never
 * null.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class UpiBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvUpi;

  @NonNull
  public final ImageView upiBottomCrossIcon;

  private UpiBottomSheetBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvUpi,
      @NonNull ImageView upiBottomCrossIcon) {
    this.rootView = rootView;
    this.rvUpi = rvUpi;
    this.upiBottomCrossIcon = upiBottomCrossIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. The view is then
    // added by hand, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.upi_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.rvUpi;
      RecyclerView rvUpi = ViewBindings.findChildViewById(rootView, id);
      if (rvUpi == null) {
        break missingId;
      }

      id = R.id.upiBottomCrossIcon;
      ImageView upiBottomCrossIcon = ViewBindings.findChildViewById(rootView, id);
      if (upiBottomCrossIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new UpiBottomSheetBinding((RelativeLayout) rootView, rvUpi, upiBottomCrossIcon);
    }
    // id still holds the lookup that failed, so the message names that view, for example rvUpi
    // when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
