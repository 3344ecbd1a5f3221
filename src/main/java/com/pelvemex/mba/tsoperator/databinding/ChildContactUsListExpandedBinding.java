/*
 * Binds the child_contact_us_list_expanded layout, a LinearLayout root holding three LinearLayouts
 * and five TextViews. The inflate overloads inflate the resource detached, optionally add it to a
 * parent, then call bind. bind resolves all eight children by id in field order, so a layout
 * missing several of them is reported by the first one in that order. Every field is final and
 * non-null once the private constructor runs.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildContactUsListExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutExpanded;

  @NonNull
  public final LinearLayout layoutLocationPrivilege;

  @NonNull
  public final LinearLayout layoutSortWithCity;

  @NonNull
  public final TextView tvAddressPrivilege;

  @NonNull
  public final TextView tvNamePrivilege;

  @NonNull
  public final TextView tvPhoneNo1Privilege;

  @NonNull
  public final TextView tvPhoneNoPrivilege;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after each of the eight lookups has returned a
   * view.
   */
  private ChildContactUsListExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutExpanded, @NonNull LinearLayout layoutLocationPrivilege,
      @NonNull LinearLayout layoutSortWithCity, @NonNull TextView tvAddressPrivilege,
      @NonNull TextView tvNamePrivilege, @NonNull TextView tvPhoneNo1Privilege,
      @NonNull TextView tvPhoneNoPrivilege, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutExpanded = layoutExpanded;
    this.layoutLocationPrivilege = layoutLocationPrivilege;
    this.layoutSortWithCity = layoutSortWithCity;
    this.tvAddressPrivilege = tvAddressPrivilege;
    this.tvNamePrivilege = tvNamePrivilege;
    this.tvPhoneNo1Privilege = tvPhoneNo1Privilege;
    this.tvPhoneNoPrivilege = tvPhoneNoPrivilege;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildContactUsListExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildContactUsListExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root; if it returned parent instead,
    // bind would search the parent. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.child_contact_us_list_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildContactUsListExpandedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its id in id before searching. If, say, tvPhoneNo1Privilege is absent,
      // the block breaks with id set to it, and the later tvPhoneNoPrivilege and tvTitle lookups
      // never run.
      id = R.id.layout_expanded;
      LinearLayout layoutExpanded = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpanded == null) {
        break missingId;
      }

      id = R.id.layout_locationPrivilege;
      LinearLayout layoutLocationPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationPrivilege == null) {
        break missingId;
      }

      // layout_sort_with_city and tvTitle are also looked up by ChildContactUsListBinding. Each
      // binding searches only its own rootView, so the same id resolves to different views there.
      id = R.id.layout_sort_with_city;
      LinearLayout layoutSortWithCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortWithCity == null) {
        break missingId;
      }

      id = R.id.tvAddressPrivilege;
      TextView tvAddressPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressPrivilege == null) {
        break missingId;
      }

      id = R.id.tvNamePrivilege;
      TextView tvNamePrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePrivilege == null) {
        break missingId;
      }

      id = R.id.tvPhoneNo1Privilege;
      TextView tvPhoneNo1Privilege = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo1Privilege == null) {
        break missingId;
      }

      id = R.id.tvPhoneNoPrivilege;
      TextView tvPhoneNoPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNoPrivilege == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ChildContactUsListExpandedBinding((LinearLayout) rootView, layoutExpanded,
          layoutLocationPrivilege, layoutSortWithCity, tvAddressPrivilege, tvNamePrivilege,
          tvPhoneNo1Privilege, tvPhoneNoPrivilege, tvTitle);
    }
    // getResourceName converts the int id into its resource name so the message is readable; for
    // example, a missing tvTitle reports its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
