/*
 * Binds a layout rooted in a RelativeLayout to two TextViews, a RecyclerView and a nested toolbar
 * binding. Callers either use inflate, which delegates to bind, or call bind on an existing root.
 * bind resolves the ids in a fixed order, wraps the toolbar view with ToolbarBinding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class LayoutRefundDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textRefund;

  @NonNull
  public final RecyclerView ticketDetailList;

  /**
   * Nested binding for an include: the toolbar's own child views are reached through it, not
   * through this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private constructor that only stores references already checked by bind.
   */
  private LayoutRefundDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView textDetail,
      @NonNull TextView textRefund, @NonNull RecyclerView ticketDetailList,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.textDetail = textDetail;
    this.textRefund = textRefund;
    this.ticketDetailList = ticketDetailList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the returned view is the layout root. Attaching
    // separately keeps bind's input the same in both cases.
    View root = inflater.inflate(R.layout.layout_refund_detail, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. The lookups search its descendants only.
   */
  @NonNull
  public static LayoutRefundDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.text_detail;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.text_refund;
      TextView textRefund = ViewBindings.findChildViewById(rootView, id);
      if (textRefund == null) {
        break missingId;
      }

      id = R.id.ticket_detail_list;
      RecyclerView ticketDetailList = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailList == null) {
        break missingId;
      }

      // Typed as View because the id belongs to an include. ToolbarBinding.bind runs only after
      // the null check.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Constructed only when all four lookups succeeded.
      return new LayoutRefundDetailBinding((RelativeLayout) rootView, textDetail, textRefund,
          ticketDetailList, binding_toolbar);
    }
    // Example: if ticket_detail_list is absent, text_detail and text_refund were already found, id
    // keeps the list's value, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
