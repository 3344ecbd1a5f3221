/*
 * Binds the layout_sortby layout, whose root is a CardView holding one RadioButton and one
 * TextView, to typed fields. Both inflate paths end in bind, which checks radioSortBy before
 * tvSortBy and throws a NullPointerException naming the first ID it cannot find.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class LayoutSortbyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton radioSortBy;

  @NonNull
  public final TextView tvSortBy;

  private LayoutSortbyBinding(@NonNull CardView rootView, @NonNull RadioButton radioSortBy,
      @NonNull TextView tvSortBy) {
    this.rootView = rootView;
    this.radioSortBy = radioSortBy;
    this.tvSortBy = tvSortBy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sortby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortbyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioSortBy;
      RadioButton radioSortBy = ViewBindings.findChildViewById(rootView, id);
      if (radioSortBy == null) {
        break missingId;
      }

      id = R.id.tvSortBy;
      TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      // The root is cast to CardView; a layout with a different root type fails here with
      // ClassCastException rather than with the missing-ID error.
      return new LayoutSortbyBinding((CardView) rootView, radioSortBy, tvSortBy);
    }
    // If radioSortBy is missing, tvSortBy is never looked up and the message names radioSortBy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
