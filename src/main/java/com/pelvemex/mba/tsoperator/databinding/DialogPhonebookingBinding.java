/*
 * Holds typed references to a RecyclerView and two TextViews from the dialog_phonebooking layout,
 * whose root is a LinearLayout. Instances come only from bind, reached directly or through
 * inflate, and bind confirms all three children exist before building one.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class DialogPhonebookingBinding implements ViewBinding {
  /**
   * Not searched for by id; bind casts the given view itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCaraouselphone;

  @NonNull
  public final TextView tvClosePhone;

  @NonNull
  public final TextView tvTandc;

  private DialogPhonebookingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCaraouselphone, @NonNull TextView tvClosePhone,
      @NonNull TextView tvTandc) {
    this.rootView = rootView;
    this.rvCaraouselphone = rvCaraouselphone;
    this.tvClosePhone = tvClosePhone;
    this.tvTandc = tvTandc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhonebookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhonebookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; that is left to addView below, so with attachToParent true a
    // null parent fails there.
    View root = inflater.inflate(R.layout.dialog_phonebooking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhonebookingBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.rvCaraouselphone;
      RecyclerView rvCaraouselphone = ViewBindings.findChildViewById(rootView, id);
      if (rvCaraouselphone == null) {
        break missingId;
      }

      id = R.id.tvClosePhone;
      TextView tvClosePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePhone == null) {
        break missingId;
      }

      // The id here is R.id.tv_tandc while the field is tvTandc, so a missing view is reported
      // under the tv_tandc name.
      id = R.id.tv_tandc;
      TextView tvTandc = ViewBindings.findChildViewById(rootView, id);
      if (tvTandc == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new DialogPhonebookingBinding((LinearLayout) rootView, rvCaraouselphone, tvClosePhone,
          tvTandc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
