/*
 * Holds typed views of the dialog_feedback layout: an okay button, an icon and a content text view
 * under a LinearLayout root. Both inflate variants end in bind, which finds the three children in
 * order. It returns a holder only when all three are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvContent;

  private DialogFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnOkay,
      @NonNull ImageView imgIcon, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.imgIcon = imgIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params for sizing without attaching. When
    // attachToParent is true the root is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // Control leaves this block early only by break, so the lines after it run just for a missing
    // view. For example, if img_icon is absent, btn_okay was found, id equals R.id.img_icon, and
    // tvContent is never searched.
    missingId: {
      id = R.id.btn_okay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogFeedbackBinding((LinearLayout) rootView, btnOkay, imgIcon, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
