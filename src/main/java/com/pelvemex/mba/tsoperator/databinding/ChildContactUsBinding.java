/*
 * Binds the child_contact_us layout, a LinearLayout root with a LinearLayout and an included
 * section that has its own binding class. bind finds the included view by id and hands it to
 * LayoutContactUsExpandedBinding.bind. It stores that nested binding instead of a raw view, so the
 * section's children are reached through layoutContactUs.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutContactUsExpandedBinding layoutContactUs;

  @NonNull
  public final LinearLayout layoutNormal;

  private ChildContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutContactUsExpandedBinding layoutContactUs,
      @NonNull LinearLayout layoutNormal) {
    this.rootView = rootView;
    this.layoutContactUs = layoutContactUs;
    this.layoutNormal = layoutNormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.child_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildContactUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_contact_us;
      // The included view is looked up as a plain View because it is only passed to the nested
      // binding's bind. The null check here covers the included view itself.
      View layoutContactUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactUs == null) {
        break missingId;
      }
      // The nested bind runs before layout_normal is checked, so it runs even when layout_normal
      // turns out to be missing.
      LayoutContactUsExpandedBinding binding_layoutContactUs = LayoutContactUsExpandedBinding.bind(layoutContactUs);

      id = R.id.layout_normal;
      LinearLayout layoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormal == null) {
        break missingId;
      }

      return new ChildContactUsBinding((LinearLayout) rootView, binding_layoutContactUs,
          layoutNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
