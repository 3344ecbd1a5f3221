/*
 * Gives typed access to the seven text views of the item_wallet_transactions layout, whose root is
 * a LinearLayout. Inflation and binding are split. inflate creates the tree from the layout
 * resource, optionally adds it to a parent, and then calls bind, and only bind checks that every
 * required child exists. A binding can therefore also be built over a row view that was inflated
 * elsewhere, as long as it came from the same layout. All fields are final and set once in the
 * private constructor.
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

public final class ItemWalletTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textBalanceAmount;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textPaymentTransactionType;

  @NonNull
  public final TextView textTransactionDate;

  @NonNull
  public final TextView textTransactionNumber;

  @NonNull
  public final TextView textTransactionType;

  private ItemWalletTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textAmount, @NonNull TextView textBalanceAmount,
      @NonNull TextView textDescription, @NonNull TextView textPaymentTransactionType,
      @NonNull TextView textTransactionDate, @NonNull TextView textTransactionNumber,
      @NonNull TextView textTransactionType) {
    this.rootView = rootView;
    this.textAmount = textAmount;
    this.textBalanceAmount = textBalanceAmount;
    this.textDescription = textDescription;
    this.textPaymentTransactionType = textPaymentTransactionType;
    this.textTransactionDate = textTransactionDate;
    this.textTransactionNumber = textTransactionNumber;
    this.textTransactionType = textTransactionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call. The parent, if given, only supplies layout
    // params, and the step below attaches the row itself.
    View root = inflater.inflate(R.layout.item_wallet_transactions, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletTransactionsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Seven lookups run in this order: text_amount, text_balance_amount, text_description,
    // text_payment_transaction_type, text_transaction_date, text_transaction_number,
    // text_transaction_type. The first one that returns null stops the sequence, so a layout
    // lacking both text_description and text_transaction_date reports only text_description.
    missingId: {
      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_balance_amount;
      TextView textBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (textBalanceAmount == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_payment_transaction_type;
      TextView textPaymentTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentTransactionType == null) {
        break missingId;
      }

      id = R.id.text_transaction_date;
      TextView textTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (textTransactionDate == null) {
        break missingId;
      }

      id = R.id.text_transaction_number;
      TextView textTransactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (textTransactionNumber == null) {
        break missingId;
      }

      id = R.id.text_transaction_type;
      TextView textTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (textTransactionType == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root must be a LinearLayout for the
      // cast to succeed.
      return new ItemWalletTransactionsBinding((LinearLayout) rootView, textAmount,
          textBalanceAmount, textDescription, textPaymentTransactionType, textTransactionDate,
          textTransactionNumber, textTransactionType);
    }
    // The message uses the resource name rather than the raw integer id, so the failing child can
    // be read from the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
