/*
 * Holds typed references to the checkbox and five text views of the item_passenger_data_list
 * layout, so callers do not have to look them up again. Either inflate overload builds the view
 * tree and hands it to bind. bind finds each child by id, casts the root to LinearLayout and fills
 * the final fields once; nothing changes them afterwards. A caller can also call bind directly on
 * a view that was already inflated from this layout.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ItemPassengerDataListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbStatus;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSeat;

  @NonNull
  public final TextView textSno;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTitle;

  private ItemPassengerDataListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbStatus,
      @NonNull TextView textName, @NonNull TextView textSeat, @NonNull TextView textSno,
      @NonNull TextView textStatus, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cbStatus = cbStatus;
    this.textName = textName;
    this.textSeat = textSeat;
    this.textSno = textSno;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassengerDataListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassengerDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false even when a parent is given. The parent still supplies layout
    // params for the root, and attaching is done by hand below, so the method works with the item
    // root rather than with the parent that a true flag would return.
    View root = inflater.inflate(R.layout.item_passenger_data_list, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassengerDataListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Children are looked up in field order, so only the first missing one is reported. For
    // example, if both text_seat and text_title are absent, the message names text_seat and the
    // later lookups never run.
    missingId: {
      id = R.id.cb_status;
      CheckBox cbStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbStatus == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_seat;
      TextView textSeat = ViewBindings.findChildViewById(rootView, id);
      if (textSeat == null) {
        break missingId;
      }

      id = R.id.text_sno;
      TextView textSno = ViewBindings.findChildViewById(rootView, id);
      if (textSno == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast needs rootView to be a
      // LinearLayout, or it throws ClassCastException.
      return new ItemPassengerDataListBinding((LinearLayout) rootView, cbStatus, textName, textSeat,
          textSno, textStatus, textTitle);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
