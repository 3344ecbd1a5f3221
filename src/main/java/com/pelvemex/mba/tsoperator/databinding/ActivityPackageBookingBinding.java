/*
 * Binds the activity_package_booking layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id in a fixed order, wraps the
 * toolbar child in a ToolbarBinding, and passes everything to the private constructor. Callers
 * then read widgets through the public final fields and the root through getRoot. Lookups stop at
 * the first absent id, which is reported by resource name in a NullPointerException, so an
 * instance only exists when every listed view was found.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds direct references to views inside one inflated tree; the fields are final and set once in
 * the constructor, so a new tree needs a new binding from inflate or bind.
 */
public final class ActivityPackageBookingBinding implements ViewBinding {
/**
 * The top view of the layout, kept private and exposed only through getRoot; bind casts it to
 * LinearLayout, so the layout's root must be one.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final Button btnCancel;

@NonNull
public final TextInputEditText etPackEmail;

@NonNull
public final TextInputEditText etPackFrom;

@NonNull
public final TextInputEditText etPackName;

@NonNull
public final TextInputEditText etPackPhone;

@NonNull
public final TextInputEditText etPackTo;

@NonNull
public final TextInputEditText etPackseat;

@NonNull
public final TextInputEditText etPackspcrqst;

@NonNull
public final ImageView ivMathCaptcha;

@NonNull
public final LinearLayout layoutPckBtn;

@NonNull
public final LinearLayout layoutPckBustype;

@NonNull
public final TextInputLayout layoutPckEmail;

@NonNull
public final TextInputLayout layoutPckFrom;

@NonNull
public final TextInputLayout layoutPckName;

@NonNull
public final TextInputLayout layoutPckPhone;

@NonNull
public final TextInputLayout layoutPckSeat;

@NonNull
public final TextInputLayout layoutPckSpcrqst;

@NonNull
public final TextInputLayout layoutPckTo;

@NonNull
public final LinearLayout layoutPckVrfmsg;

@NonNull
public final Button packaeSubmit;

@NonNull
public final ProgressBar progressBar;

@NonNull
public final TextView refreshBtn;

@NonNull
public final Spinner spinnerBustype;

@NonNull
public final TextView textBustype;

/**
 * Unlike the other fields this is a nested binding rather than a view, so the toolbar's own
 * children are reached as toolbar's fields and its root view through the nested binding itself.
 */
@NonNull
public final ToolbarBinding toolbar;

@NonNull
public final TextView tvPackage;

@NonNull
public final TextInputEditText verificationAnsw;

/**
 * Private so the only way to get an instance is through bind, which guarantees that every argument
 * is a view found in the same tree.
 */
private ActivityPackageBookingBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
    @NonNull TextInputEditText etPackEmail, @NonNull TextInputEditText etPackFrom,
    @NonNull TextInputEditText etPackName, @NonNull TextInputEditText etPackPhone,
    @NonNull TextInputEditText etPackTo, @NonNull TextInputEditText etPackseat,
    @NonNull TextInputEditText etPackspcrqst, @NonNull ImageView ivMathCaptcha,
    @NonNull LinearLayout layoutPckBtn, @NonNull LinearLayout layoutPckBustype,
    @NonNull TextInputLayout layoutPckEmail, @NonNull TextInputLayout layoutPckFrom,
    @NonNull TextInputLayout layoutPckName, @NonNull TextInputLayout layoutPckPhone,
    @NonNull TextInputLayout layoutPckSeat, @NonNull TextInputLayout layoutPckSpcrqst,
    @NonNull TextInputLayout layoutPckTo, @NonNull LinearLayout layoutPckVrfmsg,
    @NonNull Button packaeSubmit, @NonNull ProgressBar progressBar, @NonNull TextView refreshBtn,
    @NonNull Spinner spinnerBustype, @NonNull TextView textBustype, @NonNull ToolbarBinding toolbar,
    @NonNull TextView tvPackage, @NonNull TextInputEditText verificationAnsw) {
  this.rootView = rootView;
  this.btnCancel = btnCancel;
  this.etPackEmail = etPackEmail;
  this.etPackFrom = etPackFrom;
  this.etPackName = etPackName;
  this.etPackPhone = etPackPhone;
  this.etPackTo = etPackTo;
  this.etPackseat = etPackseat;
  this.etPackspcrqst = etPackspcrqst;
  this.ivMathCaptcha = ivMathCaptcha;
  this.layoutPckBtn = layoutPckBtn;
  this.layoutPckBustype = layoutPckBustype;
  this.layoutPckEmail = layoutPckEmail;
  this.layoutPckFrom = layoutPckFrom;
  this.layoutPckName = layoutPckName;
  this.layoutPckPhone = layoutPckPhone;
  this.layoutPckSeat = layoutPckSeat;
  this.layoutPckSpcrqst = layoutPckSpcrqst;
  this.layoutPckTo = layoutPckTo;
  this.layoutPckVrfmsg = layoutPckVrfmsg;
  this.packaeSubmit = packaeSubmit;
  this.progressBar = progressBar;
  this.refreshBtn = refreshBtn;
  this.spinnerBustype = spinnerBustype;
  this.textBustype = textBustype;
  this.toolbar = toolbar;
  this.tvPackage = tvPackage;
  this.verificationAnsw = verificationAnsw;
}

