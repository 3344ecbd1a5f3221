/*
 * Gives typed access to every view with an id in the activity_edit_personal_details layout, so
 * callers need no findViewById calls and no casts. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind looks up each id below the root in a fixed order and
 * wraps the included progress bar layout in its own binding. Only when every lookup succeeds does
 * it call the private constructor, so a returned instance never has an unset field. If a lookup
 * fails, bind throws and names the first id it could not find.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Every field is final and is set once in the private constructor. Only bind reaches that
 * constructor, so a binding never points a field at a different view after bind returns.
 */
public final class ActivityEditPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnEditPhoneNumber;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final CardView cardViewHeader;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etEmergencyPhone;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  /**
   * The three Barrier fields are ConstraintLayout helpers that place other views from their edges.
   * They show no content themselves.
   */
  @NonNull
  public final Barrier horizontalBarrier1;

  @NonNull
  public final Barrier horizontalBarrier2;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout layoutDob;

  @NonNull
  public final LinearLayout layoutGender;

  @NonNull
  public final LinearLayout layoutIdCard;

  @NonNull
  public final RelativeLayout layoutProfilePic;

  /**
   * This field holds a nested binding for an included layout, not a View. Reach the views inside
   * that layout through this object's own fields.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final Spinner spinnerCity;

  /**
   * Despite its name, this field is typed RecyclerView, matching its lookup in bind. It takes a
   * RecyclerView adapter, not a SpinnerAdapter.
   */
  @NonNull
  public final RecyclerView spinnerIdCardNo;

  @NonNull
  public final Spinner spinnerNationality;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final TextView textGender;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCity;

  /**
   * Despite the tv prefix, this is a TextInputEditText like the et fields. It therefore has the
   * EditText API, and getText returns an Editable.
   */
  @NonNull
  public final TextInputEditText tvDob;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final Barrier verticalBarrier1;

  private ActivityEditPersonalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnEditPhoneNumber, @NonNull Button btnUpdate,
      @NonNull CardView cardViewHeader, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etEmergencyPhone,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPhoneNumber, @NonNull Barrier horizontalBarrier1,
      @NonNull Barrier horizontalBarrier2, @NonNull ImageView imgLogo,
      @NonNull ImageView ivProfilePic, @NonNull LinearLayout layoutDob,
      @NonNull LinearLayout layoutGender, @NonNull LinearLayout layoutIdCard,
      @NonNull RelativeLayout layoutProfilePic, @NonNull LayoutProgressBarBinding progressBar,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioGroup rgGender,
      @NonNull Spinner spinnerCity, @NonNull RecyclerView spinnerIdCardNo,
      @NonNull Spinner spinnerNationality, @NonNull Spinner spinnerState,
      @NonNull TextView textGender, @NonNull TextView tvBack, @NonNull TextView tvCity,
      @NonNull TextInputEditText tvDob, @NonNull TextView tvNationality, @NonNull TextView tvState,
      @NonNull Barrier verticalBarrier1) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEditPhoneNumber = btnEditPhoneNumber;
    this.btnUpdate = btnUpdate;
    this.cardViewHeader = cardViewHeader;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etEmergencyPhone = etEmergencyPhone;
    this.etLastName = etLastName;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.horizontalBarrier1 = horizontalBarrier1;
    this.horizontalBarrier2 = horizontalBarrier2;
    this.imgLogo = imgLogo;
    this.ivProfilePic = ivProfilePic;
    this.layoutDob = layoutDob;
    this.layoutGender = layoutGender;
    this.layoutIdCard = layoutIdCard;
    this.layoutProfilePic = layoutProfilePic;
    this.progressBar = progressBar;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgGender = rgGender;
    this.spinnerCity = spinnerCity;
    this.spinnerIdCardNo = spinnerIdCardNo;
    this.spinnerNationality = spinnerNationality;
    this.spinnerState = spinnerState;
    this.textGender = textGender;
    this.tvBack = tvBack;
    this.tvCity = tvCity;
    this.tvDob = tvDob;
    this.tvNationality = tvNationality;
    this.tvState = tvState;
    this.verticalBarrier1 = verticalBarrier1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, not a copy or a new wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityEditPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent is used to resolve the root's XML layout_* attributes.
    // Nothing is attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams. Attachment is
    // always false here and is done separately below. With attach set to true, LayoutInflater
    // would return the parent instead of the layout's own root, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(R.layout.activity_edit_personal_details, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout and must be a RelativeLayout. If it is
   * not, the cast in the final constructor call throws ClassCastException, and that happens only
   * after every lookup has already succeeded.
   */
  @NonNull
  public static ActivityEditPersonalDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id that
    // failed. The code after the block turns that id into a resource name for the message.
    int id;
    // The labeled block gives every lookup one shared failure exit. A null result breaks out and
    // skips the return, so the code after the block runs only when some view is missing. Lookups
    // run in field order, so if both btn_back and btnUpdate were missing, the exception would name
    // btn_back.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the views below rootView but not rootView itself. The result is
      // cast to the variable's declared type. A view that has the right id but a different class
      // therefore fails with ClassCastException here instead of returning null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEditPhoneNumber;
      Button btnEditPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPhoneNumber == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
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

      id = R.id.horizontalBarrier1;
      Barrier horizontalBarrier1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBarrier1 == null) {
        break missingId;
      }

      id = R.id.horizontalBarrier2;
      Barrier horizontalBarrier2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBarrier2 == null) {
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

      id = R.id.layout_gender;
      LinearLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layoutIdCard;
      LinearLayout layoutIdCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdCard == null) {
        break missingId;
      }

      id = R.id.layoutProfilePic;
      RelativeLayout layoutProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfilePic == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The included progress bar is first fetched as a plain View, because its binding class
      // resolves its own children. It is wrapped only after the null check, so bind is never
      // handed null.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.spinnerCity;
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinnerIdCardNo;
      RecyclerView spinnerIdCardNo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.text_gender;
      TextView textGender = ViewBindings.findChildViewById(rootView, id);
      if (textGender == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDob;
      TextInputEditText tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      TextView tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.verticalBarrier1;
      Barrier verticalBarrier1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalBarrier1 == null) {
        break missingId;
      }

      // The arguments are positional and must follow the constructor's parameter order.
      // binding_progressBar goes where the raw progress bar view would otherwise sit.
      return new ActivityEditPersonalDetailsBinding((RelativeLayout) rootView, btnBack,
          btnEditPhoneNumber, btnUpdate, cardViewHeader, etAddress, etEmail, etEmergencyPhone,
          etLastName, etName, etPhoneNumber, horizontalBarrier1, horizontalBarrier2, imgLogo,
          ivProfilePic, layoutDob, layoutGender, layoutIdCard, layoutProfilePic, binding_progressBar,
          rbFemale, rbMale, rgGender, spinnerCity, spinnerIdCardNo, spinnerNationality, spinnerState,
          textGender, tvBack, tvCity, tvDob, tvNationality, tvState, verticalBarrier1);
    }
    // This line is reached only through a break. getResourceName turns the integer id into its
    // package:type/entry form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null or a half-filled binding. A missing view always ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
