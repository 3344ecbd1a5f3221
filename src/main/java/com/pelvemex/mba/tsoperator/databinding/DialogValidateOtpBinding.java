/*
 * Binds the OTP validation dialog layout, whose only required child is the okay button. inflate
 * builds the tree from R.layout.dialog_validate_otp and hands it to bind. bind finds btn_okay
 * under the root and keeps both views in final fields. A missing button ends in a
 * NullPointerException that names its resource.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class DialogValidateOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOkay;

  private DialogValidateOtpBinding(@NonNull LinearLayout rootView, @NonNull Button btnOkay) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValidateOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValidateOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_validate_otp, parent, false);
    if (attachToParent) {
      // The layout is inflated with attach set to false and added here afterwards, so the root
      // handed to bind is the inflated layout itself rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValidateOtpBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.btn_okay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      return new DialogValidateOtpBinding((LinearLayout) rootView, btnOkay);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
