/*
 * Binds the voucher_activity_bottom_modal_sheet layout; no child is bound by id, so the binding
 * exposes only its CardView root. Both inflate overloads finish in bind, which skips all child
 * lookups and just wraps the root.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelvemex.mba.tsoperator.R;

public final class VoucherActivityBottomModalSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private VoucherActivityBottomModalSheetBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherActivityBottomModalSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherActivityBottomModalSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voucher_activity_bottom_modal_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherActivityBottomModalSheetBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected by name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView throws ClassCastException.
    return new VoucherActivityBottomModalSheetBinding((CardView) rootView);
  }
}
