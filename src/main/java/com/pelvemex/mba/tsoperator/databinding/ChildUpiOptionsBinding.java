/*
 * Binds the child_upi_options layout, whose root is a CardView, to typed fields for two image
 * views, a relative layout and a radio button. inflate builds the layout and hands its root to
 * bind. bind resolves the four children in order and throws a NullPointerException naming the
 * first absent id, so every constructed instance has all four references set.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildUpiOptionsBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot. bind casts the incoming view to CardView and fails with
   * ClassCastException for any other root type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgInfoPhonebook;

  @NonNull
  public final RelativeLayout layoutPayment;

  @NonNull
  public final RadioButton radioPayOptions;

  private ChildUpiOptionsBinding(@NonNull CardView rootView, @NonNull ImageView imgInfo,
      @NonNull ImageView imgInfoPhonebook, @NonNull RelativeLayout layoutPayment,
      @NonNull RadioButton radioPayOptions) {
    this.rootView = rootView;
    this.imgInfo = imgInfo;
    this.imgInfoPhonebook = imgInfoPhonebook;
    this.layoutPayment = layoutPayment;
    this.radioPayOptions = radioPayOptions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildUpiOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildUpiOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the card itself with parent-appropriate
    // layout params. Attachment, when requested, is done by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.child_upi_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildUpiOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out leaves id at the lookup that failed. For example, if img_info resolves but
    // img_info_phonebook does not, the message names img_info_phonebook and the last two ids are
    // never searched.
    missingId: {
      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.img_info_phonebook;
      ImageView imgInfoPhonebook = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoPhonebook == null) {
        break missingId;
      }

      id = R.id.layout_payment;
      RelativeLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.radioPayOptions;
      RadioButton radioPayOptions = ViewBindings.findChildViewById(rootView, id);
      if (radioPayOptions == null) {
        break missingId;
      }

      // Only reached after all four lookups returned non-null views.
      return new ChildUpiOptionsBinding((CardView) rootView, imgInfo, imgInfoPhonebook,
          layoutPayment, radioPayOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
