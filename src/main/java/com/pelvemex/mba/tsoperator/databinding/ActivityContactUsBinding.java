/*
 * Binds activity_contact_us to five typed fields in this order: an included contact layout and an
 * included progress bar, each wrapped in its own binding, then a LinearLayout, a RecyclerView and
 * an included toolbar. bind checks the ids in that order and either returns the populated binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the view with id layout_contact_us; that view's children are reached
   * through it.
   */
  @NonNull
  public final LayoutContactUsExpandedBinding layoutContactUs;

  @NonNull
  public final LinearLayout layoutNormal;

  /**
   * Nested binding found under the camel-case id progressBar, while the coach and change-password
   * bindings look up progress_bar.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvContactUs;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private; instances come only from bind, after every reference has been checked non-null.
   */
  private ActivityContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutContactUsExpandedBinding layoutContactUs,
      @NonNull LinearLayout layoutNormal, @NonNull LayoutProgressBarBinding progressBar,
      @NonNull RecyclerView rvContactUs, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.layoutContactUs = layoutContactUs;
    this.layoutNormal = layoutNormal;
    this.progressBar = progressBar;
    this.rvContactUs = rvContactUs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false lets the parent supply layout params without
    // attaching; attaching, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.layout_contact_us;
      View layoutContactUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactUs == null) {
        break missingId;
      }
      // Built right after its null check, so a failure inside the nested bind surfaces before
      // layout_normal is looked up.
      LayoutContactUsExpandedBinding binding_layoutContactUs = LayoutContactUsExpandedBinding.bind(layoutContactUs);

      id = R.id.layout_normal;
      LinearLayout layoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormal == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.rvContactUs;
      RecyclerView rvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (rvContactUs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityContactUsBinding((LinearLayout) rootView, binding_layoutContactUs,
          layoutNormal, binding_progressBar, rvContactUs, binding_toolbar);
    }
    // Reached only through a break, so id is the id of the lookup that returned null;
    // getResourceName turns it into a readable "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
