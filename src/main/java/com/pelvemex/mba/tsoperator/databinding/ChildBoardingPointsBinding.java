/*
 * Wraps the views of the child_boarding_points layout, whose root is a CardView holding two
 * LinearLayouts, a RadioButton and four TextViews. Inflation builds that tree and passes it to
 * bind, which resolves every child by id and constructs the binding. The same bind can be called
 * on a view tree inflated elsewhere. The fields are final and set once in the constructor, so a
 * binding always refers to the tree it was built from.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildBoardingPointsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutChild;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final RadioButton radioBoarding;

  @NonNull
  public final TextView tvBoardingPointName;

  @NonNull
  public final TextView tvBoardingPointTime;

  @NonNull
  public final TextView tvLandmark;

  @NonNull
  public final TextView tvViewLocation;

  /**
   * The constructor is private and only bind calls it, so every instance has had each field
   * checked as non-null before it is stored.
   */
  private ChildBoardingPointsBinding(@NonNull CardView rootView,
      @NonNull LinearLayout layoutChild, @NonNull LinearLayout layoutParent,
      @NonNull RadioButton radioBoarding, @NonNull TextView tvBoardingPointName,
      @NonNull TextView tvBoardingPointTime, @NonNull TextView tvLandmark,
      @NonNull TextView tvViewLocation) {
    this.rootView = rootView;
    this.layoutChild = layoutChild;
    this.layoutParent = layoutParent;
    this.radioBoarding = radioBoarding;
    this.tvBoardingPointName = tvBoardingPointName;
    this.tvBoardingPointTime = tvBoardingPointTime;
    this.tvLandmark = tvLandmark;
    this.tvViewLocation = tvViewLocation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildBoardingPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildBoardingPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the inflated CardView. With true it
    // would return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.child_boarding_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildBoardingPointsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null jumps out of this block with id still set to that
    // child's id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.layoutChild;
      LinearLayout layoutChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutChild == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      LinearLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.radioBoarding;
      RadioButton radioBoarding = ViewBindings.findChildViewById(rootView, id);
      if (radioBoarding == null) {
        break missingId;
      }

      id = R.id.tvBoardingPointName;
      TextView tvBoardingPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardingPointName == null) {
        break missingId;
      }

      id = R.id.tvBoardingPointTime;
      TextView tvBoardingPointTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardingPointTime == null) {
        break missingId;
      }

      id = R.id.tvLandmark;
      TextView tvLandmark = ViewBindings.findChildViewById(rootView, id);
      if (tvLandmark == null) {
        break missingId;
      }

      id = R.id.tvViewLocation;
      TextView tvViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvViewLocation == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CardView; any other root type fails here
      // with ClassCastException.
      return new ChildBoardingPointsBinding((CardView) rootView, layoutChild, layoutParent,
          radioBoarding, tvBoardingPointName, tvBoardingPointTime, tvLandmark, tvViewLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
