package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

/**
 * Holds the views of R.layout.toolbar_home, the round-trip header of the booking details screen: a
 * back icon, a home icon and a title. The screen shows one of the two icons at a time and can hide
 * the whole root.
 */
public final class ToolbarHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackToolbar;

  @NonNull
  public final ImageView imgHomeToolbar;

  @NonNull
  public final TextView tvRoundtripTckdt;

  private ToolbarHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBackToolbar,
      @NonNull ImageView imgHomeToolbar, @NonNull TextView tvRoundtripTckdt) {
    this.rootView = rootView;
    this.imgBackToolbar = imgBackToolbar;
    this.imgHomeToolbar = imgHomeToolbar;
    this.tvRoundtripTckdt = tvRoundtripTckdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.img_back_toolbar;
      ImageView imgBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imgBackToolbar == null) {
        break missingId;
      }

      id = R.id.img_home_toolbar;
      ImageView imgHomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeToolbar == null) {
        break missingId;
      }

      id = R.id.tv_roundtrip_tckdt;
      TextView tvRoundtripTckdt = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundtripTckdt == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ToolbarHomeBinding((LinearLayout) rootView, imgBackToolbar, imgHomeToolbar,
          tvRoundtripTckdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
