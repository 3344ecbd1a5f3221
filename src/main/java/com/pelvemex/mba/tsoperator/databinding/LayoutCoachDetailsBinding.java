/*
 * Binds the coach details screen: a CoordinatorLayout holding an included coach view, a bottom
 * sheet and a spacer text view. bind resolves the two included children into their own binding
 * objects and keeps the spacer as a plain TextView. The root is exposed twice, through getRoot and
 * as mainParentLayout. inflate builds the tree from layout_coach_details and routes it through
 * bind.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class LayoutCoachDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActivityCoachBinding activityCoach;

  @NonNull
  public final BottomSheetBinding bottomSheet;

  @NonNull
  public final TextView bottomSpace;

  /**
   * Same object as rootView; bind takes it from the root instead of searching the children for it.
   */
  @NonNull
  public final CoordinatorLayout mainParentLayout;

  private LayoutCoachDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActivityCoachBinding activityCoach, @NonNull BottomSheetBinding bottomSheet,
      @NonNull TextView bottomSpace, @NonNull CoordinatorLayout mainParentLayout) {
    this.rootView = rootView;
    this.activityCoach = activityCoach;
    this.bottomSheet = bottomSheet;
    this.bottomSpace = bottomSpace;
    this.mainParentLayout = mainParentLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoachDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoachDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens afterwards by hand, so bind
    // receives the CoordinatorLayout root, not the parent.
    View root = inflater.inflate(R.layout.layout_coach_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoachDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_coach;
      View activityCoach = ViewBindings.findChildViewById(rootView, id);
      if (activityCoach == null) {
        break missingId;
      }
      // Built only after the null check, so absence is reported under activity_coach instead of
      // failing inside ActivityCoachBinding.bind.
      ActivityCoachBinding binding_activityCoach = ActivityCoachBinding.bind(activityCoach);

      id = R.id.bottom_sheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // Same order as above: the bottom_sheet lookup is checked first, then wrapped by
      // BottomSheetBinding.bind.
      BottomSheetBinding binding_bottomSheet = BottomSheetBinding.bind(bottomSheet);

      id = R.id.bottomSpace;
      TextView bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // The root itself fills this field, so no id lookup is made for it and it can never be the
      // reported missing view.
      CoordinatorLayout mainParentLayout = (CoordinatorLayout) rootView;

      // Both uses of rootView need a CoordinatorLayout root; any other type throws
      // ClassCastException.
      return new LayoutCoachDetailsBinding((CoordinatorLayout) rootView, binding_activityCoach,
          binding_bottomSheet, bottomSpace, mainParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
