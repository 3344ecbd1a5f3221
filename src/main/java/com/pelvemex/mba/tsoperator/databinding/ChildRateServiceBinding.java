/*
 * Gives typed access to the RatingBar and question TextView inside the child_rate_service layout,
 * whose root must be a CardView. inflate builds the view tree and delegates to bind. bind looks up
 * both children by id and throws a NullPointerException naming the first one not found, so a
 * returned binding never holds a null field.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildRateServiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvQuestion;

  private ChildRateServiceBinding(@NonNull CardView rootView, @NonNull RatingBar ratingBar,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildRateServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildRateServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false regardless of the flag; attachToParent is applied by the addView
    // that follows, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.child_rate_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildRateServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only descendants of rootView are searched, so a root view that itself carries the
      // ratingBar id does not satisfy this lookup.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ChildRateServiceBinding((CardView) rootView, ratingBar, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
