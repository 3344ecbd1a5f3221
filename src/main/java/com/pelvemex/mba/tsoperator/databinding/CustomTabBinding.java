/*
 * Binds the custom_tab layout, a LinearLayout root holding an image view and two text views, to
 * typed fields. inflate creates the layout and delegates to bind, which finds imgTab, selectedBPDP
 * and tvTab in that order. If one is absent it throws a NullPointerException naming it, so a
 * constructed instance always holds all three.
 */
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

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final TextView selectedBPDP;

  @NonNull
  public final TextView tvTab;

  private CustomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTab,
      @NonNull TextView selectedBPDP, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.imgTab = imgTab;
    this.selectedBPDP = selectedBPDP;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the tab's own root, which bind casts to
    // LinearLayout. Attachment happens afterwards, and only when requested.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On a break, id keeps the failed lookup. If imgTab is found but selectedBPDP is not, the
    // message names selectedBPDP and tvTab is never searched.
    missingId: {
      id = R.id.imgTab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.selectedBPDP;
      TextView selectedBPDP = ViewBindings.findChildViewById(rootView, id);
      if (selectedBPDP == null) {
        break missingId;
      }

      id = R.id.tvTab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // All three children have resolved at this point; the root cast still throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new CustomTabBinding((LinearLayout) rootView, imgTab, selectedBPDP, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
