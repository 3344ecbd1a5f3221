/*
 * Holds typed references to the views of the dialog_promotional_wallet layout: two ImageViews, two
 * LinearLayouts and three TextViews under a LinearLayout root. The inflate overloads create the
 * tree and delegate to bind. bind looks up the seven children one by one and constructs the
 * binding only when all are found, so every public field of an instance is non-null. A failed
 * lookup ends in a NullPointerException naming the missing id.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class DialogPromotionalWalletBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBalance;

  @NonNull
  public final ImageView imgPromotionalBalance;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final LinearLayout layoutPromotionalBalance;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPromotionalBalance;

  /**
   * Private: only bind calls it, after every argument has been checked for null.
   */
  private DialogPromotionalWalletBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBalance, @NonNull ImageView imgPromotionalBalance,
      @NonNull LinearLayout layoutBalance, @NonNull LinearLayout layoutPromotionalBalance,
      @NonNull TextView tvBalance, @NonNull TextView tvClose,
      @NonNull TextView tvPromotionalBalance) {
    this.rootView = rootView;
    this.imgBalance = imgBalance;
    this.imgPromotionalBalance = imgPromotionalBalance;
    this.layoutBalance = layoutBalance;
    this.layoutPromotionalBalance = layoutPromotionalBalance;
    this.tvBalance = tvBalance;
    this.tvClose = tvClose;
    this.tvPromotionalBalance = tvPromotionalBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionalWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the full overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionalWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. addView below attaches
    // it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_promotional_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionalWalletBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block with its id.
    int id;
    // Lookups run imgBalance, imgPromotionalBalance, layoutBalance, layoutPromotionalBalance,
    // tvBalance, tvClose, tvPromotionalBalance. Example: if layoutBalance and tvClose are both
    // absent, the third check breaks first, so only layoutBalance is reported.
    missingId: {
      id = R.id.imgBalance;
      ImageView imgBalance = ViewBindings.findChildViewById(rootView, id);
      if (imgBalance == null) {
        break missingId;
      }

      id = R.id.imgPromotionalBalance;
      ImageView imgPromotionalBalance = ViewBindings.findChildViewById(rootView, id);
      if (imgPromotionalBalance == null) {
        break missingId;
      }

      id = R.id.layoutBalance;
      LinearLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.layoutPromotionalBalance;
      LinearLayout layoutPromotionalBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotionalBalance == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvPromotionalBalance;
      TextView tvPromotionalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionalBalance == null) {
        break missingId;
      }

      // At this point all seven references are non-null; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new DialogPromotionalWalletBinding((LinearLayout) rootView, imgBalance,
          imgPromotionalBalance, layoutBalance, layoutPromotionalBalance, tvBalance, tvClose,
          tvPromotionalBalance);
    }
    // id still holds the value set just before the failed lookup, and getResourceName gives its
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
