/*
 * Binds the booking fragment layout. The layout holds a header LinearLayout, a logo image, a
 * TabLayout with a ViewPager, two TextViews, and two included layouts for the not-logged-in view
 * and the progress bar. inflate creates R.layout.fragment_booking and hands the root to bind. bind
 * looks up ten children in order, wraps the two included views with their own bindings, and builds
 * the object only when every lookup has succeeded. The first missing id ends the lookups and is
 * reported in a NullPointerException.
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
import androidx.viewpager.widget.ViewPager;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardViewHeader;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layoutBooking;

  @NonNull
  public final LayoutNotLoggedInBinding layoutNotLoggedIn;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final TabLayout tabsBooking;

  @NonNull
  public final TextView tvNoBooking;

  @NonNull
  public final TextView tvTitleBooking;

  @NonNull
  public final ViewPager viewpagerBooking;

  private FragmentBookingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardViewHeader, @NonNull ImageView imgLogo,
      @NonNull LinearLayout layoutBooking, @NonNull LayoutNotLoggedInBinding layoutNotLoggedIn,
      @NonNull LinearLayout layoutTabs, @NonNull LayoutProgressBarBinding progressBar,
      @NonNull TabLayout tabsBooking, @NonNull TextView tvNoBooking,
      @NonNull TextView tvTitleBooking, @NonNull ViewPager viewpagerBooking) {
    this.rootView = rootView;
    this.cardViewHeader = cardViewHeader;
    this.imgLogo = imgLogo;
    this.layoutBooking = layoutBooking;
    this.layoutNotLoggedIn = layoutNotLoggedIn;
    this.layoutTabs = layoutTabs;
    this.progressBar = progressBar;
    this.tabsBooking = tabsBooking;
    this.tvNoBooking = tvNoBooking;
    this.tvTitleBooking = tvTitleBooking;
    this.viewpagerBooking = viewpagerBooking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the only path to an instance, so the inflated and the pre-existing views are held to
    // the same required-view rules.
    return bind(root);
  }

  @NonNull
  public static FragmentBookingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // One labeled block covers all ten lookups. Every break lands on the error code after it, so
    // each check needs only the id set just before it.
    missingId: {
      id = R.id.card_view_header;
      LinearLayout cardViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHeader == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layout_booking;
      LinearLayout layoutBooking = ViewBindings.findChildViewById(rootView, id);
      if (layoutBooking == null) {
        break missingId;
      }

      id = R.id.layout_not_logged_in;
      // The included view is looked up as a plain View because it is handed to
      // LayoutNotLoggedInBinding.bind next, not stored directly.
      View layoutNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotLoggedIn == null) {
        break missingId;
      }
      LayoutNotLoggedInBinding binding_layoutNotLoggedIn = LayoutNotLoggedInBinding.bind(layoutNotLoggedIn);

      id = R.id.layout_tabs;
      LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The progressBar field holds this LayoutProgressBarBinding, not a widget. The view that was
      // found goes only to its bind method and is not kept here.
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.tabs_booking;
      TabLayout tabsBooking = ViewBindings.findChildViewById(rootView, id);
      if (tabsBooking == null) {
        break missingId;
      }

      id = R.id.tvNoBooking;
      TextView tvNoBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBooking == null) {
        break missingId;
      }

      id = R.id.tvTitleBooking;
      TextView tvTitleBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBooking == null) {
        break missingId;
      }

      id = R.id.viewpager_booking;
      // ViewPager and TabLayout are looked up separately, and no linking between them is done
      // here.
      ViewPager viewpagerBooking = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerBooking == null) {
        break missingId;
      }

      // The arguments must follow the private constructor's parameter order exactly. Swapping two
      // LinearLayouts, such as cardViewHeader and layoutBooking, would still compile but would
      // store the wrong views.
      return new FragmentBookingBinding((LinearLayout) rootView, cardViewHeader, imgLogo,
          layoutBooking, binding_layoutNotLoggedIn, layoutTabs, binding_progressBar, tabsBooking,
          tvNoBooking, tvTitleBooking, viewpagerBooking);
    }
    // Reached only through a break, so id is the last id assigned: the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
