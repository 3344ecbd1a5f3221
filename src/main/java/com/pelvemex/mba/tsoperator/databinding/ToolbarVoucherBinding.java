/*
 * Gives typed access to three child views of the toolbar_voucher layout, whose root is an
 * AppBarLayout. inflate builds the layout and passes its root to bind. bind can also be called on
 * an existing tree. It looks up btn_back, toolbar and tv_roundtrip_tckdt in that order and either
 * returns a binding or throws, naming the first id not found.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarVoucherBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Bound as a LinearLayout container, not a button widget.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRoundtripTckdt;

  private ToolbarVoucherBinding(@NonNull AppBarLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull Toolbar toolbar, @NonNull TextView tvRoundtripTckdt) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.toolbar = toolbar;
    this.tvRoundtripTckdt = tvRoundtripTckdt;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the AppBarLayout itself, which bind can then
    // cast. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.toolbar_voucher, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarVoucherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_roundtrip_tckdt;
      TextView tvRoundtripTckdt = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundtripTckdt == null) {
        break missingId;
      }

      return new ToolbarVoucherBinding((AppBarLayout) rootView, btnBack, toolbar, tvRoundtripTckdt);
    }
    // Reached through the break in the labeled block. id holds whichever of the three lookups
    // failed first, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
