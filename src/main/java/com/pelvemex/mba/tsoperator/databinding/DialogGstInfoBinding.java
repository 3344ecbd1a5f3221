/*
 * Wraps the dialog_gst_info layout, a ConstraintLayout root with three AppCompatTextView children.
 * inflate builds the tree and passes it to bind, which looks up closeIV, importantTV and infoTV in
 * that order and throws a NullPointerException naming the first that is absent. findChildViewById
 * returns its result cast to the assigned type, so a child with a matching id but a different
 * class fails with ClassCastException instead.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class DialogGstInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView closeIV;

  @NonNull
  public final AppCompatTextView importantTV;

  @NonNull
  public final AppCompatTextView infoTV;

  private DialogGstInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView closeIV, @NonNull AppCompatTextView importantTV,
      @NonNull AppCompatTextView infoTV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.importantTV = importantTV;
    this.infoTV = infoTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGstInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGstInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gst_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGstInfoBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    missingId: {
      // Every id is assigned before its lookup so the message after the block names the view being
      // searched when the break happens. With infoTV absent, closeIV and importantTV are found and
      // infoTV is reported.
      id = R.id.closeIV;
      AppCompatTextView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.importantTV;
      AppCompatTextView importantTV = ViewBindings.findChildViewById(rootView, id);
      if (importantTV == null) {
        break missingId;
      }

      id = R.id.infoTV;
      AppCompatTextView infoTV = ViewBindings.findChildViewById(rootView, id);
      if (infoTV == null) {
        break missingId;
      }

      // Reached only when all three children are non-null. The root must be a ConstraintLayout for
      // this cast to succeed.
      return new DialogGstInfoBinding((ConstraintLayout) rootView, closeIV, importantTV, infoTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
