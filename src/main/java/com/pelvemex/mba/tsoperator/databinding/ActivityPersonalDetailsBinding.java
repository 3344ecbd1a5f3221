/*
 * Binds the activity_personal_details layout to typed fields. inflate builds the tree and calls
 * bind, which fetches each required child by id, wraps the progressBar child in a
 * LayoutProgressBarBinding, and hands the results to the private constructor. The root is a
 * RelativeLayout here, and getRoot returns that type. As with the other bindings, lookups stop at
 * the first absent id and report it in a NullPointerException, so a returned binding always has
 * every field set.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Each field points into the one tree that bind searched; rebinding a new tree means calling bind
 * or inflate again.
 */
public final class ActivityPersonalDetailsBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final Button btnEdit;

@NonNull
public final CardView cardViewHeader;

@NonNull
public final TextInputEditText etAddress;

@NonNull
public final TextInputEditText etEmail;

@NonNull
public final TextInputEditText etEmergencyPhone;

@NonNull
public final TextInputEditText etIdNo;

@NonNull
public final TextInputEditText etLastName;

@NonNull
public final TextInputEditText etName;

@NonNull
public final TextInputEditText etPhoneNumber;

@NonNull
public final ImageView imgBack;

@NonNull
public final ImageView imgLogo;

@NonNull
public final ImageView ivProfilePic;

@NonNull
public final LinearLayout layoutDob;

/**
 * A nested binding rather than a view: the progressBar id marks a child that
 * LayoutProgressBarBinding binds, so its inner views are reached through this object's own fields.
 */
@NonNull
public final LayoutProgressBarBinding progressBar;

@NonNull
public final Spinner spinnerCity;

@NonNull
public final Spinner spinnerIdCardNo;

@NonNull
public final Spinner spinnerNationality;

@NonNull
public final Spinner spinnerState;

@NonNull
public final Spinner spinnerTitle;

@NonNull
public final TextView tvDob;

/**
 * Private so instances come only from bind, which guarantees that all references belong to one
 * tree.
 */
private ActivityPersonalDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEdit,
    @NonNull CardView cardViewHeader, @NonNull TextInputEditText etAddress,
    @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etEmergencyPhone,
    @NonNull TextInputEditText etIdNo, @NonNull TextInputEditText etLastName,
    @NonNull TextInputEditText etName, @NonNull TextInputEditText etPhoneNumber,
    @NonNull ImageView imgBack, @NonNull ImageView imgLogo, @NonNull ImageView ivProfilePic,
    @NonNull LinearLayout layoutDob, @NonNull LayoutProgressBarBinding progressBar,
    @NonNull Spinner spinnerCity, @NonNull Spinner spinnerIdCardNo,
    @NonNull Spinner spinnerNationality, @NonNull Spinner spinnerState,
    @NonNull Spinner spinnerTitle, @NonNull TextView tvDob) {
  this.rootView = rootView;
  this.btnEdit = btnEdit;
  this.cardViewHeader = cardViewHeader;
  this.etAddress = etAddress;
  this.etEmail = etEmail;
  this.etEmergencyPhone = etEmergencyPhone;
  this.etIdNo = etIdNo;
  this.etLastName = etLastName;
  this.etName = etName;
  this.etPhoneNumber = etPhoneNumber;
  this.imgBack = imgBack;
  this.imgLogo = imgLogo;
  this.ivProfilePic = ivProfilePic;
  this.layoutDob = layoutDob;
  this.progressBar = progressBar;
  this.spinnerCity = spinnerCity;
  this.spinnerIdCardNo = spinnerIdCardNo;
  this.spinnerNationality = spinnerNationality;
  this.spinnerState = spinnerState;
  this.spinnerTitle = spinnerTitle;
  this.tvDob = tvDob;
}

/**
 * Returns the RelativeLayout root that bind cast, so callers get the concrete type without
 * casting.
 */
@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

/**
 * Inflates with no parent, so the root's XML layout params are not resolved against any container.
 */
