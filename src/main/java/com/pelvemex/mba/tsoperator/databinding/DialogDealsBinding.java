/*
 * Gives typed handles to the dialog_deals layout: three buttons, a LinearLayout and a
 * RecyclerView, all found under a LinearLayout root. inflate produces the view tree and hands it
 * to bind, which fetches the five children by id and checks each one before moving on. A missing
 * child ends the block labelled missingId early. The code after the block turns the last id tried
 * into a resource name for the exception message.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class DialogDealsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final RecyclerView rvDescription;

  private DialogDealsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOkay, @NonNull Button btnSignup, @NonNull LinearLayout layoutButtons,
      @NonNull RecyclerView rvDescription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOkay = btnOkay;
    this.btnSignup = btnSignup;
    this.layoutButtons = layoutButtons;
    this.rvDescription = rvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent contribute layout params only; the explicit addView
    // below performs the attach, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDealsBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // id is reassigned before every lookup and checked right after, so it always names the view
    // being searched. With btn_signup absent, the message reports btn_signup even though
    // btn_cancel and btn_okay were found.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_okay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      Button btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.rvDescription;
      RecyclerView rvDescription = ViewBindings.findChildViewById(rootView, id);
      if (rvDescription == null) {
        break missingId;
      }

      return new DialogDealsBinding((LinearLayout) rootView, btnCancel, btnOkay, btnSignup,
          layoutButtons, rvDescription);
    }
    // This is reached only through a break, so id always holds one of the five child ids.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
