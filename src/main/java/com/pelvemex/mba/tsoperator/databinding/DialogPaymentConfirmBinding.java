/*
 * Holds typed references to the views of the dialog_payment_confirm layout: two LinearLayouts and
 * three TextViews inside a LinearLayout root. A caller gets an instance from inflate, which
 * creates the tree and passes it to bind, or calls bind on an existing tree. bind checks every
 * child before constructing, so no public field is null.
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

public final class DialogPaymentConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the children, it is not looked up by id but cast from the bound
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCancelPayment;

  @NonNull
  public final LinearLayout btnYesPayment;

  @NonNull
  public final TextView tvCancelPayment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvYesPayment;

  private DialogPaymentConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCancelPayment, @NonNull LinearLayout btnYesPayment,
      @NonNull TextView tvCancelPayment, @NonNull TextView tvContent,
      @NonNull TextView tvYesPayment) {
    this.rootView = rootView;
    this.btnCancelPayment = btnCancelPayment;
    this.btnYesPayment = btnYesPayment;
    this.tvCancelPayment = tvCancelPayment;
    this.tvContent = tvContent;
    this.tvYesPayment = tvYesPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation instead of by the inflater, so attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_payment_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentConfirmBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block with its id.
    int id;
    // Checks run in the order btnCancelPayment, btnYesPayment, tvCancelPayment, tvContent,
    // tvYesPayment. With the first present but both Yes views missing, only btnYesPayment is
    // reported, because the break leaves the block at the first failure.
    missingId: {
      id = R.id.btnCancelPayment;
      LinearLayout btnCancelPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPayment == null) {
        break missingId;
      }

      id = R.id.btnYesPayment;
      LinearLayout btnYesPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnYesPayment == null) {
        break missingId;
      }

      id = R.id.tvCancelPayment;
      TextView tvCancelPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelPayment == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvYesPayment;
      TextView tvYesPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvYesPayment == null) {
        break missingId;
      }

      return new DialogPaymentConfirmBinding((LinearLayout) rootView, btnCancelPayment,
          btnYesPayment, tvCancelPayment, tvContent, tvYesPayment);
    }
    // Runs only after a break, so id is the missing view's id; the NullPointerException carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
