/*
 * Holds references to an expanded contact entry: a location container plus text views for address,
 * name and two phone numbers, under a LinearLayout root. inflate creates the tree from
 * layout_contact_us_expanded. bind resolves each child by id and fails fast on the first one
 * absent. All five children are required, so a layout lacking the second phone field cannot be
 * bound.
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

public final class LayoutContactUsExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNo;

  /**
   * Second phone field, required just like tvPhoneNo; bind throws if the layout omits it.
   */
  @NonNull
  public final TextView tvPhoneNo1;

  private LayoutContactUsExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLocation, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvPhoneNo, @NonNull TextView tvPhoneNo1) {
    this.rootView = rootView;
    this.layoutLocation = layoutLocation;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhoneNo = tvPhoneNo;
    this.tvPhoneNo1 = tvPhoneNo1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactUsExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactUsExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and the manual addView afterwards means bind
    // always sees the LinearLayout root.
    View root = inflater.inflate(R.layout.layout_contact_us_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order layout_location, tvAddress, tvName, tvPhoneNo, tvPhoneNo1.
   * For example, if tvName and tvPhoneNo1 are both absent, the exception names tvName.
   */
  @NonNull
  public static LayoutContactUsExpandedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNo;
      TextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tvPhoneNo1;
      TextView tvPhoneNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo1 == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another type throws ClassCastException after the lookups
      // pass.
      return new LayoutContactUsExpandedBinding((LinearLayout) rootView, layoutLocation, tvAddress,
          tvName, tvPhoneNo, tvPhoneNo1);
    }
    // id holds the last lookup attempted, which is the one that returned null, so the message
    // names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
