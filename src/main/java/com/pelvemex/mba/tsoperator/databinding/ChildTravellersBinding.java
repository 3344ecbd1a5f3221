/*
 * Holds typed references to the views of the child_travellers layout: five text-input fields, four
 * nested linear layouts, a gender radio group with two buttons, a spinner, five text views and a
 * TextInputLayout. Callers get an instance from inflate, which builds the layout and forwards its
 * root to bind, or they call bind on a view inflated elsewhere. bind resolves every required child
 * by id in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * Because the constructor is private and is called only after all nineteen lookups succeed, every
 * constructed instance has all its child references set.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * Instances exist only through bind, since the constructor is private. Every public field is final
 * and set once, so a binding stays tied to the view tree it was bound to.
 */
public final class ChildTravellersBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the incoming view to
   * LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child views found under the root start here. Each stays non-null because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final TextInputEditText etAge;

  @NonNull
  public final TextInputEditText etCardNumber;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etPlace;

  @NonNull
  public final LinearLayout idValidationLL;

  @NonNull
  public final LinearLayout layoutCardSpinner;

  @NonNull
  public final LinearLayout layoutGender;

  @NonNull
  public final LinearLayout layoutPassportInfo;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final Spinner spinnerCardType;

  @NonNull
  public final TextView textGender;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvIssueDate;

  @NonNull
  public final TextView tvPassengerNumber;

  @NonNull
  public final TextView tvSeatNo;

  @NonNull
  public final TextInputLayout txtCardNumber;

  /**
   * Only stores the references; all checking happens in bind before this is reached.
   */
  private ChildTravellersBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etAge,
      @NonNull TextInputEditText etCardNumber, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etPlace,
      @NonNull LinearLayout idValidationLL, @NonNull LinearLayout layoutCardSpinner,
      @NonNull LinearLayout layoutGender, @NonNull LinearLayout layoutPassportInfo,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioGroup rgGender,
      @NonNull Spinner spinnerCardType, @NonNull TextView textGender,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvIssueDate,
      @NonNull TextView tvPassengerNumber, @NonNull TextView tvSeatNo,
      @NonNull TextInputLayout txtCardNumber) {
    this.rootView = rootView;
    this.etAge = etAge;
    this.etCardNumber = etCardNumber;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPlace = etPlace;
    this.idValidationLL = idValidationLL;
    this.layoutCardSpinner = layoutCardSpinner;
    this.layoutGender = layoutGender;
    this.layoutPassportInfo = layoutPassportInfo;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgGender = rgGender;
    this.spinnerCardType = spinnerCardType;
    this.textGender = textGender;
    this.tvExpiryDate = tvExpiryDate;
    this.tvIssueDate = tvIssueDate;
    this.tvPassengerNumber = tvPassengerNumber;
    this.tvSeatNo = tvSeatNo;
    this.txtCardNumber = txtCardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The returned root therefore gets no
   * layout params from a container, and the caller must add it to one.
   */
  @NonNull
  public static ChildTravellersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates child_travellers and binds it. When attachToParent is true the caller must pass a
   * non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ChildTravellersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view. The inflater then returns the layout's own root rather than
    // the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.child_travellers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose top-level is a LinearLayout containing all the
   * required ids.
   */
  @NonNull
  public static ChildTravellersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call, and on exit id
    // still holds the last id tried, which is the missing one. For example, if etAge and
    // etCardNumber resolve but etFirstName does not, id is R.id.etFirstName when the block is left
    // and the later ids are never searched.
    missingId: {
      id = R.id.etAge;
      TextInputEditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      TextInputEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPlace;
      TextInputEditText etPlace = ViewBindings.findChildViewById(rootView, id);
      if (etPlace == null) {
        break missingId;
      }

      id = R.id.idValidationLL;
      LinearLayout idValidationLL = ViewBindings.findChildViewById(rootView, id);
      if (idValidationLL == null) {
        break missingId;
      }

      id = R.id.layoutCardSpinner;
      LinearLayout layoutCardSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardSpinner == null) {
        break missingId;
      }

      // Several lookups here use the layout's underscored ids (layout_gender, rb_female, rb_male,
      // rg_gender, text_gender), while the fields carry camel-case names.
      id = R.id.layout_gender;
      LinearLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layoutPassportInfo;
      LinearLayout layoutPassportInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassportInfo == null) {
        break missingId;
      }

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

      id = R.id.spinnerCardType;
      Spinner spinnerCardType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCardType == null) {
        break missingId;
      }

      id = R.id.text_gender;
      TextView textGender = ViewBindings.findChildViewById(rootView, id);
      if (textGender == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvIssueDate;
      TextView tvIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDate == null) {
        break missingId;
      }

      id = R.id.tvPassengerNumber;
      TextView tvPassengerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerNumber == null) {
        break missingId;
      }

      id = R.id.tvSeatNo;
      TextView tvSeatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatNo == null) {
        break missingId;
      }

      id = R.id.txtCardNumber;
      TextInputLayout txtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumber == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the cast of the root is not checked
      // beforehand.
      return new ChildTravellersBinding((LinearLayout) rootView, etAge, etCardNumber, etFirstName,
          etLastName, etPlace, idValidationLL, layoutCardSpinner, layoutGender, layoutPassportInfo,
          rbFemale, rbMale, rgGender, spinnerCardType, textGender, tvExpiryDate, tvIssueDate,
          tvPassengerNumber, tvSeatNo, txtCardNumber);
    }
    // getResourceName gives the fully qualified name in package:type/entry form, so the message
    // ends with something like id/etFirstName.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that guards against layout
    // mismatches must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