@NonNull
public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating against parent with attachToRoot false gives matching layout params while keeping
  // the returned root as this layout's top view; attaching is done only when attachToParent is
  // true, which then needs a non-null parent.
  View root = inflater.inflate(R.layout.activity_personal_details, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityPersonalDetailsBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be reported by resource name.
  int id;
  // Lookups run in a fixed order from btnEdit to tvDob; any null breaks out with id set to that
  // lookup, so the first missing id in this order is the one reported.
  missingId: {
    id = R.id.btnEdit;
    Button btnEdit = ViewBindings.findChildViewById(rootView, id);
    if (btnEdit == null) {
      break missingId;
    }

    id = R.id.card_view_header;
    CardView cardViewHeader = ViewBindings.findChildViewById(rootView, id);
    if (cardViewHeader == null) {
      break missingId;
    }

    id = R.id.etAddress;
    TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
    if (etAddress == null) {
      break missingId;
    }

    id = R.id.etEmail;
    TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
    if (etEmail == null) {
      break missingId;
    }

    id = R.id.etEmergencyPhone;
    TextInputEditText etEmergencyPhone = ViewBindings.findChildViewById(rootView, id);
    if (etEmergencyPhone == null) {
      break missingId;
    }

    id = R.id.etIdNo;
    TextInputEditText etIdNo = ViewBindings.findChildViewById(rootView, id);
    if (etIdNo == null) {
      break missingId;
    }

    id = R.id.etLastName;
    TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
    if (etLastName == null) {
      break missingId;
    }

    id = R.id.etName;
    TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
    if (etName == null) {
      break missingId;
    }

    id = R.id.etPhoneNumber;
    TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
    if (etPhoneNumber == null) {
      break missingId;
    }

    id = R.id.img_back;
    ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
    if (imgBack == null) {
      break missingId;
    }

    id = R.id.imgLogo;
    ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
    if (imgLogo == null) {
      break missingId;
    }

    id = R.id.ivProfilePic;
    ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
    if (ivProfilePic == null) {
      break missingId;
    }

    id = R.id.layoutDob;
    LinearLayout layoutDob = ViewBindings.findChildViewById(rootView, id);
    if (layoutDob == null) {
      break missingId;
    }

    // Looked up as a plain View, since its type is decided by LayoutProgressBarBinding.bind rather
    // than by this method.
    id = R.id.progressBar;
    View progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      break missingId;
    }
    LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

    id = R.id.spinnerCity;
    Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
    if (spinnerCity == null) {
      break missingId;
    }

    id = R.id.spinnerIdCardNo;
    Spinner spinnerIdCardNo = ViewBindings.findChildViewById(rootView, id);
    if (spinnerIdCardNo == null) {
      break missingId;
    }

    id = R.id.spinnerNationality;
    Spinner spinnerNationality = ViewBindings.findChildViewById(rootView, id);
    if (spinnerNationality == null) {
      break missingId;
    }

    id = R.id.spinnerState;
    Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
    if (spinnerState == null) {
      break missingId;
    }

    id = R.id.spinnerTitle;
    Spinner spinnerTitle = ViewBindings.findChildViewById(rootView, id);
    if (spinnerTitle == null) {
      break missingId;
    }

    id = R.id.tvDob;
    TextView tvDob = ViewBindings.findChildViewById(rootView, id);
    if (tvDob == null) {
      break missingId;
    }

    // Reached only after every lookup succeeded; the root must be a RelativeLayout or the cast
    // throws ClassCastException.
    return new ActivityPersonalDetailsBinding((RelativeLayout) rootView, btnEdit, cardViewHeader,
        etAddress, etEmail, etEmergencyPhone, etIdNo, etLastName, etName, etPhoneNumber, imgBack,
        imgLogo, ivProfilePic, layoutDob, binding_progressBar, spinnerCity, spinnerIdCardNo,
        spinnerNationality, spinnerState, spinnerTitle, tvDob);
  }
  // getResourceName gives the full package:type/name for id, which makes the message name the
  // exact missing view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
