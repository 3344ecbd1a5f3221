/*
 * Gives typed access to the views of R.layout.layout_not_logged_in: a button, a CardView, an
 * ImageView and four TextViews, plus the root. inflate builds the tree and passes its root to
 * bind. bind looks up the seven children by id in a fixed order and uses the root itself as
 * layoutNotLoggedIn. It throws a NullPointerException naming the first missing id, so every field
 * of a returned binding is non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class LayoutNotLoggedInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Typed as the androidx CardView, so the view at this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView cardViewHeaderNotLogin;

  @NonNull
  public final ImageView imgLogoLogout;

  /**
   * Holds the same object as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout layoutNotLoggedIn;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Three TextView parameters sit next to each other at the end, so the call in bind must keep
   * this order or the texts would land in the wrong fields.
   */
  private LayoutNotLoggedInBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CardView cardViewHeaderNotLogin, @NonNull ImageView imgLogoLogout,
      @NonNull LinearLayout layoutNotLoggedIn, @NonNull TextView tvBody, @NonNull TextView tvSignUp,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cardViewHeaderNotLogin = cardViewHeaderNotLogin;
    this.imgLogoLogout = imgLogoLogout;
    this.layoutNotLoggedIn = layoutNotLoggedIn;
    this.tvBody = tvBody;
    this.tvSignUp = tvSignUp;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so any attaching happens in the addView call below, and
    // that call requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_not_logged_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotLoggedInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first and breaks on null. Example: if btnLogin and the card are found
    // but img_logo_logout is not, the exception names img_logo_logout, and no later view is
    // checked.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.card_view_header_not_login;
      CardView cardViewHeaderNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHeaderNotLogin == null) {
        break missingId;
      }

      id = R.id.img_logo_logout;
      ImageView imgLogoLogout = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoLogout == null) {
        break missingId;
      }

      // Taken from the root between lookups because findChildViewById searches only descendants.
      // If the root is not a LinearLayout, this cast throws ClassCastException before tvBody is
      // looked up.
      LinearLayout layoutNotLoggedIn = (LinearLayout) rootView;

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutNotLoggedInBinding((LinearLayout) rootView, btnLogin,
          cardViewHeaderNotLogin, imgLogoLogout, layoutNotLoggedIn, tvBody, tvSignUp, tvSubtitle,
          tvTitle);
    }
    // Reached only through a break, with id still holding the view that was not found; the
    // resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
