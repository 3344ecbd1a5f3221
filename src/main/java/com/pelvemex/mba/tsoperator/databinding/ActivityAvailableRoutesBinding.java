/*
 * Binds the activity_available_routes layout, whose root is a RelativeLayout, to typed fields for
 * twenty-six child views. Three of these (layoutNoService, progressBar, toolbar) are included
 * layouts wrapped in their own binding classes. inflate creates the view tree and passes its root
 * to bind, which resolves each ID under the root in field order and throws on the first one it
 * cannot find. The private constructor only stores references, so every public field of an
 * instance points into the same tree that getRoot returns.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityAvailableRoutesBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which narrows the ViewBinding return
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed as a LinearLayout, matching what the layout declares under R.id.btn_depart
   * despite the button-like name; txtDepart is the field that is a Button.
   */
  @NonNull
  public final LinearLayout btnDepart;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final FloatingActionButton filterFab;

  @NonNull
  public final ImageView imgTick;

  /**
   * layoutAc, layoutNonAc, layoutSeater and layoutSleeper are RadioButtons looked up one by one;
   * this class does not record which RadioGroup holds each.
   */
  @NonNull
  public final RadioButton layoutAc;

  @NonNull
  public final RelativeLayout layoutAvailableRoute;

  @NonNull
  public final LinearLayout layoutDepart;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutJourneyType;

  /**
   * This is a nested binding for the included no-service layout; its child views are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final LayoutNoServiceBinding layoutNoService;

  @NonNull
  public final LinearLayout layoutNoServiceBottom;

  @NonNull
  public final RadioButton layoutNonAc;

  @NonNull
  public final RadioButton layoutSeater;

  @NonNull
  public final RadioButton layoutSleeper;

  @NonNull
  public final LinearLayout layoutSortFilter;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Despite the name, this is a LayoutProgressBarBinding over an included layout, not a
   * ProgressBar widget; call getRoot on it to reach the included view.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final RadioGroup rg1;

  @NonNull
  public final RadioGroup rg2;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final TextView textInfoBottom;

  /**
   * This is a nested SearchListToolbarBinding over the included toolbar layout found under
   * R.id.toolbar.
   */
  @NonNull
  public final SearchListToolbarBinding toolbar;

  @NonNull
  public final TextView tvNoRoutesBottom;

  @NonNull
  public final TextView tvNoService;

  @NonNull
  public final TextView tvSortFilter;

  @NonNull
  public final Button txtDepart;

  /**
   * Many parameters share a type (seven LinearLayouts, four RadioButtons, four TextViews), so an
   * argument swapped at the call in bind still compiles and silently binds the wrong view. Keep
   * this list and that call in the same order.
   */
  private ActivityAvailableRoutesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnDepart, @NonNull Button btnReturn,
      @NonNull FloatingActionButton filterFab, @NonNull ImageView imgTick,
      @NonNull RadioButton layoutAc, @NonNull RelativeLayout layoutAvailableRoute,
      @NonNull LinearLayout layoutDepart, @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout layoutJourneyType, @NonNull LayoutNoServiceBinding layoutNoService,
      @NonNull LinearLayout layoutNoServiceBottom, @NonNull RadioButton layoutNonAc,
      @NonNull RadioButton layoutSeater, @NonNull RadioButton layoutSleeper,
      @NonNull LinearLayout layoutSortFilter, @NonNull LinearLayout mainLayout,
      @NonNull LayoutProgressBarBinding progressBar, @NonNull RadioGroup rg1,
      @NonNull RadioGroup rg2, @NonNull RecyclerView rvSearchList,
      @NonNull TextView textInfoBottom, @NonNull SearchListToolbarBinding toolbar,
      @NonNull TextView tvNoRoutesBottom, @NonNull TextView tvNoService,
      @NonNull TextView tvSortFilter, @NonNull Button txtDepart) {
    this.rootView = rootView;
    this.btnDepart = btnDepart;
    this.btnReturn = btnReturn;
    this.filterFab = filterFab;
    this.imgTick = imgTick;
    this.layoutAc = layoutAc;
    this.layoutAvailableRoute = layoutAvailableRoute;
    this.layoutDepart = layoutDepart;
    this.layoutFilter = layoutFilter;
    this.layoutJourneyType = layoutJourneyType;
    this.layoutNoService = layoutNoService;
    this.layoutNoServiceBottom = layoutNoServiceBottom;
    this.layoutNonAc = layoutNonAc;
    this.layoutSeater = layoutSeater;
    this.layoutSleeper = layoutSleeper;
    this.layoutSortFilter = layoutSortFilter;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.rg1 = rg1;
    this.rg2 = rg2;
    this.rvSearchList = rvSearchList;
    this.textInfoBottom = textInfoBottom;
    this.toolbar = toolbar;
    this.tvNoRoutesBottom = tvNoRoutesBottom;
    this.tvNoService = tvNoService;
    this.tvSortFilter = tvSortFilter;
    this.txtDepart = txtDepart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailableRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout parameters from
    // a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailableRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_available_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailableRoutesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path after it. id always
    // holds the ID searched last, so it names the view that was missing.
    missingId: {
      id = R.id.btn_depart;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view of another type under this ID fails with ClassCastException, not the missing-view
      // error.
      LinearLayout btnDepart = ViewBindings.findChildViewById(rootView, id);
      if (btnDepart == null) {
        break missingId;
      }

      id = R.id.btn_return;
      Button btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.filterFab;
      FloatingActionButton filterFab = ViewBindings.findChildViewById(rootView, id);
      if (filterFab == null) {
        break missingId;
      }

      id = R.id.img_tick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.layout_ac;
      RadioButton layoutAc = ViewBindings.findChildViewById(rootView, id);
      if (layoutAc == null) {
        break missingId;
      }

      id = R.id.layout_available_route;
      RelativeLayout layoutAvailableRoute = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailableRoute == null) {
        break missingId;
      }

      id = R.id.layout_depart;
      LinearLayout layoutDepart = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepart == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_journey_type;
      LinearLayout layoutJourneyType = ViewBindings.findChildViewById(rootView, id);
      if (layoutJourneyType == null) {
        break missingId;
      }

      id = R.id.layoutNoService;
      // An included layout is first found as a plain View, and only after the null check is it
      // handed to its own binding class to resolve its children.
      View layoutNoService = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoService == null) {
        break missingId;
      }
      LayoutNoServiceBinding binding_layoutNoService = LayoutNoServiceBinding.bind(layoutNoService);

      id = R.id.layout_no_service_bottom;
      LinearLayout layoutNoServiceBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoServiceBottom == null) {
        break missingId;
      }

      id = R.id.layout_non_ac;
      RadioButton layoutNonAc = ViewBindings.findChildViewById(rootView, id);
      if (layoutNonAc == null) {
        break missingId;
      }

      id = R.id.layout_seater;
      RadioButton layoutSeater = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeater == null) {
        break missingId;
      }

      id = R.id.layout_sleeper;
      RadioButton layoutSleeper = ViewBindings.findChildViewById(rootView, id);
      if (layoutSleeper == null) {
        break missingId;
      }

      id = R.id.layout_sort_filter;
      LinearLayout layoutSortFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortFilter == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The ID is R.id.progress_bar, but the found view is bound as an included layout, not used
      // as a ProgressBar.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.rg1;
      RadioGroup rg1 = ViewBindings.findChildViewById(rootView, id);
      if (rg1 == null) {
        break missingId;
      }

      id = R.id.rg2;
      RadioGroup rg2 = ViewBindings.findChildViewById(rootView, id);
      if (rg2 == null) {
        break missingId;
      }

      id = R.id.rvSearchList;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.text_info_bottom;
      TextView textInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (textInfoBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      SearchListToolbarBinding binding_toolbar = SearchListToolbarBinding.bind(toolbar);

      id = R.id.tvNoRoutesBottom;
      TextView tvNoRoutesBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRoutesBottom == null) {
        break missingId;
      }

      id = R.id.tvNoService;
      TextView tvNoService = ViewBindings.findChildViewById(rootView, id);
      if (tvNoService == null) {
        break missingId;
      }

      id = R.id.tvSortFilter;
      TextView tvSortFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvSortFilter == null) {
        break missingId;
      }

      // txt_depart resolves to a Button while btn_depart resolves to a LinearLayout; the types
      // come from the layout, not the names.
      id = R.id.txt_depart;
      Button txtDepart = ViewBindings.findChildViewById(rootView, id);
      if (txtDepart == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. The root is cast to
      // RelativeLayout, so a layout with a different root type throws ClassCastException here even
      // though all children were found.
      return new ActivityAvailableRoutesBinding((RelativeLayout) rootView, btnDepart, btnReturn,
          filterFab, imgTick, layoutAc, layoutAvailableRoute, layoutDepart, layoutFilter,
          layoutJourneyType, binding_layoutNoService, layoutNoServiceBottom, layoutNonAc,
          layoutSeater, layoutSleeper, layoutSortFilter, mainLayout, binding_progressBar, rg1, rg2,
          rvSearchList, textInfoBottom, binding_toolbar, tvNoRoutesBottom, tvNoService, tvSortFilter,
          txtDepart);
    }
    // Suppose rvSearchList is absent: the nineteen lookups before it succeed, id still holds
    // R.id.rvSearchList at the break, and the exception reads the fixed prefix followed by the
    // package:id/rvSearchList name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
