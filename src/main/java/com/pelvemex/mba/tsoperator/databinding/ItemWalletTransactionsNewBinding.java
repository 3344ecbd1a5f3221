/*
 * Collects references to the twelve children of the item_wallet_transactions_new layout, whose
 * root is a ConstraintLayout rather than the LinearLayout used by the other row bindings. The
 * children mix text views, an image, a nested LinearLayout, a Barrier and one view held only as a
 * plain View. inflate builds the tree and calls bind. bind resolves each id in turn and either
 * constructs the binding or throws an error naming the first absent id.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ItemWalletTransactionsNewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView expiryTV;

  /**
   * Typed as a Barrier, so the child with id guideline2 must be a Barrier in the layout. Otherwise
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Barrier guideline2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final TextView transactionNumber;

  @NonNull
  public final TextView transactionType;

  /**
   * Held as a plain View, so a view of any type with this id satisfies bind. Callers who need a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View view;

  private ItemWalletTransactionsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull TextView balance, @NonNull TextView date,
      @NonNull TextView description, @NonNull TextView expiryTV, @NonNull Barrier guideline2,
      @NonNull ImageView icon, @NonNull LinearLayout linearLayout1, @NonNull TextView paymentType,
      @NonNull TextView transactionNumber, @NonNull TextView transactionType, @NonNull View view) {
    this.rootView = rootView;
    this.amount = amount;
    this.balance = balance;
    this.date = date;
    this.description = description;
    this.expiryTV = expiryTV;
    this.guideline2 = guideline2;
    this.icon = icon;
    this.linearLayout1 = linearLayout1;
    this.paymentType = paymentType;
    this.transactionNumber = transactionNumber;
    this.transactionType = transactionType;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletTransactionsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletTransactionsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call. Attaching happens below, so bind receives the
    // row root itself.
    View root = inflater.inflate(R.layout.item_wallet_transactions_new, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletTransactionsNewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookups follow field order from amount to view, and the first null stops the rest. If icon
    // and view are both missing, only icon is named.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expiryTV;
      TextView expiryTV = ViewBindings.findChildViewById(rootView, id);
      if (expiryTV == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Barrier guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.paymentType;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.transactionNumber;
      TextView transactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (transactionNumber == null) {
        break missingId;
      }

      id = R.id.transactionType;
      TextView transactionType = ViewBindings.findChildViewById(rootView, id);
      if (transactionType == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. Binding a view from another
      // layout throws ClassCastException here or earlier, at a typed lookup.
      return new ItemWalletTransactionsNewBinding((ConstraintLayout) rootView, amount, balance,
          date, description, expiryTV, guideline2, icon, linearLayout1, paymentType,
          transactionNumber, transactionType, view);
    }
    // id holds the id of the failing lookup, because every step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
