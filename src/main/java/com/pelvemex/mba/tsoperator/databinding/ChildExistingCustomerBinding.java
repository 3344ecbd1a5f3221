/*
 * Binds the child_existing_customer layout, whose root is a CardView, to typed fields for its
 * checkbox, its RelativeLayout and three text views. The inflate overloads build the view tree and
 * hand its root to bind. bind resolves all five children by id in a fixed order and either returns
 * a fully populated binding or throws, so no field is ever left null.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildExistingCustomerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox chkTraveller;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  private ChildExistingCustomerBinding(@NonNull CardView rootView, @NonNull CheckBox chkTraveller,
      @NonNull RelativeLayout layoutParent, @NonNull TextView tvEmail, @NonNull TextView tvGender,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.chkTraveller = chkTraveller;
    this.layoutParent = layoutParent;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildExistingCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildExistingCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root correct layout params. Attaching is done separately so the
    // returned view is the card itself, which bind casts to CardView.
    View root = inflater.inflate(R.layout.child_existing_customer, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildExistingCustomerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so when a check breaks out, id names exactly the
    // missing view. If chkTraveller and tvEmail are both absent, only chkTraveller is reported,
    // because checking stops at the first gap.
    missingId: {
      id = R.id.chkTraveller;
      CheckBox chkTraveller = ViewBindings.findChildViewById(rootView, id);
      if (chkTraveller == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      RelativeLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here.
      return new ChildExistingCustomerBinding((CardView) rootView, chkTraveller, layoutParent,
          tvEmail, tvGender, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
