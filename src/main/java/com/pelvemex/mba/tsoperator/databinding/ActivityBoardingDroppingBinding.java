/*
 * Binds the activity_boarding_dropping layout to four typed fields: a tab strip, a
 * SwipeLockableViewPager, and two included layouts (the progress indicator and the toolbar)
 * wrapped in their own binding classes. inflate creates the view tree and passes its root to bind.
 * bind resolves each ID under the root in order and throws naming the first missing one, so a
 * constructed instance always has every field filled.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.pelvemex.mba.tsoperator.util.custom_view_pager.SwipeLockableViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBoardingDroppingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested LayoutProgressBarBinding over an included layout, not a progress widget
   * itself.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final TabLayout tabsBoardingDestination;

  /**
   * The toolbar here is wrapped in a ToolbarLayoutBinding, a different binding class from the
   * toolbars of the other screens.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final SwipeLockableViewPager viewpagerBoardingDestination;

  private ActivityBoardingDroppingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutProgressBarBinding progressBar, @NonNull TabLayout tabsBoardingDestination,
      @NonNull ToolbarLayoutBinding toolbar,
      @NonNull SwipeLockableViewPager viewpagerBoardingDestination) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tabsBoardingDestination = tabsBoardingDestination;
    this.toolbar = toolbar;
    this.viewpagerBoardingDestination = viewpagerBoardingDestination;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoardingDroppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoardingDroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment happens below when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_boarding_dropping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoardingDroppingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the shared throw after the block names the view that was
    // missing. For example, a missing tab strip leaves id at R.id.tabs_boarding_destination.
    missingId: {
      // This lookup uses R.id.progressBar, not the R.id.progress_bar ID used for the progress
      // layout in the available-routes binding.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.tabs_boarding_destination;
      TabLayout tabsBoardingDestination = ViewBindings.findChildViewById(rootView, id);
      if (tabsBoardingDestination == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.viewpager_boarding_destination;
      // The custom pager is matched by ID and cast to SwipeLockableViewPager at this assignment; a
      // plain view under this ID would throw ClassCastException.
      SwipeLockableViewPager viewpagerBoardingDestination = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerBoardingDestination == null) {
        break missingId;
      }

      // The root is assumed to be a LinearLayout; any other root type fails this cast.
      return new ActivityBoardingDroppingBinding((LinearLayout) rootView, binding_progressBar,
          tabsBoardingDestination, binding_toolbar, viewpagerBoardingDestination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
