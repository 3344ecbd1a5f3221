/*
 * Binds the internet-banking fragment layout, whose root must be a FrameLayout holding one
 * required TextView. inflate inflates the layout and passes it to bind, which either returns the
 * binding or throws a NullPointerException naming the missing view's ID.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class FragmentInternetBankingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvInternetBankingFragment;

  private FragmentInternetBankingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvInternetBankingFragment) {
    this.rootView = rootView;
    this.tvInternetBankingFragment = tvInternetBankingFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternetBankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternetBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_internet_banking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternetBankingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports R.id.tvInternetBankingFragment.
      id = R.id.tvInternetBankingFragment;
      TextView tvInternetBankingFragment = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetBankingFragment == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new FragmentInternetBankingBinding((FrameLayout) rootView, tvInternetBankingFragment);
    }
    // Reached only when the TextView is absent, with id still holding its ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
