/*
 * Wraps the choose_language_custom_dialog layout and exposes only its ConstraintLayout root. No
 * children are looked up, so bind just rejects null and casts the root.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvemex.mba.tsoperator.R;

public final class ChooseLanguageCustomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ChooseLanguageCustomDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseLanguageCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseLanguageCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_language_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseLanguageCustomDialogBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null argument would be stored as
    // the root. The check instead throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout fails here with ClassCastException.
    return new ChooseLanguageCustomDialogBinding((ConstraintLayout) rootView);
  }
}
