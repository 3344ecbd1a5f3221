/*
 * Binds the boarding/dropping point fragment layout. Alongside the LinearLayout root, it holds a
 * location image, two inner LinearLayouts, a RecyclerView and a text view. inflate loads
 * R.layout.fragment_boarding_dropping_point and defers to bind. bind resolves the five children in
 * declaration order and builds the binding only if none of them is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class FragmentBoardingDroppingPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final LinearLayout layoutSelectDropPoint;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView rvBoardingDroppingPoints;

  @NonNull
  public final TextView textBpdp;

  private FragmentBoardingDroppingPointBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLocation, @NonNull LinearLayout layoutSelectDropPoint,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView rvBoardingDroppingPoints,
      @NonNull TextView textBpdp) {
    this.rootView = rootView;
    this.imgLocation = imgLocation;
    this.layoutSelectDropPoint = layoutSelectDropPoint;
    this.mainLayout = mainLayout;
    this.rvBoardingDroppingPoints = rvBoardingDroppingPoints;
    this.textBpdp = textBpdp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardingDroppingPointBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the layout attributes of the root
    // element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardingDroppingPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_boarding_dropping_point, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The annotation allows null only
      // for the detached case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardingDroppingPointBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // The lookup order fixes which id is reported. If img_location and text_bpdp are both absent,
    // only img_location appears in the message.
    missingId: {
      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.layout_select_drop_point;
      LinearLayout layoutSelectDropPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectDropPoint == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rvBoardingDroppingPoints;
      RecyclerView rvBoardingDroppingPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvBoardingDroppingPoints == null) {
        break missingId;
      }

      id = R.id.text_bpdp;
      TextView textBpdp = ViewBindings.findChildViewById(rootView, id);
      if (textBpdp == null) {
        break missingId;
      }

      // The root is not type-checked until this cast. A layout with a different top element makes
      // bind throw ClassCastException, even after all the lookups have succeeded.
      return new FragmentBoardingDroppingPointBinding((LinearLayout) rootView, imgLocation,
          layoutSelectDropPoint, mainLayout, rvBoardingDroppingPoints, textBpdp);
    }
    // Building the name needs the root's Resources, so the exception message carries the full
    // resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
