/*
 * Provides typed access to the dialog_calendar layout: a RelativeLayout root with cancel and done
 * text views, a DatePicker and a LinearLayout legend. Inflation always goes through bind, which
 * resolves the four children in declaration order and stops at the first one not found, putting
 * its resource name in a NullPointerException. Callers get either a holder with every field set or
 * an exception, never a holder with some fields null.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final LinearLayout layoutLegend;

  private DialogCalendarBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelButton,
      @NonNull DatePicker datePicker, @NonNull TextView doneButton,
      @NonNull LinearLayout layoutLegend) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.datePicker = datePicker;
    this.doneButton = doneButton;
    this.layoutLegend = layoutLegend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here. Adding to the parent is a
    // separate step, so passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // The order of the lookups decides which id is reported. With both done_button and
    // layout_legend absent, the block exits at done_button and the message names only that id.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.layout_legend;
      LinearLayout layoutLegend = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegend == null) {
        break missingId;
      }

      // Casting to RelativeLayout means the layout's root must be that type; a different root type
      // fails with ClassCastException even though all four children were found.
      return new DialogCalendarBinding((RelativeLayout) rootView, cancelButton, datePicker,
          doneButton, layoutLegend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
