/*
 * Gives typed access to the two TextInputEditText and two TextInputLayout children of
 * R.layout.layout_id_card_types. inflate builds the tree and passes its root to bind. bind looks
 * up etCardNumber, etIdCardType, txtCardNumber and txtIdCardType in that order and wraps them with
 * the root. The first id that is not found aborts bind with a NullPointerException naming that id.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutIdCardTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etCardNumber;

  @NonNull
  public final TextInputEditText etIdCardType;

  @NonNull
  public final TextInputLayout txtCardNumber;

  @NonNull
  public final TextInputLayout txtIdCardType;

  /**
   * The arguments share types in pairs, so the call in bind must keep this order or the two edit
   * texts, or the two layouts, would be stored in swapped fields.
   */
  private LayoutIdCardTypesBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etCardNumber, @NonNull TextInputEditText etIdCardType,
      @NonNull TextInputLayout txtCardNumber, @NonNull TextInputLayout txtIdCardType) {
    this.rootView = rootView;
    this.etCardNumber = etCardNumber;
    this.etIdCardType = etIdCardType;
    this.txtCardNumber = txtCardNumber;
    this.txtIdCardType = txtIdCardType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdCardTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdCardTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a given parent only shapes the root's layout params
    // until addView attaches it. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_id_card_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdCardTypesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups stop at the first null, and id then holds that view's id for the message below.
    // Example: with etCardNumber present and etIdCardType absent, the exception names the
    // etIdCardType resource, and the two TextInputLayouts are never searched.
    missingId: {
      id = R.id.etCardNumber;
      TextInputEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etIdCardType;
      TextInputEditText etIdCardType = ViewBindings.findChildViewById(rootView, id);
      if (etIdCardType == null) {
        break missingId;
      }

      id = R.id.txtCardNumber;
      TextInputLayout txtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.txtIdCardType;
      TextInputLayout txtIdCardType = ViewBindings.findChildViewById(rootView, id);
      if (txtIdCardType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after every
      // lookup has succeeded.
      return new LayoutIdCardTypesBinding((LinearLayout) rootView, etCardNumber, etIdCardType,
          txtCardNumber, txtIdCardType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
