/*
 * Gives typed access to four child views of the toolbar_white layout, whose root is an
 * AppBarLayout. inflate builds the layout from R.layout.toolbar_white and hands the root to bind.
 * bind also works on a tree that already exists. It checks btn_back, toolbar, toolbar_image_back
 * and tv_back in that order, and either returns a binding holding all four or throws, naming the
 * first id it could not find.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarWhiteBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImageBack;

  @NonNull
  public final TextView tvBack;

  /**
   * Only bind calls this, passing views already checked non-null, in the same order as the fields.
   */
  private ToolbarWhiteBinding(@NonNull AppBarLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarImageBack, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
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
  public static ToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater returns the AppBarLayout root that bind casts. The
    // parent only supplies layout params, and adding happens below.
    View root = inflater.inflate(R.layout.toolbar_white, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWhiteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // If both btn_back and tv_back were absent, the error would name btn_back, because it is
      // checked first.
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

      // The cast requires the layout root to be an AppBarLayout. Any other root class throws
      // ClassCastException here.
      return new ToolbarWhiteBinding((AppBarLayout) rootView, btnBack, toolbar, toolbarImageBack,
          tvBack);
    }
    // getResourceName turns the failed id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
