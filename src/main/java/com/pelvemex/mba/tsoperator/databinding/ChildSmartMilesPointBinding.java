/*
 * Binds the child_smart_miles_point layout, whose root is a ConstraintLayout, to eleven typed
 * fields: two Barriers, a CardView, six TextViews, an ImageView and a plain View. inflate creates
 * the tree and passes it to bind, which is also usable on a tree inflated elsewhere. bind resolves
 * the children in a fixed sequence and returns a fully populated binding only when all eleven are
 * found. Otherwise it throws a NullPointerException that names the first absent id. Because every
 * field is final and set once in the constructor, the references stay tied to the one view tree
 * they were found in.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildSmartMilesPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier fields are required by bind just like visible views, so removing either barrier from
   * the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final ImageView ivTransferPoints;

  @NonNull
  public final TextView pnrNumber;

  @NonNull
  public final TextView pointsStatus;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTransactionDescription;

  /**
   * Typed as View, so bind accepts any widget with this id; callers needing a subtype must cast
   * it.
   */
  @NonNull
  public final View viewSmartMilesPoint;

  private ChildSmartMilesPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier2, @NonNull CardView cardView,
      @NonNull TextView date, @NonNull TextView expiryDate, @NonNull ImageView ivTransferPoints,
      @NonNull TextView pnrNumber, @NonNull TextView pointsStatus, @NonNull TextView tvPoints,
      @NonNull TextView tvTransactionDescription, @NonNull View viewSmartMilesPoint) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.cardView = cardView;
    this.date = date;
    this.expiryDate = expiryDate;
    this.ivTransferPoints = ivTransferPoints;
    this.pnrNumber = pnrNumber;
    this.pointsStatus = pointsStatus;
    this.tvPoints = tvPoints;
    this.tvTransactionDescription = tvTransactionDescription;
    this.viewSmartMilesPoint = viewSmartMilesPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildSmartMilesPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildSmartMilesPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; when attachToParent is true, the addView
    // below attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.child_smart_miles_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildSmartMilesPointBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched for, so the exception after this block names the first
    // missing one of the eleven ids, taken in this order; with expiryDate and tvPoints both gone,
    // only expiryDate is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.expiryDate;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.ivTransferPoints;
      ImageView ivTransferPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferPoints == null) {
        break missingId;
      }

      id = R.id.pnrNumber;
      TextView pnrNumber = ViewBindings.findChildViewById(rootView, id);
      if (pnrNumber == null) {
        break missingId;
      }

      id = R.id.pointsStatus;
      TextView pointsStatus = ViewBindings.findChildViewById(rootView, id);
      if (pointsStatus == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvTransactionDescription;
      TextView tvTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDescription == null) {
        break missingId;
      }

      id = R.id.viewSmartMilesPoint;
      View viewSmartMilesPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewSmartMilesPoint == null) {
        break missingId;
      }

      // The cast fixes the root type: a layout whose root is not a ConstraintLayout throws a
      // ClassCastException here even though every child was found.
      return new ChildSmartMilesPointBinding((ConstraintLayout) rootView, barrier, barrier2, cardView,
          date, expiryDate, ivTransferPoints, pnrNumber, pointsStatus, tvPoints,
          tvTransactionDescription, viewSmartMilesPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
