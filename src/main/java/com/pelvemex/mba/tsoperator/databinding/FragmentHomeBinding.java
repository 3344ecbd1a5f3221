/*
 * Wraps the views of the home fragment layout in one object with a typed, non-null field per view,
 * so callers reach them without casting or repeated lookups. Callers get an instance either from
 * inflate, which inflates R.layout.fragment_home and hands the new tree to bind, or from bind
 * directly on a tree they already hold. bind looks up each required view in a fixed order and
 * stops with a NullPointerException that names the first one it cannot find. When every lookup
 * succeeds, bind passes all the views to the private constructor, and the final fields are never
 * reassigned after that.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.skyfishjy.library.RippleBackground;

import you.thiago.carouselview.CarouselView;

/**
 * Implements ViewBinding, whose contract is getRoot; the class has one public field per view, and
 * every field except rootID is filled by a lookup in bind.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind passes the same object in as
   * rootID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnRotate;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ImageView busHireBtn;

  @NonNull
  public final ImageView carHireBtn;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final FrameLayout flPromotional;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgCenterLogo;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgLogo1;

  @NonNull
  public final ImageView imgRotate;

  @NonNull
  public final ImageView imgTrackingo;

  @NonNull
  public final RippleBackground imgTrackingoRippleback;

  @NonNull
  public final ImageView imgWhatsupChat;

  @NonNull
  public final LinearLayout layoutHomeHeader;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final LinearLayout layoutReturn;

  @NonNull
  public final AppCompatImageButton muteVideoBtn;

  @NonNull
  public final ImageView packageBtn;

  @NonNull
  public final CardView packagecontent;

  @NonNull
  public final LinearLayout packagesystem;

  /**
   * Holds a nested binding for the included progress-bar layout instead of the view itself; bind
   * builds it from the view found under R.id.progressBar.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final AppCompatImageView promotionalImageView;

  @NonNull
  public final VideoView promotionalVideoView;

  /**
   * The root view itself rather than a descendant, so it is always the same object that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout rootID;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final RecyclerView rvRecentSearch;

  @NonNull
  public final CardView searchPanelCard;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvOptional;

  @NonNull
  public final TextView tvRecentSearchTitle;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvSelectReturnDate;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout tvTitleBar;

  @NonNull
  public final RelativeLayout tvTitleBar1;

  @NonNull
  public final TextView tvTodayDate;

  @NonNull
  public final TextView tvTomorrowDate;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view; the constructor just stores them.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnRotate,
      @NonNull Button btnSearch, @NonNull ImageView busHireBtn, @NonNull ImageView carHireBtn,
      @NonNull CarouselView carouselView, @NonNull AppCompatImageButton closeBtn,
      @NonNull FrameLayout flPromotional, @NonNull ImageView imgBackground,
      @NonNull ImageView imgCenterLogo, @NonNull ImageView imgClear, @NonNull ImageView imgLogo,
      @NonNull ImageView imgLogo1, @NonNull ImageView imgRotate, @NonNull ImageView imgTrackingo,
      @NonNull RippleBackground imgTrackingoRippleback, @NonNull ImageView imgWhatsupChat,
      @NonNull LinearLayout layoutHomeHeader, @NonNull LinearLayout layoutParent,
      @NonNull LinearLayout layoutReturn, @NonNull AppCompatImageButton muteVideoBtn,
      @NonNull ImageView packageBtn, @NonNull CardView packagecontent,
      @NonNull LinearLayout packagesystem, @NonNull LayoutProgressBarBinding progressBar,
      @NonNull AppCompatImageView promotionalImageView, @NonNull VideoView promotionalVideoView,
      @NonNull FrameLayout rootID, @NonNull RecyclerView rvOffers,
      @NonNull RecyclerView rvRecentSearch, @NonNull CardView searchPanelCard,
      @NonNull TextView tvDestination, @NonNull TextView tvOptional,
      @NonNull TextView tvRecentSearchTitle, @NonNull TextView tvSelectDate,
      @NonNull TextView tvSelectReturnDate, @NonNull TextView tvSource, @NonNull TextView tvTitle,
      @NonNull RelativeLayout tvTitleBar, @NonNull RelativeLayout tvTitleBar1,
      @NonNull TextView tvTodayDate, @NonNull TextView tvTomorrowDate) {
    this.rootView = rootView;
    this.btnRotate = btnRotate;
    this.btnSearch = btnSearch;
    this.busHireBtn = busHireBtn;
    this.carHireBtn = carHireBtn;
    this.carouselView = carouselView;
    this.closeBtn = closeBtn;
    this.flPromotional = flPromotional;
    this.imgBackground = imgBackground;
    this.imgCenterLogo = imgCenterLogo;
    this.imgClear = imgClear;
    this.imgLogo = imgLogo;
    this.imgLogo1 = imgLogo1;
    this.imgRotate = imgRotate;
    this.imgTrackingo = imgTrackingo;
    this.imgTrackingoRippleback = imgTrackingoRippleback;
    this.imgWhatsupChat = imgWhatsupChat;
    this.layoutHomeHeader = layoutHomeHeader;
    this.layoutParent = layoutParent;
    this.layoutReturn = layoutReturn;
    this.muteVideoBtn = muteVideoBtn;
    this.packageBtn = packageBtn;
    this.packagecontent = packagecontent;
    this.packagesystem = packagesystem;
    this.progressBar = progressBar;
    this.promotionalImageView = promotionalImageView;
    this.promotionalVideoView = promotionalVideoView;
    this.rootID = rootID;
    this.rvOffers = rvOffers;
    this.rvRecentSearch = rvRecentSearch;
    this.searchPanelCard = searchPanelCard;
    this.tvDestination = tvDestination;
    this.tvOptional = tvOptional;
    this.tvRecentSearchTitle = tvRecentSearchTitle;
    this.tvSelectDate = tvSelectDate;
    this.tvSelectReturnDate = tvSelectReturnDate;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
    this.tvTitleBar = tvTitleBar;
    this.tvTitleBar1 = tvTitleBar1;
    this.tvTodayDate = tvTodayDate;
    this.tvTomorrowDate = tvTomorrowDate;
  }

  /**
   * Returns the FrameLayout the binding was made from; the return type is narrower than View, so
   * callers can use it as a FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; with a null parent, the inflater builds
   * no layout parameters for the root from the layout's attributes.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; parent must be non-null whenever attachToParent is true,
   * because the attach step calls parent.addView on it directly.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; passing parent
    // here still lets it build layout parameters for the root that suit that parent, and the
    // attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // The root is added before bind runs, so if a view is missing, the exception comes after the
    // root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind passes straight out of inflate.
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree; rootView must be a FrameLayout, or the cast for
   * rootID throws ClassCastException once the lookups before it have succeeded.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null and the block is left, id
      // still holds the ID that failed. Only the first missing view in this order is reported, and
      // later ones are not checked. Example: for a tree missing only img_clear, the nine lookups
      // before it pass, the block is left with id equal to R.id.img_clear, and the message names
      // that ID.
      id = R.id.btnRotate;
      FrameLayout btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.bus_hire_btn;
      ImageView busHireBtn = ViewBindings.findChildViewById(rootView, id);
      if (busHireBtn == null) {
        break missingId;
      }

      id = R.id.car_hire_btn;
      ImageView carHireBtn = ViewBindings.findChildViewById(rootView, id);
      if (carHireBtn == null) {
        break missingId;
      }

      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.flPromotional;
      FrameLayout flPromotional = ViewBindings.findChildViewById(rootView, id);
      if (flPromotional == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_center_logo;
      ImageView imgCenterLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgCenterLogo == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_logo1;
      ImageView imgLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo1 == null) {
        break missingId;
      }

      id = R.id.imgRotate;
      ImageView imgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.img_trackingo;
      ImageView imgTrackingo = ViewBindings.findChildViewById(rootView, id);
      if (imgTrackingo == null) {
        break missingId;
      }

      id = R.id.img_trackingo_rippleback;
      RippleBackground imgTrackingoRippleback = ViewBindings.findChildViewById(rootView, id);
      if (imgTrackingoRippleback == null) {
        break missingId;
      }

      id = R.id.img_whatsup_chat;
      ImageView imgWhatsupChat = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsupChat == null) {
        break missingId;
      }

      id = R.id.layout_home_header;
      LinearLayout layoutHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeHeader == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      LinearLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.layout_return;
      LinearLayout layoutReturn = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturn == null) {
        break missingId;
      }

      id = R.id.muteVideoBtn;
      AppCompatImageButton muteVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (muteVideoBtn == null) {
        break missingId;
      }

      id = R.id.package_btn;
      ImageView packageBtn = ViewBindings.findChildViewById(rootView, id);
      if (packageBtn == null) {
        break missingId;
      }

      id = R.id.packagecontent;
      CardView packagecontent = ViewBindings.findChildViewById(rootView, id);
      if (packagecontent == null) {
        break missingId;
      }

      id = R.id.packagesystem;
      LinearLayout packagesystem = ViewBindings.findChildViewById(rootView, id);
      if (packagesystem == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View and wrapped straight away by LayoutProgressBarBinding.bind; that
      // call runs before the lookups that follow it.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.promotionalImageView;
      AppCompatImageView promotionalImageView = ViewBindings.findChildViewById(rootView, id);
      if (promotionalImageView == null) {
        break missingId;
      }

      id = R.id.promotionalVideoView;
      VideoView promotionalVideoView = ViewBindings.findChildViewById(rootView, id);
      if (promotionalVideoView == null) {
        break missingId;
      }

      // rootID is the root view itself, which the child lookups do not search, so it is taken by
      // casting rootView instead of by a lookup and can never be reported missing.
      FrameLayout rootID = (FrameLayout) rootView;

      id = R.id.rvOffers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.rvRecentSearch;
      RecyclerView rvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentSearch == null) {
        break missingId;
      }

      id = R.id.search_panel_card;
      CardView searchPanelCard = ViewBindings.findChildViewById(rootView, id);
      if (searchPanelCard == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tvOptional;
      TextView tvOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvOptional == null) {
        break missingId;
      }

      id = R.id.tvRecentSearchTitle;
      TextView tvRecentSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearchTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectDate;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tvSelectReturnDate;
      TextView tvSelectReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectReturnDate == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleBar;
      RelativeLayout tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.tvTitleBar1;
      RelativeLayout tvTitleBar1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar1 == null) {
        break missingId;
      }

      id = R.id.tvTodayDate;
      TextView tvTodayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDate == null) {
        break missingId;
      }

      id = R.id.tvTomorrowDate;
      TextView tvTomorrowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowDate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; rootView is passed twice, as the root and as
      // rootID, and the nested progress-bar binding takes the place of the bare view.
      return new FragmentHomeBinding((FrameLayout) rootView, btnRotate, btnSearch, busHireBtn,
          carHireBtn, carouselView, closeBtn, flPromotional, imgBackground, imgCenterLogo, imgClear,
          imgLogo, imgLogo1, imgRotate, imgTrackingo, imgTrackingoRippleback, imgWhatsupChat,
          layoutHomeHeader, layoutParent, layoutReturn, muteVideoBtn, packageBtn, packagecontent,
          packagesystem, binding_progressBar, promotionalImageView, promotionalVideoView, rootID,
          rvOffers, rvRecentSearch, searchPanelCard, tvDestination, tvOptional, tvRecentSearchTitle,
          tvSelectDate, tvSelectReturnDate, tvSource, tvTitle, tvTitleBar, tvTitleBar1, tvTodayDate,
          tvTomorrowDate);
    }
    // Reached only through a break, with id still holding the ID that failed; getResourceName
    // turns it into a readable name of the form package:id/entry, for example one ending in
    // id/img_clear.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown instead of returning null, so every field of a binding that bind
    // returns can be relied on as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
