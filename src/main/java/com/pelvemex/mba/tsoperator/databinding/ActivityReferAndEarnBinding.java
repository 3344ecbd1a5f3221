/*
 * Gives screen code typed, final references to the views of the refer-and-earn layout. inflate
 * expands R.layout.activity_refer_and_earn and passes the root to bind. bind finds each required
 * child by ID, wraps the two included layouts in their own bindings, and only then calls the
 * private constructor. A missing child stops bind with an exception instead of a partly filled
 * binding, so every field of an instance is set.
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

/**
 * View binding for the refer-and-earn screen. Either the referral details block (code, copy icon,
 * share button and links) or the launching-soon block is shown; the screen switches between them.
 */
public final class ActivityReferAndEarnBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView imgCopyCode;

  @NonNull
  public final LinearLayout layoutLaunchingsoon;

  @NonNull
  public final LinearLayout layoutReferearnDetails;

  /**
   * Holds the binding of the included progress-bar layout, not the raw View found under
   * R.id.progressBar.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvInviteFriends;

  @NonNull
  public final TextView tvKnowMore;

  @NonNull
  public final TextView tvReadTerms;

  @NonNull
  public final TextView tvReferralCode;

  /**
   * Private, so instances come only from bind, directly or through inflate, after every argument
   * has been found non-null.
   */
  private ActivityReferAndEarnBinding(@NonNull LinearLayout rootView, @NonNull Button btnShare,
      @NonNull ImageView imgCopyCode, @NonNull LinearLayout layoutLaunchingsoon,
      @NonNull LinearLayout layoutReferearnDetails, @NonNull LayoutProgressBarBinding progressBar,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvInviteFriends,
      @NonNull TextView tvKnowMore, @NonNull TextView tvReadTerms,
      @NonNull TextView tvReferralCode) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.imgCopyCode = imgCopyCode;
    this.layoutLaunchingsoon = layoutLaunchingsoon;
    this.layoutReferearnDetails = layoutReferearnDetails;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvInviteFriends = tvInviteFriends;
    this.tvKnowMore = tvKnowMore;
    this.tvReadTerms = tvReadTerms;
    this.tvReferralCode = tvReferralCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attachToParent false so the root is returned rather than the parent.
    View root = inflater.inflate(R.layout.activity_refer_and_earn, parent, false);
    // Attaching happens before bind, so if a lookup then fails, the exception is thrown with the
    // root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferAndEarnBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before checking, so a break leaves the first missing ID for
    // the error message below.
    int id;
    // Labeled block: the success path returns from inside it, so the code after it runs only when
    // a lookup broke out.
    missingId: {
      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.img_copy_code;
      ImageView imgCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyCode == null) {
        break missingId;
      }

      id = R.id.layoutLaunchingsoon;
      LinearLayout layoutLaunchingsoon = ViewBindings.findChildViewById(rootView, id);
      if (layoutLaunchingsoon == null) {
        break missingId;
      }

      id = R.id.layoutReferearnDetails;
      LinearLayout layoutReferearnDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferearnDetails == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Fetched as a plain View, since only its presence is checked here before it is handed to
      // the include's own binding.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so any failure from this bind call comes before a missing
      // toolbar would be reported.
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its view is wrapped in its own binding rather than
      // kept as a plain View.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvInviteFriends;
      TextView tvInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      id = R.id.tvKnowMore;
      TextView tvKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowMore == null) {
        break missingId;
      }

      id = R.id.tvReadTerms;
      TextView tvReadTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTerms == null) {
        break missingId;
      }

      id = R.id.tvReferralCode;
      TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException here.
      return new ActivityReferAndEarnBinding((LinearLayout) rootView, btnShare, imgCopyCode,
          layoutLaunchingsoon, layoutReferearnDetails, binding_progressBar, binding_toolbar,
          tvInviteFriends, tvKnowMore, tvReadTerms, tvReferralCode);
    }
    // getResourceName turns the numeric id into its full resource name, e.g. one ending in
    // id/tvKnowMore if only that view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException rather than returning null, so callers never get a binding with
    // unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
