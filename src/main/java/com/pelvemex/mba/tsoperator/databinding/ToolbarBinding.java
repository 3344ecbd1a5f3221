package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Typed view references for R.layout.toolbar, the back-button toolbar that most screens include.
 * Next to the back row it holds an operator logo, which stays hidden unless a screen shows it.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  /**
   * Shown only on screens that load a logo into it; bind checks it exists regardless.
   */
  @NonNull
  public final ImageView operatorLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImageBack;

  @NonNull
  public final TextView tvBack;

  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull ImageView operatorLogo, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarImageBack, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.operatorLogo = operatorLogo;
    this.toolbar = toolbar;
    this.toolbarImageBack = toolbarImageBack;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Children are looked up in field order; the first missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.operator_logo;
      ImageView operatorLogo = ViewBindings.findChildViewById(rootView, id);
      if (operatorLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_image_back;
      ImageView toolbarImageBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImageBack == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The AppBarLayout cast runs only after all five children are found.
      return new ToolbarBinding((AppBarLayout) rootView, btnBack, operatorLogo, toolbar,
          toolbarImageBack, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
