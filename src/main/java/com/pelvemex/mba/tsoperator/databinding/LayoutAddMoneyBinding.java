/*
 * Binds the layout_add_money screen: a LinearLayout holding an amount field, an add button,
 * payment option rows and radios, a RecyclerView and text labels. Two children, the progress bar
 * and the toolbar, come from included layouts, so their fields hold the nested bindings
 * LayoutProgressBarBinding and ToolbarBinding rather than views. inflate builds the tree and calls
 * bind. bind finds each child by id, binds the two included roots through their own bind methods,
 * and constructs the instance once everything is found.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class LayoutAddMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final RelativeLayout layoutCoupon;

  @NonNull
  public final RelativeLayout layoutPaytm;

  @NonNull
  public final LinearLayout paymentOptionLL;

  /**
   * Nested binding built in bind from the child with id progressBarLayout. Its inner views are
   * reached through it.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBarLayout;

  @NonNull
  public final RadioButton radioCcavenue;

  @NonNull
  public final RadioButton radioPaytm;

  @NonNull
  public final RecyclerView rvPaymentOptions;

  @NonNull
  public final TextView textEnterAmount;

  @NonNull
  public final TextView textPaymentOptions;

  @NonNull
  public final TextView textRupee;

  /**
   * Nested binding built in bind from the child with id toolbar_main.
   */
  @NonNull
  public final ToolbarBinding toolbarMain;

  private LayoutAddMoneyBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAdd,
      @NonNull EditText editAmount, @NonNull RelativeLayout layoutCoupon,
      @NonNull RelativeLayout layoutPaytm, @NonNull LinearLayout paymentOptionLL,
      @NonNull LayoutProgressBarBinding progressBarLayout, @NonNull RadioButton radioCcavenue,
      @NonNull RadioButton radioPaytm, @NonNull RecyclerView rvPaymentOptions,
      @NonNull TextView textEnterAmount, @NonNull TextView textPaymentOptions,
      @NonNull TextView textRupee, @NonNull ToolbarBinding toolbarMain) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.editAmount = editAmount;
    this.layoutCoupon = layoutCoupon;
    this.layoutPaytm = layoutPaytm;
    this.paymentOptionLL = paymentOptionLL;
    this.progressBarLayout = progressBarLayout;
    this.radioCcavenue = radioCcavenue;
    this.radioPaytm = radioPaytm;
    this.rvPaymentOptions = rvPaymentOptions;
    this.textEnterAmount = textEnterAmount;
    this.textPaymentOptions = textPaymentOptions;
    this.textRupee = textRupee;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only provides layout params. The addView below attaches the
    // root when the flag is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddMoneyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Thirteen lookups run in field order, and a missing id stops the chain at that point. With
    // radio_paytm and text_rupee both absent, only radio_paytm is named.
    missingId: {
      id = R.id.button_add;
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      RelativeLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.layout_paytm;
      RelativeLayout layoutPaytm = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaytm == null) {
        break missingId;
      }

      id = R.id.paymentOptionLL;
      LinearLayout paymentOptionLL = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionLL == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      // Looked up as a plain View and handed to LayoutProgressBarBinding.bind below rather than
      // stored directly.
      View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }
      // This nested bind runs in the middle of the chain. If it throws, later children such as
      // radio_ccavenue and toolbar_main are never looked up, and the error comes from that call
      // rather than from the throw at the end of this method.
      LayoutProgressBarBinding binding_progressBarLayout = LayoutProgressBarBinding.bind(progressBarLayout);

      id = R.id.radio_ccavenue;
      RadioButton radioCcavenue = ViewBindings.findChildViewById(rootView, id);
      if (radioCcavenue == null) {
        break missingId;
      }

      id = R.id.radio_paytm;
      RadioButton radioPaytm = ViewBindings.findChildViewById(rootView, id);
      if (radioPaytm == null) {
        break missingId;
      }

      id = R.id.rvPaymentOptions;
      RecyclerView rvPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentOptions == null) {
        break missingId;
      }

      id = R.id.text_enter_amount;
      TextView textEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (textEnterAmount == null) {
        break missingId;
      }

      id = R.id.text_payment_options;
      TextView textPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentOptions == null) {
        break missingId;
      }

      id = R.id.text_rupee;
      TextView textRupee = ViewBindings.findChildViewById(rootView, id);
      if (textRupee == null) {
        break missingId;
      }

      id = R.id.toolbar_main;
      // Same pattern for the toolbar: this lookup only confirms that toolbar_main exists, and
      // ToolbarBinding.bind wraps it next.
      View toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarMain = ToolbarBinding.bind(toolbarMain);

      // Reached after all thirteen lookups and both nested binds succeed. The root must be a
      // LinearLayout for the cast.
      return new LayoutAddMoneyBinding((LinearLayout) rootView, buttonAdd, editAmount, layoutCoupon,
          layoutPaytm, paymentOptionLL, binding_progressBarLayout, radioCcavenue, radioPaytm,
          rvPaymentOptions, textEnterAmount, textPaymentOptions, textRupee, binding_toolbarMain);
    }
    // Only lookups made directly in this method reach this line, and id then holds the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
