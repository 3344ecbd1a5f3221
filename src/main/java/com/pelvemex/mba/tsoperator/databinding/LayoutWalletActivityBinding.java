/*
 * Binds the wallet screen layout, layout_wallet_activity, whose root is a LinearLayout. The layout
 * holds an add-money button, a search field and icon, an info image, balance texts,
 * transaction-type tabs, a ViewPager, and included progress bar and toolbar layouts. inflate
 * builds the tree, and bind fills thirteen final fields in one pass. bind stops at the first
 * absent ID with a NullPointerException that names it. Included layouts are located as plain Views
 * and then handed to their own binding classes, so their inner checks run in the middle of this
 * sequence.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutWalletActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAddMoney;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView imgInfo;

  /**
   * Included layout binding; the views inside the progress bar are reached through it rather than
   * by searching this tree.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final TabLayout tabsTransactionType;

  @NonNull
  public final TextView textNonPromotionBalance;

  @NonNull
  public final TextView textPromotionBalance;

  @NonNull
  public final TextView textWallet;

  @NonNull
  public final TextView textWalletBalance;

  /**
   * Binding of the included toolbar found under R.id.toolbar_view; callers use its fields instead
   * of searching the toolbar themselves.
   */
  @NonNull
  public final ToolbarBinding toolbarView;

  @NonNull
  public final ViewPager viewpagerTransactions;

  private LayoutWalletActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAddMoney, @NonNull CardView cardLayout, @NonNull EditText etSearch,
      @NonNull ImageView iconSearch, @NonNull ImageView imgInfo,
      @NonNull LayoutProgressBarBinding progressBar, @NonNull TabLayout tabsTransactionType,
      @NonNull TextView textNonPromotionBalance, @NonNull TextView textPromotionBalance,
      @NonNull TextView textWallet, @NonNull TextView textWalletBalance,
      @NonNull ToolbarBinding toolbarView, @NonNull ViewPager viewpagerTransactions) {
    this.rootView = rootView;
    this.buttonAddMoney = buttonAddMoney;
    this.cardLayout = cardLayout;
    this.etSearch = etSearch;
    this.iconSearch = iconSearch;
    this.imgInfo = imgInfo;
    this.progressBar = progressBar;
    this.tabsTransactionType = tabsTransactionType;
    this.textNonPromotionBalance = textNonPromotionBalance;
    this.textPromotionBalance = textPromotionBalance;
    this.textWallet = textWallet;
    this.textWalletBalance = textWalletBalance;
    this.toolbarView = toolbarView;
    this.viewpagerTransactions = viewpagerTransactions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent supplies only layout parameters. The single
    // attach happens in addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_wallet_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletActivityBinding bind(@NonNull View rootView) {
    // Lookups run from button_add_money to viewpager_transactions, and this order decides which ID
    // is reported when several are missing.
    int id;
    missingId: {
      id = R.id.button_add_money;
      Button buttonAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddMoney == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Found as a plain View because it roots an included layout; LayoutProgressBarBinding.bind
      // may throw for views missing inside it before the remaining lookups here run.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.tabs_transaction_type;
      TabLayout tabsTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (tabsTransactionType == null) {
        break missingId;
      }

      id = R.id.text_non_promotion_balance;
      TextView textNonPromotionBalance = ViewBindings.findChildViewById(rootView, id);
      if (textNonPromotionBalance == null) {
        break missingId;
      }

      id = R.id.text_promotion_balance;
      TextView textPromotionBalance = ViewBindings.findChildViewById(rootView, id);
      if (textPromotionBalance == null) {
        break missingId;
      }

      id = R.id.text_wallet;
      TextView textWallet = ViewBindings.findChildViewById(rootView, id);
      if (textWallet == null) {
        break missingId;
      }

      id = R.id.text_wallet_balance;
      TextView textWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (textWalletBalance == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // A missing toolbar_view breaks out just above, whereas a missing view inside the toolbar
      // throws from ToolbarBinding.bind with that inner ID.
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      id = R.id.viewpager_transactions;
      ViewPager viewpagerTransactions = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTransactions == null) {
        break missingId;
      }

      // All thirteen references are non-null here; the cast requires the layout root to be a
      // LinearLayout.
      return new LayoutWalletActivityBinding((LinearLayout) rootView, buttonAddMoney, cardLayout,
          etSearch, iconSearch, imgInfo, binding_progressBar, tabsTransactionType,
          textNonPromotionBalance, textPromotionBalance, textWallet, textWalletBalance,
          binding_toolbarView, viewpagerTransactions);
    }
    // Example: if both img_info and text_wallet are missing, the block breaks at img_info, so only
    // img_info is named. The absence of text_wallet surfaces only once img_info exists again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
