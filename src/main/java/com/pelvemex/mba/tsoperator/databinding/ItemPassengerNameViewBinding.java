/*
 * Binds the item_passenger_name_view layout and gives callers direct references to its two text
 * views. An inflate overload creates the tree and passes it to bind. bind finds both children by
 * id, casts the root to LinearLayout and builds an instance whose fields never change.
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

public final class ItemPassengerNameViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPassengerName;

  @NonNull
  public final TextView itemSeatNumber;

  private ItemPassengerNameViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPassengerName, @NonNull TextView itemSeatNumber) {
    this.rootView = rootView;
    this.itemPassengerName = itemPassengerName;
    this.itemSeatNumber = itemSeatNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassengerNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassengerNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the parent only provides layout params. The explicit addView below
    // does the attaching, and bind still receives the item root.
    View root = inflater.inflate(R.layout.item_passenger_name_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassengerNameViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // item_passenger_name is checked before item_seat_number, so if both are missing the error
    // names item_passenger_name.
    missingId: {
      id = R.id.item_passenger_name;
      TextView itemPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (itemPassengerName == null) {
        break missingId;
      }

      id = R.id.item_seat_number;
      TextView itemSeatNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemSeatNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemPassengerNameViewBinding((LinearLayout) rootView, itemPassengerName,
          itemSeatNumber);
    }
    // id still holds the id of the lookup that failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
