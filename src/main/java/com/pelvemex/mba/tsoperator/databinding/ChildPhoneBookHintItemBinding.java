/*
 * Wraps the child_phone_book_hint_item layout, whose root is a LinearLayout holding an ImageView
 * and a TextView, in an object with direct references to both. The inflate overloads create the
 * view tree and pass it to bind, which resolves the two children by id and either returns a
 * complete holder or throws.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ChildPhoneBookHintItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView phoneBookImg;

  @NonNull
  public final TextView phoneBookText;

  private ChildPhoneBookHintItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView phoneBookImg, @NonNull TextView phoneBookText) {
    this.rootView = rootView;
    this.phoneBookImg = phoneBookImg;
    this.phoneBookText = phoneBookText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildPhoneBookHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildPhoneBookHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by the addView below rather than by the inflater, so parent must
    // be non-null whenever it is true.
    View root = inflater.inflate(R.layout.child_phone_book_hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildPhoneBookHintItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.phone_book_img;
      ImageView phoneBookImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneBookImg == null) {
        break missingId;
      }

      id = R.id.phone_book_text;
      TextView phoneBookText = ViewBindings.findChildViewById(rootView, id);
      if (phoneBookText == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null; a root that is not a LinearLayout fails
      // the cast here.
      return new ChildPhoneBookHintItemBinding((LinearLayout) rootView, phoneBookImg, phoneBookText
          );
    }
    // id holds phone_book_img or phone_book_text, whichever lookup failed first, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
