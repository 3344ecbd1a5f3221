/*
 * Wraps a layout whose root LinearLayout has no child views bound by id, so the holder carries
 * only the root returned by getRoot.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvemex.mba.tsoperator.R;

public final class BoardingIconLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BoardingIconLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardingIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardingIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.boarding_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, never parent, because inflate passes false above.
    return bind(root);
  }

  @NonNull
  public static BoardingIconLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard, so a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException.
    return new BoardingIconLayoutBinding((LinearLayout) rootView);
  }
}
