package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

/**
 * View binding for R.layout.toolbar_layout, the journey header of the seat and boarding screens: a
 * card holding the back icon and the route, bus type and date lines.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewHeader;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvBusType;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvSourceDest;

  private ToolbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewHeader,
      @NonNull ImageView imgBack, @NonNull TextView tvBusType, @NonNull TextView tvDateTime,
      @NonNull TextView tvSourceDest) {
    this.rootView = rootView;
    this.cardViewHeader = cardViewHeader;
    this.imgBack = imgBack;
    this.tvBusType = tvBusType;
    this.tvDateTime = tvDateTime;
    this.tvSourceDest = tvSourceDest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // The IDs mix snake case and camel case; each is written as the layout declares it.
    int id;
    missingId: {
      id = R.id.card_view_header;
      CardView cardViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHeader == null) {
        break missingId;
      }

      // img_back sits inside card_view_header; findChildViewById searches the whole subtree, so the
      // nesting does not matter here.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvBusType;
      TextView tvBusType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusType == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvSourceDest;
      TextView tvSourceDest = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceDest == null) {
        break missingId;
      }

      // All five children were found; the LinearLayout cast is the last step.
      return new ToolbarLayoutBinding((LinearLayout) rootView, cardViewHeader, imgBack, tvBusType,
          tvDateTime, tvSourceDest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
