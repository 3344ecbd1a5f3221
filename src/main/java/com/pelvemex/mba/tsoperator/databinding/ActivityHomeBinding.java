/*
 * Binds the activity_home layout to typed fields: a RelativeLayout root holding a bottom
 * navigation view and an included progress bar. inflate builds the tree and calls bind, which
 * looks up each child by ID and then calls the private constructor.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView. bind assigns it from the root itself rather than by a
   * child lookup, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final LayoutProgressBarBinding progressBar;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull BottomNavigationView navView, @NonNull LayoutProgressBarBinding progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.navView = navView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true; the addView below attaches instead. That path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No id is set for the container because it is the root, so the missing-ID path can only
      // report nav_view or progress_bar.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // This layout uses the ID progress_bar, unlike R.id.progressBar in the other bindings here,
      // so the two are separate resource IDs.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      return new ActivityHomeBinding((RelativeLayout) rootView, container, navView,
          binding_progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
