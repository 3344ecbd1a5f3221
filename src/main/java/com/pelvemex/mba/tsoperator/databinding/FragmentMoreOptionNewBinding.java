/*
 * Holds typed references to the views of the R.layout.fragment_more_option_new layout, so callers
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up each required child by id in a fixed order and, if all
 * are found, passes them to the private constructor. Two children are included layouts wrapped in
 * their own binding classes. A missing child stops the lookups and ends in a NullPointerException
 * naming its id, so a built instance always has every field set.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

/**
 * Instances are immutable holders: all fields are final and set once by the constructor, so a
 * binding stays tied to the one view tree it was built from, and inflating again gives a new tree
 * and a new binding.
 */
public final class FragmentMoreOptionNewBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; it is not looked up by id, and getRoot returns
   * it for the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowNext;

  @NonNull
  public final CardView cardViewHeader;

  @NonNull
  public final TextView deActivateAccountTV;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout layoutChangePassword;

  @NonNull
  public final LinearLayout layoutModifyTicketChild;

  @NonNull
  public final LinearLayout layoutMoreOptions;

  /**
   * Wraps the included layout found under R.id.layout_not_logged_in; the views inside that layout
   * are reached through this nested binding, not through fields of this class.
   */
  @NonNull
  public final LayoutNotLoggedInBinding layoutNotLoggedIn;

  @NonNull
  public final LinearLayout layoutOffers;

  @NonNull
  public final RelativeLayout layoutProfile;

  @NonNull
  public final LinearLayout layoutReferEarn;

  /**
   * This is a LayoutProgressBarBinding for an included layout found under R.id.progressBar, not a
   * ProgressBar widget; use its own fields to reach the inner views.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvCancelTicket;

  @NonNull
  public final TextView tvCancellationPolicies;

  @NonNull
  public final TextView tvChangeLanguage;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvModifyTicket;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffers;

  @NonNull
  public final TextView tvPostPreponeTicket;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReferEarn;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTermsAndCondition;

  @NonNull
  public final TextView tvTitleMoreOption;

  @NonNull
  public final TextView tvTrackMyBus;

  @NonNull
  public final TextView tvUpdateTicket;

  @NonNull
  public final TextView tvViewSmartMilesPoint;

  @NonNull
  public final TextView tvViewTicket;

  @NonNull
  public final TextView tvWalletPayment;

  @NonNull
  public final TextView tvWriteFeedback;

  /**
   * This field and the other view* fields below are typed as plain View, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View viewChangeLanguage;

  @NonNull
  public final View viewLogin;

  @NonNull
  public final View viewLogout;

  @NonNull
  public final View viewOffers;

  @NonNull
  public final View viewOffersTwo;

  @NonNull
  public final View viewShare;

  @NonNull
  public final View viewSmartMilesPoint;

  @NonNull
  public final View viewTrackBus;

  @NonNull
  public final View viewWriteFeedback;

  /**
   * Private, and called only from bind after every lookup has returned non-null, so no argument
   * here is ever null; it only stores the references it is given.
   */
  private FragmentMoreOptionNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowNext,
      @NonNull CardView cardViewHeader, @NonNull TextView deActivateAccountTV,
      @NonNull ImageView imgLogo, @NonNull ImageView imgProfile,
      @NonNull LinearLayout layoutChangePassword, @NonNull LinearLayout layoutModifyTicketChild,
      @NonNull LinearLayout layoutMoreOptions, @NonNull LayoutNotLoggedInBinding layoutNotLoggedIn,
      @NonNull LinearLayout layoutOffers, @NonNull RelativeLayout layoutProfile,
      @NonNull LinearLayout layoutReferEarn, @NonNull LayoutProgressBarBinding progressBar,
      @NonNull TextView tvAboutUs, @NonNull TextView tvCancelTicket,
      @NonNull TextView tvCancellationPolicies, @NonNull TextView tvChangeLanguage,
      @NonNull TextView tvChangePassword, @NonNull TextView tvContactUs, @NonNull TextView tvEmail,
      @NonNull TextView tvLogin, @NonNull TextView tvLogout, @NonNull TextView tvMobile,
      @NonNull TextView tvModifyTicket, @NonNull TextView tvName, @NonNull TextView tvOffers,
      @NonNull TextView tvPostPreponeTicket, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRating, @NonNull TextView tvReferEarn, @NonNull TextView tvShare,
      @NonNull TextView tvTermsAndCondition, @NonNull TextView tvTitleMoreOption,
      @NonNull TextView tvTrackMyBus, @NonNull TextView tvUpdateTicket,
      @NonNull TextView tvViewSmartMilesPoint, @NonNull TextView tvViewTicket,
      @NonNull TextView tvWalletPayment, @NonNull TextView tvWriteFeedback,
      @NonNull View viewChangeLanguage, @NonNull View viewLogin, @NonNull View viewLogout,
      @NonNull View viewOffers, @NonNull View viewOffersTwo, @NonNull View viewShare,
      @NonNull View viewSmartMilesPoint, @NonNull View viewTrackBus,
      @NonNull View viewWriteFeedback) {
    this.rootView = rootView;
    this.arrowNext = arrowNext;
    this.cardViewHeader = cardViewHeader;
    this.deActivateAccountTV = deActivateAccountTV;
    this.imgLogo = imgLogo;
    this.imgProfile = imgProfile;
    this.layoutChangePassword = layoutChangePassword;
    this.layoutModifyTicketChild = layoutModifyTicketChild;
    this.layoutMoreOptions = layoutMoreOptions;
    this.layoutNotLoggedIn = layoutNotLoggedIn;
    this.layoutOffers = layoutOffers;
    this.layoutProfile = layoutProfile;
    this.layoutReferEarn = layoutReferEarn;
    this.progressBar = progressBar;
    this.tvAboutUs = tvAboutUs;
    this.tvCancelTicket = tvCancelTicket;
    this.tvCancellationPolicies = tvCancellationPolicies;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvChangePassword = tvChangePassword;
    this.tvContactUs = tvContactUs;
    this.tvEmail = tvEmail;
    this.tvLogin = tvLogin;
    this.tvLogout = tvLogout;
    this.tvMobile = tvMobile;
    this.tvModifyTicket = tvModifyTicket;
    this.tvName = tvName;
    this.tvOffers = tvOffers;
    this.tvPostPreponeTicket = tvPostPreponeTicket;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRating = tvRating;
    this.tvReferEarn = tvReferEarn;
    this.tvShare = tvShare;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.tvTitleMoreOption = tvTitleMoreOption;
    this.tvTrackMyBus = tvTrackMyBus;
    this.tvUpdateTicket = tvUpdateTicket;
    this.tvViewSmartMilesPoint = tvViewSmartMilesPoint;
    this.tvViewTicket = tvViewTicket;
    this.tvWalletPayment = tvWalletPayment;
    this.tvWriteFeedback = tvWriteFeedback;
    this.viewChangeLanguage = viewChangeLanguage;
    this.viewLogin = viewLogin;
    this.viewLogout = viewLogout;
    this.viewOffers = viewOffers;
    this.viewOffersTwo = viewOffersTwo;
    this.viewShare = viewShare;
    this.viewSmartMilesPoint = viewSmartMilesPoint;
    this.viewTrackBus = viewTrackBus;
    this.viewWriteFeedback = viewWriteFeedback;
  }

  /**
   * Returns the same LinearLayout that was passed to bind on every call, with no lookup of its
   * own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent, LayoutInflater does not turn the
   * layout_* attributes of the XML root into layout params for the returned root.
   */
  @NonNull
  public static FragmentMoreOptionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent, when given, supplies the layout params for the root
   * even if attachToParent is false.
   */
  @NonNull
  public static FragmentMoreOptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view it returns is the layout's own root
    // rather than parent; that keeps bind working on the right view, and attaching is done below
    // instead.
    View root = inflater.inflate(R.layout.fragment_more_option_new, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child view throws only after the root was already
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated view whose class is LinearLayout and looks up each child under it
   * with ViewBindings.findChildViewById, in field order. For example, if every lookup succeeds up
   * to R.id.layout_not_logged_in and that one returns null, id still holds that value, the break
   * skips every later lookup, and the exception names only that first missing id.
   */
  @NonNull
  public static FragmentMoreOptionNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is left either by the return at its end, when all lookups succeed, or by a
    // break, which skips straight to the throw after the block.
    missingId: {
      id = R.id.arrowNext;
      // findChildViewById returns null when no descendant has the id; its generic result is
      // assigned to the declared type, so a view with this id but a different class fails with
      // ClassCastException rather than a null.
      ImageView arrowNext = ViewBindings.findChildViewById(rootView, id);
      if (arrowNext == null) {
        break missingId;
      }

      // The id is R.id.card_view_header while the field is cardViewHeader; search the layout XML
      // for the snake_case name when tracing this view.
      id = R.id.card_view_header;
      CardView cardViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHeader == null) {
        break missingId;
      }

      id = R.id.deActivateAccountTV;
      TextView deActivateAccountTV = ViewBindings.findChildViewById(rootView, id);
      if (deActivateAccountTV == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layoutChangePassword;
      LinearLayout layoutChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangePassword == null) {
        break missingId;
      }

      id = R.id.layoutModifyTicketChild;
      LinearLayout layoutModifyTicketChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyTicketChild == null) {
        break missingId;
      }

      id = R.id.layout_more_options;
      LinearLayout layoutMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreOptions == null) {
        break missingId;
      }

      id = R.id.layout_not_logged_in;
      // The included layout is looked up as a plain View, because only its own binding class knows
      // its inner structure.
      View layoutNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotLoggedIn == null) {
        break missingId;
      }
      // LayoutNotLoggedInBinding.bind is given the included root and runs its own lookups;
      // anything it throws is not caught here and propagates out of this bind.
      LayoutNotLoggedInBinding binding_layoutNotLoggedIn = LayoutNotLoggedInBinding.bind(layoutNotLoggedIn);

      id = R.id.layoutOffers;
      LinearLayout layoutOffers = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffers == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      RelativeLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layoutReferEarn;
      LinearLayout layoutReferEarn = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferEarn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Same pattern as layout_not_logged_in: the included root is found first, so a missing
      // include is reported by this class with R.id.progressBar.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested binding is built right away, before the remaining lookups, so its own checks
      // run even if a later view of this layout turns out to be missing.
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      // From here on every lookup is a direct widget; no further nested bindings are created.
      id = R.id.tvAboutUs;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvCancelTicket;
      TextView tvCancelTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTicket == null) {
        break missingId;
      }

      id = R.id.tvCancellationPolicies;
      TextView tvCancellationPolicies = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationPolicies == null) {
        break missingId;
      }

      id = R.id.tvChangeLanguage;
      TextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvModifyTicket;
      TextView tvModifyTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyTicket == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOffers;
      TextView tvOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvOffers == null) {
        break missingId;
      }

      id = R.id.tvPostPreponeTicket;
      TextView tvPostPreponeTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvPostPreponeTicket == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvReferEarn;
      TextView tvReferEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvReferEarn == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTermsAndCondition;
      TextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.tvTitleMoreOption;
      TextView tvTitleMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMoreOption == null) {
        break missingId;
      }

      id = R.id.tvTrackMyBus;
      TextView tvTrackMyBus = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackMyBus == null) {
        break missingId;
      }

      id = R.id.tvUpdateTicket;
      TextView tvUpdateTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTicket == null) {
        break missingId;
      }

      id = R.id.tvViewSmartMilesPoint;
      TextView tvViewSmartMilesPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSmartMilesPoint == null) {
        break missingId;
      }

      id = R.id.tvViewTicket;
      TextView tvViewTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTicket == null) {
        break missingId;
      }

      id = R.id.tvWalletPayment;
      TextView tvWalletPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletPayment == null) {
        break missingId;
      }

      id = R.id.tvWriteFeedback;
      TextView tvWriteFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteFeedback == null) {
        break missingId;
      }

      // These lookups keep the plain View type, so no class mismatch can fail them; only an absent
      // id leads to the break.
      id = R.id.viewChangeLanguage;
      View viewChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeLanguage == null) {
        break missingId;
      }

      id = R.id.viewLogin;
      View viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      id = R.id.viewLogout;
      View viewLogout = ViewBindings.findChildViewById(rootView, id);
      if (viewLogout == null) {
        break missingId;
      }

      id = R.id.viewOffers;
      View viewOffers = ViewBindings.findChildViewById(rootView, id);
      if (viewOffers == null) {
        break missingId;
      }

      id = R.id.viewOffersTwo;
      View viewOffersTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewOffersTwo == null) {
        break missingId;
      }

      id = R.id.viewShare;
      View viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      id = R.id.viewSmartMilesPoint;
      View viewSmartMilesPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewSmartMilesPoint == null) {
        break missingId;
      }

      id = R.id.viewTrackBus;
      View viewTrackBus = ViewBindings.findChildViewById(rootView, id);
      if (viewTrackBus == null) {
        break missingId;
      }

      // Last required view; reaching the return below means every id in this block was found.
      id = R.id.viewWriteFeedback;
      View viewWriteFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewWriteFeedback == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a bind root of any other class throws
      // ClassCastException after all child lookups have succeeded.
      return new FragmentMoreOptionNewBinding((LinearLayout) rootView, arrowNext, cardViewHeader,
          deActivateAccountTV, imgLogo, imgProfile, layoutChangePassword, layoutModifyTicketChild,
          layoutMoreOptions, binding_layoutNotLoggedIn, layoutOffers, layoutProfile, layoutReferEarn,
          binding_progressBar, tvAboutUs, tvCancelTicket, tvCancellationPolicies, tvChangeLanguage,
          tvChangePassword, tvContactUs, tvEmail, tvLogin, tvLogout, tvMobile, tvModifyTicket,
          tvName, tvOffers, tvPostPreponeTicket, tvPrivacyPolicy, tvRating, tvReferEarn, tvShare,
          tvTermsAndCondition, tvTitleMoreOption, tvTrackMyBus, tvUpdateTicket,
          tvViewSmartMilesPoint, tvViewTicket, tvWalletPayment, tvWriteFeedback, viewChangeLanguage,
          viewLogin, viewLogout, viewOffers, viewOffersTwo, viewShare, viewSmartMilesPoint,
          viewTrackBus, viewWriteFeedback);
    }
    // id still holds the value set just before the failed lookup, so getResourceName yields that
    // view's name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name from above, for example ending
    // in id/tvLogin when that view is the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
