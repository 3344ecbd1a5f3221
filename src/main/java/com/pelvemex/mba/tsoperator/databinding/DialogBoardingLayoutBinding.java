/*
 * Binds the dialog_boarding_layout, exposing its LinearLayout root both through getRoot and as
 * layoutBoardingBody, plus a RecyclerView found beneath it. inflate creates the layout and
 * forwards to bind. bind throws a NullPointerException naming rvBoarding if that list is absent.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class DialogBoardingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, so changes made through this field affect the layout's root itself.
   */
  @NonNull
  public final LinearLayout layoutBoardingBody;

  @NonNull
  public final RecyclerView rvBoarding;

  private DialogBoardingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBoardingBody, @NonNull RecyclerView rvBoarding) {
    this.rootView = rootView;
    this.layoutBoardingBody = layoutBoardingBody;
    this.rvBoarding = rvBoarding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoardingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_boarding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoardingLayoutBinding bind(@NonNull View rootView) {
    // The root itself is the boarding body; only the list is looked up as a child.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when rvBoarding is present.
      LinearLayout layoutBoardingBody = (LinearLayout) rootView;

      id = R.id.rvBoarding;
      // This is the only lookup, so a break here always reports rvBoarding as the missing id.
      RecyclerView rvBoarding = ViewBindings.findChildViewById(rootView, id);
      if (rvBoarding == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as layoutBoardingBody, so both fields
      // refer to one view.
      return new DialogBoardingLayoutBinding((LinearLayout) rootView, layoutBoardingBody, rvBoarding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
