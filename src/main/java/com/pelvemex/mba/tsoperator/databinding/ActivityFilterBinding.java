/*
 * Gives typed access to the views of the activity_filter layout, whose root is a RelativeLayout.
 * It holds lists, search fields, buttons and three nested bindings: filter options, progress bar
 * and toolbar. inflate builds the tree and passes its root to bind. bind looks up every id in
 * field order, wraps each included layout in its own binding, and then calls the private
 * constructor. If any id is missing, bind throws naming the first one, so a returned binding has
 * every field set.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ActivityFilterBinding implements ViewBinding {
  /**
   * Holds the RelativeLayout root that getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout applyLL;

  /**
   * boardingRB and droppingRB are both RecyclerViews despite the RB suffix, as their lookups in
   * bind show.
   */
  @NonNull
  public final RecyclerView boardingRB;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnClearBlur;

  @NonNull
  public final LinearLayout busTypeLayout;

  @NonNull
  public final RecyclerView droppingRB;

  /**
   * layoutFilterOptions, progressBar and toolbar hold nested bindings rather than Views. Each one
   * exposes the children of its included layout.
   */
  @NonNull
  public final LayoutFilterOptionsBinding layoutFilterOptions;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * In this layout the progress bar is looked up from progressBar in camel case. The other two
   * bindings use progress_bar, so the two ids cannot be swapped between layouts.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvArrival;

  @NonNull
  public final RecyclerView rvBusType;

  @NonNull
  public final RecyclerView rvDeparture;

  @NonNull
  public final RecyclerView rvSortOptions;

  /**
   * searchBP and searchDP are AppCompatEditText fields, so getText returns an Editable.
   */
  @NonNull
  public final AppCompatEditText searchBP;

  @NonNull
  public final AppCompatEditText searchDP;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Only bind calls this constructor, after all null checks. It takes six RecyclerView parameters
   * and three Button parameters, so an argument swapped among same-typed parameters would still
   * compile but would bind the wrong view.
   */
  private ActivityFilterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout applyLL,
      @NonNull RecyclerView boardingRB, @NonNull Button btnApply, @NonNull Button btnClear,
      @NonNull Button btnClearBlur, @NonNull LinearLayout busTypeLayout,
      @NonNull RecyclerView droppingRB, @NonNull LayoutFilterOptionsBinding layoutFilterOptions,
      @NonNull LinearLayout mainLayout, @NonNull LayoutProgressBarBinding progressBar,
      @NonNull RecyclerView rvArrival, @NonNull RecyclerView rvBusType,
      @NonNull RecyclerView rvDeparture, @NonNull RecyclerView rvSortOptions,
      @NonNull AppCompatEditText searchBP, @NonNull AppCompatEditText searchDP,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.applyLL = applyLL;
    this.boardingRB = boardingRB;
    this.btnApply = btnApply;
    this.btnClear = btnClear;
    this.btnClearBlur = btnClearBlur;
    this.busTypeLayout = busTypeLayout;
    this.droppingRB = droppingRB;
    this.layoutFilterOptions = layoutFilterOptions;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.rvArrival = rvArrival;
    this.rvBusType = rvBusType;
    this.rvDeparture = rvDeparture;
    this.rvSortOptions = rvSortOptions;
    this.searchBP = searchBP;
    this.searchDP = searchDP;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact RelativeLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout_* attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root instead of the
    // parent. bind needs that root to find its ids.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout from this layout. Otherwise the cast in the
   * return throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, with id still holding the failed id. For
    // example, if both btnClear and searchDP were missing, the error would name btnClear, because
    // it is checked earlier.
    missingId: {
      id = R.id.applyLL;
      LinearLayout applyLL = ViewBindings.findChildViewById(rootView, id);
      if (applyLL == null) {
        break missingId;
      }

      id = R.id.boardingRB;
      RecyclerView boardingRB = ViewBindings.findChildViewById(rootView, id);
      if (boardingRB == null) {
        break missingId;
      }

      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnClearBlur;
      Button btnClearBlur = ViewBindings.findChildViewById(rootView, id);
      if (btnClearBlur == null) {
        break missingId;
      }

      id = R.id.bus_type_layout;
      LinearLayout busTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (busTypeLayout == null) {
        break missingId;
      }

      id = R.id.droppingRB;
      RecyclerView droppingRB = ViewBindings.findChildViewById(rootView, id);
      if (droppingRB == null) {
        break missingId;
      }

      id = R.id.layout_filter_options;
      // The filter options root is fetched as a plain View. It is wrapped in
      // LayoutFilterOptionsBinding only after the null check, so bind never receives null.
      View layoutFilterOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterOptions == null) {
        break missingId;
      }
      LayoutFilterOptionsBinding binding_layoutFilterOptions = LayoutFilterOptionsBinding.bind(layoutFilterOptions);

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // This is fetched as a plain View and then wrapped in LayoutProgressBarBinding, which looks
      // up the included layout's children itself.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.rvArrival;
      RecyclerView rvArrival = ViewBindings.findChildViewById(rootView, id);
      if (rvArrival == null) {
        break missingId;
      }

      id = R.id.rvBusType;
      RecyclerView rvBusType = ViewBindings.findChildViewById(rootView, id);
      if (rvBusType == null) {
        break missingId;
      }

      id = R.id.rvDeparture;
      RecyclerView rvDeparture = ViewBindings.findChildViewById(rootView, id);
      if (rvDeparture == null) {
        break missingId;
      }

      id = R.id.rvSortOptions;
      RecyclerView rvSortOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSortOptions == null) {
        break missingId;
      }

      id = R.id.searchBP;
      AppCompatEditText searchBP = ViewBindings.findChildViewById(rootView, id);
      if (searchBP == null) {
        break missingId;
      }

      id = R.id.searchDP;
      AppCompatEditText searchDP = ViewBindings.findChildViewById(rootView, id);
      if (searchDP == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar lookup comes last, so a missing toolbar is reported only if every earlier id
      // was found.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The arguments are positional. The three nested bindings take the places of their raw
      // views, and the order must match the constructor.
      return new ActivityFilterBinding((RelativeLayout) rootView, applyLL, boardingRB, btnApply,
          btnClear, btnClearBlur, busTypeLayout, droppingRB, binding_layoutFilterOptions, mainLayout,
          binding_progressBar, rvArrival, rvBusType, rvDeparture, rvSortOptions, searchBP,
          searchDP, binding_toolbar);
    }
    // Reached only through a break. The failed id becomes its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
