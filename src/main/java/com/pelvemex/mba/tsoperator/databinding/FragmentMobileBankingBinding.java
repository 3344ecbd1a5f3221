/*
 * Binds the mobile-banking fragment layout, whose root must be a ConstraintLayout holding one
 * required TextView. The inflate overloads inflate that layout and pass it to bind, which returns
 * the binding or throws a NullPointerException that names the missing view's ID.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class FragmentMobileBankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMobileBankingFragment;

  private FragmentMobileBankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMobileBankingFragment) {
    this.rootView = rootView;
    this.tvMobileBankingFragment = tvMobileBankingFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileBankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; it is added to parent by hand here, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mobile_banking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileBankingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // This is the single lookup, so the only ID a failure can report is
      // R.id.tvMobileBankingFragment.
      id = R.id.tvMobileBankingFragment;
      TextView tvMobileBankingFragment = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileBankingFragment == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even
      // though the TextView was found.
      return new FragmentMobileBankingBinding((ConstraintLayout) rootView, tvMobileBankingFragment);
    }
    // Reached only through the break above, so id holds the ID of the missing TextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
