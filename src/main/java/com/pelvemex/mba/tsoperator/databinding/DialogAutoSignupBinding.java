/*
 * Binds the dialog_auto_signup layout to typed fields for three buttons, three text-input fields
 * with their TextInputLayout wrappers, a title image and five text views. inflate builds the
 * layout and hands the root to bind. bind resolves fifteen children in a fixed order and throws a
 * NullPointerException naming the first missing id. Because the constructor is private and runs
 * only after every lookup succeeds, each public field of an instance is non-null.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Exposes the LinearLayout root through getRoot and the fifteen children as public final fields,
 * with no behaviour beyond holding them.
 */
public final class DialogAutoSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCenter;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final TextInputEditText etEmail;

  /**
   * Each TextInputLayout wrapper is held separately from its edit text, for example etEmailParent
   * beside etEmail, so code can reach the wrapper without walking up from the field.
   */
  @NonNull
  public final TextInputLayout etEmailParent;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputLayout etNameParent;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputLayout etPhoneParent;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the sixteen references in the order bind passes them. Several neighbouring parameters
   * share a type, such as the three Buttons, so a reordering here or in the bind call would still
   * compile but would wire the wrong views.
   */
  private DialogAutoSignupBinding(@NonNull LinearLayout rootView, @NonNull Button btnCenter,
      @NonNull Button btnLeft, @NonNull Button btnRight, @NonNull TextInputEditText etEmail,
      @NonNull TextInputLayout etEmailParent, @NonNull TextInputEditText etName,
      @NonNull TextInputLayout etNameParent, @NonNull TextInputEditText etPhone,
      @NonNull TextInputLayout etPhoneParent, @NonNull ImageView imgTitle,
      @NonNull TextView tvContent, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.etEmail = etEmail;
    this.etEmailParent = etEmailParent;
    this.etName = etName;
    this.etNameParent = etNameParent;
    this.etPhone = etPhone;
    this.etPhoneParent = etPhoneParent;
    this.imgTitle = imgTitle;
    this.tvContent = tvContent;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with no parent, so any parent-dependent layout attributes on
   * the root are not applied.
   */
  @NonNull
  public static DialogAutoSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the dialog's own LinearLayout root, which
    // is what bind casts. If attachToRoot were true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_auto_signup, parent, false);
    // Attachment is a separate explicit step and requires parent to be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoSignupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run from btn_center to tvTitle, and after a break id names the first absent view.
    // For example, if the three buttons and etEmail exist but etEmailParent does not, the message
    // names etEmailParent.
    missingId: {
      id = R.id.btn_center;
      Button btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etEmailParent;
      TextInputLayout etEmailParent = ViewBindings.findChildViewById(rootView, id);
      if (etEmailParent == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNameParent;
      TextInputLayout etNameParent = ViewBindings.findChildViewById(rootView, id);
      if (etNameParent == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPhoneParent;
      TextInputLayout etPhoneParent = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneParent == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast throws ClassCastException
      // if the top view is not a LinearLayout.
      return new DialogAutoSignupBinding((LinearLayout) rootView, btnCenter, btnLeft, btnRight,
          etEmail, etEmailParent, etName, etNameParent, etPhone, etPhoneParent, imgTitle, tvContent,
          tvEmail, tvName, tvPhone, tvTitle);
    }
    // The resource name is fully qualified, so the message identifies the id in the package's id
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
