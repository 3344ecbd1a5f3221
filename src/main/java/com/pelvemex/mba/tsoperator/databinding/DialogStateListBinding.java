/*
 * Holds typed references to an AppCompatTextView and a RecyclerView from the dialog_state_list
 * layout, whose root is a ConstraintLayout rather than the LinearLayout used by the other bindings
 * here. inflate builds the tree and passes it to bind, which finds both children before
 * constructing.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class DialogStateListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView selectStateTV;

  @NonNull
  public final RecyclerView stateRV;

  private DialogStateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView selectStateTV, @NonNull RecyclerView stateRV) {
    this.rootView = rootView;
    this.selectStateTV = selectStateTV;
    this.stateRV = stateRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStateListBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block with its id.
    int id;
    // selectStateTV is looked up before stateRV, so if both are absent only selectStateTV is
    // reported.
    missingId: {
      id = R.id.selectStateTV;
      AppCompatTextView selectStateTV = ViewBindings.findChildViewById(rootView, id);
      if (selectStateTV == null) {
        break missingId;
      }

      id = R.id.stateRV;
      RecyclerView stateRV = ViewBindings.findChildViewById(rootView, id);
      if (stateRV == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException when the bound root is of another
      // type.
      return new DialogStateListBinding((ConstraintLayout) rootView, selectStateTV, stateRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
