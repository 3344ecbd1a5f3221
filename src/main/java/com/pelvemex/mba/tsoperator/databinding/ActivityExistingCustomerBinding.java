/*
 * Gives typed access to the views of the activity_existing_customer layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind checks six ids in field
 * order and wraps the included toolbar in ToolbarBinding. It then builds the holder, or throws
 * naming the first id it could not find.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ActivityExistingCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final LinearLayout layoutList;

  /**
   * Unlike the other two bindings, this progressBar is a plain ProgressBar looked up from
   * progress_bar, not a nested layout binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTravellersList;

  /**
   * A nested binding for the included toolbar layout. Its inner views are reached through
   * ToolbarBinding's own fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvNoExistingCustomer;

  private ActivityExistingCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAdd, @NonNull LinearLayout layoutList,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvTravellersList,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvNoExistingCustomer) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.layoutList = layoutList;
    this.progressBar = progressBar;
    this.rvTravellersList = rvTravellersList;
    this.toolbar = toolbar;
    this.tvNoExistingCustomer = tvNoExistingCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExistingCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExistingCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attachment is left to addView so that bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_existing_customer, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityExistingCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw below, with id still holding the failed id. Checking
    // runs in the order btnAdd, layout_list, progress_bar, rvTravellersList, toolbar,
    // tvNoExistingCustomer.
    missingId: {
      id = R.id.btnAdd;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.layout_list;
      LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvTravellersList;
      RecyclerView rvTravellersList = ViewBindings.findChildViewById(rootView, id);
      if (rvTravellersList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its null check passes, so ToolbarBinding.bind never gets
      // null.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvNoExistingCustomer;
      TextView tvNoExistingCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvNoExistingCustomer == null) {
        break missingId;
      }

      return new ActivityExistingCustomerBinding((LinearLayout) rootView, btnAdd, layoutList,
          progressBar, rvTravellersList, binding_toolbar, tvNoExistingCustomer);
    }
    // Reached only after a break. The integer id becomes its package:type/entry name, and a
    // NullPointerException carrying that name is thrown instead of a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
