/*
 * Binds a dialog body with one text input and two text views, cancel and save, under a
 * LinearLayout root. bind resolves the input first and then the two actions, and returns a holder
 * only when all three exist. Otherwise it throws NullPointerException naming the first absent id.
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
import com.google.android.material.textfield.TextInputEditText;

public final class AlertdialogWithEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etIDNumber;

  /**
   * textCancel and textSave are plain TextViews; no click handling is attached here.
   */
  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textSave;

  private AlertdialogWithEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etIDNumber, @NonNull TextView textCancel,
      @NonNull TextView textSave) {
    this.rootView = rootView;
    this.etIDNumber = etIDNumber;
    this.textCancel = textCancel;
    this.textSave = textSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertdialogWithEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertdialogWithEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so the returned view is the dialog root. Adding to
    // parent happens below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.alertdialog_with_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertdialogWithEdittextBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.etIDNumber;
      TextInputEditText etIDNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIDNumber == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_save;
      TextView textSave = ViewBindings.findChildViewById(rootView, id);
      if (textSave == null) {
        break missingId;
      }

      return new AlertdialogWithEdittextBinding((LinearLayout) rootView, etIDNumber, textCancel,
          textSave);
    }
    // Example: with etIDNumber present and text_cancel absent, id holds R.id.text_cancel here and
    // the message names that resource; text_save is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
