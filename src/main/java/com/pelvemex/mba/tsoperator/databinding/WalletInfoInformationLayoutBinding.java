/*
 * Binds the wallet_info_information_layout layout, a LinearLayout root carrying two TextViews for
 * a promotional heading and detail text. bind resolves both views and builds the binding only when
 * both exist; otherwise it throws with the id of the first missing view.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class WalletInfoInformationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView promotionalDetail;

  @NonNull
  public final TextView promotionalHeading;

  private WalletInfoInformationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView promotionalDetail, @NonNull TextView promotionalHeading) {
    this.rootView = rootView;
    this.promotionalDetail = promotionalDetail;
    this.promotionalHeading = promotionalHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletInfoInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletInfoInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only guides layout params during inflation. Attaching is done explicitly
    // below, so the same bind path runs in every case.
    View root = inflater.inflate(R.layout.wallet_info_information_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletInfoInformationLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // promotionalDetail is looked up before promotionalHeading, so when both are missing the
      // error names promotionalDetail.
      id = R.id.promotionalDetail;
      TextView promotionalDetail = ViewBindings.findChildViewById(rootView, id);
      if (promotionalDetail == null) {
        break missingId;
      }

      id = R.id.promotionalHeading;
      TextView promotionalHeading = ViewBindings.findChildViewById(rootView, id);
      if (promotionalHeading == null) {
        break missingId;
      }

      // The root cast relies on the layout's top element being a LinearLayout.
      return new WalletInfoInformationLayoutBinding((LinearLayout) rootView, promotionalDetail,
          promotionalHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Although the cause is a missing view, the failure is raised as a NullPointerException whose
    // message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
