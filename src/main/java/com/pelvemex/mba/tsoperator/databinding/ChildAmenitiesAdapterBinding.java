/*
 * Binds the child_amenities_adapter layout: a ConstraintLayout root with an image view and a text
 * view, exposed as final fields. Either inflate overload produces the root and passes it to bind.
 * bind checks both children before it constructs the object, so callers never see a half-filled
 * binding.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildAmenitiesAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageIV;

  @NonNull
  public final AppCompatTextView titleTV;

  private ChildAmenitiesAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageIV, @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.imageIV = imageIV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAmenitiesAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAmenitiesAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root. The addView that
    // follows needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.child_amenities_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAmenitiesAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // imageIV is looked up first, so if both children are missing the exception names imageIV. id
    // is updated before each search so that the message names the view that failed.
    missingId: {
      id = R.id.imageIV;
      AppCompatImageView imageIV = ViewBindings.findChildViewById(rootView, id);
      if (imageIV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ChildAmenitiesAdapterBinding((ConstraintLayout) rootView, imageIV, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
