/*
 * Holds typed references to the views of the dialog_bottom_sheet layout: a LinearLayout root with
 * a child bound as a LayoutProgressBarBinding, a TabLayout and a ViewPager. Both inflate overloads
 * end in bind. bind looks up each child by id in a fixed order. It either builds the holder or
 * throws a NullPointerException naming the first id it could not find. The fields are final and
 * set once in the private constructor, so a holder stays tied to the one view tree it was bound
 * to.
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
import androidx.viewpager.widget.ViewPager;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.tabs.TabLayout;

public final class DialogBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by passing the child found under R.id.progressBar to LayoutProgressBarBinding.bind, so
   * that subtree is reached through its own binding object rather than as a raw view.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final TabLayout tabsBus;

  @NonNull
  public final ViewPager viewpagerBus;

  private DialogBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutProgressBarBinding progressBar, @NonNull TabLayout tabsBus,
      @NonNull ViewPager viewpagerBus) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tabsBus = tabsBus;
    this.viewpagerBus = viewpagerBus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attaching forced off, so parent only supplies layout parameters.
    // Adding to the parent happens in the next step when asked, and a true flag with a null parent
    // fails at parent.addView.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // Because id is reassigned before each search, a break reports the current child. For example,
    // if tabs_bus is absent, the progress bar was already found and bound but is dropped, and the
    // message names tabs_bus.
    missingId: {
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.tabs_bus;
      TabLayout tabsBus = ViewBindings.findChildViewById(rootView, id);
      if (tabsBus == null) {
        break missingId;
      }

      id = R.id.viewpager_bus;
      ViewPager viewpagerBus = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerBus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new DialogBottomSheetBinding((LinearLayout) rootView, binding_progressBar, tabsBus,
          viewpagerBus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
