/*
 * Holds typed references to two Buttons and a RatingBar from the dialog_rate_bar layout, whose
 * root is a LinearLayout. inflate builds the tree and calls bind, and bind checks btn_cancel,
 * btn_rate and ratingBar in that order before calling the private constructor.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class DialogRateBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final RatingBar ratingBar;

  private DialogRateBarBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnRate, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRate = btnRate;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView rather than the inflater, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rate_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBarBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block with its id.
    int id;
    // Example: with btn_cancel missing, the first check breaks with id set to R.id.btn_cancel, and
    // neither btn_rate nor ratingBar is searched, even if they are also missing.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The cast is the only check on the root itself; a root that is not a LinearLayout throws
      // ClassCastException.
      return new DialogRateBarBinding((LinearLayout) rootView, btnCancel, btnRate, ratingBar);
    }
    // getResourceName gives the id's full name, ending in id/btn_cancel in the example above, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