/**
 * Satisfies ViewBinding with the narrower LinearLayout return type, so callers such as
 * setContentView can use it without a cast.
 */
@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

/**
 * Inflates with no parent and no attaching, so the layout's root gets no parent-derived layout
 * params; suited to setContentView, where the window supplies its own.
 */
@NonNull
public static ActivityPackageBookingBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * When attachToParent is true the parent is dereferenced, so it must be non-null in that case;
 * with false, a null parent is accepted.
 */
@NonNull
public static ActivityPackageBookingBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent with attachToRoot false lets the inflater build layout params that match the
  // parent while keeping attachment under this method's control, so root stays the layout's own
  // top view rather than the parent.
  View root = inflater.inflate(R.layout.activity_package_booking, parent, false);
  // Attaching here instead of inside inflate keeps the returned root equal to the inflated view,
  // which bind then casts and searches.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Works on any already-inflated tree, for example one made by a fragment or adapter; it throws
 * instead of returning a partial binding when a required view is absent.
 */
@NonNull
public static ActivityPackageBookingBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be reported by resource name.
  int id;
  // Any break leaves this block with id holding the lookup that failed; only a full pass reaches
  // the return inside it. For example, if both btn_cancel and etPackEmail are absent, the first
  // check breaks and the message names btn_cancel's id.
  missingId: {
    id = R.id.btn_cancel;
    Button btnCancel = ViewBindings.findChildViewById(rootView, id);
    if (btnCancel == null) {
      break missingId;
    }

    id = R.id.etPackEmail;
    TextInputEditText etPackEmail = ViewBindings.findChildViewById(rootView, id);
    if (etPackEmail == null) {
      break missingId;
    }

    id = R.id.etPackFrom;
    TextInputEditText etPackFrom = ViewBindings.findChildViewById(rootView, id);
    if (etPackFrom == null) {
      break missingId;
    }

    id = R.id.etPackName;
    TextInputEditText etPackName = ViewBindings.findChildViewById(rootView, id);
    if (etPackName == null) {
      break missingId;
    }

    id = R.id.etPackPhone;
    TextInputEditText etPackPhone = ViewBindings.findChildViewById(rootView, id);
    if (etPackPhone == null) {
      break missingId;
    }

    id = R.id.etPackTo;
    TextInputEditText etPackTo = ViewBindings.findChildViewById(rootView, id);
    if (etPackTo == null) {
      break missingId;
    }

    id = R.id.etPackseat;
    TextInputEditText etPackseat = ViewBindings.findChildViewById(rootView, id);
    if (etPackseat == null) {
      break missingId;
    }

    id = R.id.etPackspcrqst;
    TextInputEditText etPackspcrqst = ViewBindings.findChildViewById(rootView, id);
    if (etPackspcrqst == null) {
      break missingId;
    }

    id = R.id.ivMathCaptcha;
    ImageView ivMathCaptcha = ViewBindings.findChildViewById(rootView, id);
    if (ivMathCaptcha == null) {
      break missingId;
    }

    id = R.id.layout_pck_btn;
    LinearLayout layoutPckBtn = ViewBindings.findChildViewById(rootView, id);
    if (layoutPckBtn == null) {
      break missingId;
    }

    id = R.id.layout_pck_bustype;
    LinearLayout layoutPckBustype = ViewBindings.findChildViewById(rootView, id);
    if (layoutPckBustype == null) {
      break missingId;
    }

    id = R.id.layout_pck_email;
    TextInputLayout layoutPckEmail = ViewBindings.findChildViewById(rootView, id);
    if (layoutPckEmail == null) {
      break missingId;
    }

    id = R.id.layout_pck_from;
    TextInputLayout layoutPckFrom = ViewBindings.findChildViewById(rootView, id);
    if (layoutPckFrom == null) {
      break missingId;
    }

    id = R.id.layout_pck_name;
    TextInputLayout layoutPckName = ViewBindings.findChildViewById(rootView, id);
    if (layoutPckName == null) {
      break missingId;
    }

    id = R.id.layout_pck_phone;
    TextInputLayout layoutPckPhone = ViewBindings.findChildViewById(rootView, id);
    if (layoutPckPhone == null) {
      break missingId;
    }

    id = R.id.layout_pck_seat;
    TextInputLayout layoutPckSeat = ViewBindings.findChildViewById(rootView, id);
    if (layoutPckSeat == null) {
      break missingId;
    }

    id = R.id.layout_pck_spcrqst;
    TextInputLayout layoutPckSpcrqst = ViewBindings.findChildViewById(rootView, id);
    if (layoutPckSpcrqst == null) {
      break missingId;
    }

    id = R.id.layout_pck_to;
    TextInputLayout layoutPckTo = ViewBindings.findChildViewById(rootView, id);
    if (layoutPckTo == null) {
      break missingId;
    }

    id = R.id.layout_pck_vrfmsg;
    LinearLayout layoutPckVrfmsg = ViewBindings.findChildViewById(rootView, id);
    if (layoutPckVrfmsg == null) {
      break missingId;
    }

    id = R.id.packaeSubmit;
    Button packaeSubmit = ViewBindings.findChildViewById(rootView, id);
    if (packaeSubmit == null) {
      break missingId;
    }

    id = R.id.progress_bar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      break missingId;
    }

    id = R.id.refreshBtn;
    TextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
    if (refreshBtn == null) {
      break missingId;
    }

    id = R.id.spinner_bustype;
    Spinner spinnerBustype = ViewBindings.findChildViewById(rootView, id);
    if (spinnerBustype == null) {
      break missingId;
    }

    id = R.id.text_bustype;
    TextView textBustype = ViewBindings.findChildViewById(rootView, id);
    if (textBustype == null) {
      break missingId;
    }

    // The toolbar is looked up as a plain View because it is handed to ToolbarBinding.bind next,
    // and that nested binding supplies the typed access.
    id = R.id.toolbar;
    View toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }
    ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

    id = R.id.tv_package;
    TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
    if (tvPackage == null) {
      break missingId;
    }

    id = R.id.verificationAnsw;
    TextInputEditText verificationAnsw = ViewBindings.findChildViewById(rootView, id);
    if (verificationAnsw == null) {
      break missingId;
    }

    // The cast requires the root to be a LinearLayout; any other root type raises
    // ClassCastException here, after all child lookups have succeeded.
    return new ActivityPackageBookingBinding((LinearLayout) rootView, btnCancel, etPackEmail,
        etPackFrom, etPackName, etPackPhone, etPackTo, etPackseat, etPackspcrqst, ivMathCaptcha,
        layoutPckBtn, layoutPckBustype, layoutPckEmail, layoutPckFrom, layoutPckName, layoutPckPhone,
        layoutPckSeat, layoutPckSpcrqst, layoutPckTo, layoutPckVrfmsg, packaeSubmit, progressBar,
        refreshBtn, spinnerBustype, textBustype, binding_toolbar, tvPackage, verificationAnsw);
  }
  // Reached only through a break, so id is the first id whose lookup returned null;
  // getResourceName turns it into the readable package:type/name form for the message. The local
  // name matches the block label, which is legal because labels and variables live in separate
  // namespaces.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
