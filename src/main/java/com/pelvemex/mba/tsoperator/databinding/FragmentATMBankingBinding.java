/*
 * Wraps R.layout.fragment_a_t_m_banking. The binding exposes only its ConstraintLayout root,
 * because no child views are looked up. Both inflate overloads end in bind, which just checks the
 * root and casts it.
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

public final class FragmentATMBankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentATMBankingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentATMBankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentATMBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_a_t_m_banking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentATMBankingBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null check is the only validation bind performs.
    // A null root fails here with the message rootView, and a root of another type fails at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentATMBankingBinding((ConstraintLayout) rootView);
  }
}
