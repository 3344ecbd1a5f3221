/*
 * Gives typed, final access to the six child views of the bottom_sheet layout. Both inflate
 * overloads end in bind, and bind can also take a root that was inflated elsewhere. bind resolves
 * every child before it constructs the object, so an instance exists only when all fields are
 * non-null. A layout that lacks any of the ids fails at bind time, not when a field is first used.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.tabs.TabLayout;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonView;

  @NonNull
  public final ImageView closeSlider;

  @NonNull
  public final TextView infoMessage;

  /**
   * This field holds a nested binding for an included layout, not a plain view, so the children of
   * that layout are reached through this object.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final TabLayout tabsBus;

  @NonNull
  public final ViewPager viewpagerBus;

  private BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button buttonView,
      @NonNull ImageView closeSlider, @NonNull TextView infoMessage,
      @NonNull LayoutProgressBarBinding progressBar, @NonNull TabLayout tabsBus,
      @NonNull ViewPager viewpagerBus) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.closeSlider = closeSlider;
    this.infoMessage = infoMessage;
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
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent then only supplies
    // layout parameters, and the inflater returns the new root itself. Attachment is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view in this
    // order, and the views after it are not checked.
    missingId: {
      id = R.id.button_view;
      Button buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.close_slider;
      ImageView closeSlider = ViewBindings.findChildViewById(rootView, id);
      if (closeSlider == null) {
        break missingId;
      }

      id = R.id.info_message;
      TextView infoMessage = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The view found under progressBar is wrapped in its own binding before the remaining
      // lookups go on.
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

      // The root of bottom_sheet must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new BottomSheetBinding((LinearLayout) rootView, buttonView, closeSlider, infoMessage,
          binding_progressBar, tabsBus, viewpagerBus);
    }
    // Turns the numeric id into its resource name. If tabs_bus were missing, the message would end
    // with its full name, such as package:id/tabs_bus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
