/*
 * Holds typed references to a Button, a TextInputEditText and a TextView from the dialog_send_otp
 * layout, whose root is a LinearLayout. Instances come from bind, directly or via inflate. bind
 * builds one only when all three children are found; otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogSendOtpBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendOtp;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextView tvContent;

  private DialogSendOtpBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendOtp,
      @NonNull TextInputEditText etMobileNumber, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnSendOtp = btnSendOtp;
    this.etMobileNumber = etMobileNumber;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. Attaching waits for addView below, which
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_send_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendOtpBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block with its id.
    int id;
    // Order is btnSendOtp, etMobileNumber, tvContent. With etMobileNumber absent, id is
    // R.id.etMobileNumber when the block ends and tvContent is not searched.
    missingId: {
      id = R.id.btnSendOtp;
      Button btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogSendOtpBinding((LinearLayout) rootView, btnSendOtp, etMobileNumber,
          tvContent);
    }
    // getResourceName turns the stored id into the name placed after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
