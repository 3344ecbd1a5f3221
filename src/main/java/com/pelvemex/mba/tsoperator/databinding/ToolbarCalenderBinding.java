package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the calendar screen's toolbar. No child is read by code, so it exposes only its
 * AppBarLayout root.
 */
public final class ToolbarCalenderBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  private ToolbarCalenderBinding(@NonNull AppBarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root unattached; attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.toolbar_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCalenderBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here, so it is checked for null explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToolbarCalenderBinding((AppBarLayout) rootView);
  }
}
