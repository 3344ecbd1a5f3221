/*
 * Gives typed access to the views of the activity_smart_miles_point layout. These are point
 * balance texts and headings, a tier area with five numbered image views and a seek bar, a
 * recycler view for point records, an info icon, and the included toolbar and progress bar
 * layouts. Inflating always routes through bind, which resolves all twenty-three children in a
 * fixed order and fails fast on the first one it cannot find. The resulting object only holds
 * references. It never changes a view, so any later setup belongs to whoever uses the public
 * fields after getRoot is placed on screen.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ActivitySmartMilesPointBinding implements ViewBinding {
  /**
   * The whole inflated tree, returned by getRoot. Bind casts to ConstraintLayout, so a layout with
   * another root class cannot produce a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout currentSmartMileTierCardView;

  /**
   * Declared as a plain View, so bind only checks that some view carries this id, whatever its
   * class.
   */
  @NonNull
  public final View emptyLine1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivSmartMilesInfo;

  @NonNull
  public final ImageView ivSmartMilesPointIcon;

  @NonNull
  public final LinearLayout layoutSmartMilesPointIcon;

  /**
   * A nested binding for the included progress bar layout. Its own fields reach the views inside
   * that include.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvSmartMilesPointRecord;

  @NonNull
  public final ConstraintLayout smartMilesDashboardLayout;

  @NonNull
  public final ConstraintLayout smartMilesPointBalanceLayout;

  @NonNull
  public final TextView smartMilesPointHeading;

  @NonNull
  public final SeekBar smartMilesSeekBar;

  @NonNull
  public final LinearLayout tierProgressParentLayout;

  @NonNull
  public final ConstraintLayout tiersLayout;

  /**
   * A nested binding for the included toolbar layout, built from the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvPointBalance;

  @NonNull
  public final TextView tvRecentActivity;

  @NonNull
  public final TextView tvSmartMilesPointBalance;

  @NonNull
  public final TextView tvYourLivePointBalanceHeading;

  private ActivitySmartMilesPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout currentSmartMileTierCardView, @NonNull View emptyLine1,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView ivSmartMilesInfo, @NonNull ImageView ivSmartMilesPointIcon,
      @NonNull LinearLayout layoutSmartMilesPointIcon,
      @NonNull LayoutProgressBarBinding progressBar, @NonNull RecyclerView rvSmartMilesPointRecord,
      @NonNull ConstraintLayout smartMilesDashboardLayout,
      @NonNull ConstraintLayout smartMilesPointBalanceLayout,
      @NonNull TextView smartMilesPointHeading, @NonNull SeekBar smartMilesSeekBar,
      @NonNull LinearLayout tierProgressParentLayout, @NonNull ConstraintLayout tiersLayout,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvPointBalance,
      @NonNull TextView tvRecentActivity, @NonNull TextView tvSmartMilesPointBalance,
      @NonNull TextView tvYourLivePointBalanceHeading) {
    this.rootView = rootView;
    this.currentSmartMileTierCardView = currentSmartMileTierCardView;
    this.emptyLine1 = emptyLine1;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.ivSmartMilesInfo = ivSmartMilesInfo;
    this.ivSmartMilesPointIcon = ivSmartMilesPointIcon;
    this.layoutSmartMilesPointIcon = layoutSmartMilesPointIcon;
    this.progressBar = progressBar;
    this.rvSmartMilesPointRecord = rvSmartMilesPointRecord;
    this.smartMilesDashboardLayout = smartMilesDashboardLayout;
    this.smartMilesPointBalanceLayout = smartMilesPointBalanceLayout;
    this.smartMilesPointHeading = smartMilesPointHeading;
    this.smartMilesSeekBar = smartMilesSeekBar;
    this.tierProgressParentLayout = tierProgressParentLayout;
    this.tiersLayout = tiersLayout;
    this.toolbar = toolbar;
    this.tvPointBalance = tvPointBalance;
    this.tvRecentActivity = tvRecentActivity;
    this.tvSmartMilesPointBalance = tvSmartMilesPointBalance;
    this.tvYourLivePointBalanceHeading = tvYourLivePointBalanceHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartMilesPointBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form is the same as passing a null parent and false. The root comes back
    // detached, without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartMilesPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root itself. Attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.activity_smart_miles_point, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException,
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartMilesPointBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its resource id.
    int id;
    // Lookups run in declaration order. A break anywhere skips the constructor call at the end of
    // this block and goes to the exception.
    missingId: {
      id = R.id.currentSmartMileTierCardView;
      // findChildViewById returns whatever view has the id, cast to the local's type. If that view
      // is of a different class, this assignment throws ClassCastException instead of reaching the
      // missing-view message.
      LinearLayout currentSmartMileTierCardView = ViewBindings.findChildViewById(rootView, id);
      if (currentSmartMileTierCardView == null) {
        break missingId;
      }

      id = R.id.emptyLine1;
      View emptyLine1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyLine1 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ivSmartMilesInfo;
      ImageView ivSmartMilesInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartMilesInfo == null) {
        break missingId;
      }

      id = R.id.ivSmartMilesPointIcon;
      ImageView ivSmartMilesPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartMilesPointIcon == null) {
        break missingId;
      }

      id = R.id.layoutSmartMilesPointIcon;
      LinearLayout layoutSmartMilesPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmartMilesPointIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The included layout is found as a plain View first. Only after it is known to exist is it
      // wrapped in its own binding.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // This wrapping happens in the middle of the search. A failure raised inside the nested bind
      // would surface before the later ids here are checked.
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.rvSmartMilesPointRecord;
      RecyclerView rvSmartMilesPointRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvSmartMilesPointRecord == null) {
        break missingId;
      }

      id = R.id.smartMilesDashboardLayout;
      ConstraintLayout smartMilesDashboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartMilesDashboardLayout == null) {
        break missingId;
      }

      id = R.id.smartMilesPointBalanceLayout;
      ConstraintLayout smartMilesPointBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartMilesPointBalanceLayout == null) {
        break missingId;
      }

      id = R.id.smartMilesPointHeading;
      TextView smartMilesPointHeading = ViewBindings.findChildViewById(rootView, id);
      if (smartMilesPointHeading == null) {
        break missingId;
      }

      id = R.id.smartMilesSeekBar;
      SeekBar smartMilesSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (smartMilesSeekBar == null) {
        break missingId;
      }

      id = R.id.tierProgressParentLayout;
      LinearLayout tierProgressParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tierProgressParentLayout == null) {
        break missingId;
      }

      id = R.id.tiersLayout;
      ConstraintLayout tiersLayout = ViewBindings.findChildViewById(rootView, id);
      if (tiersLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View for the same reason as progressBar: the id names an included layout,
      // whose binding is made next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvPointBalance;
      TextView tvPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPointBalance == null) {
        break missingId;
      }

      id = R.id.tvRecentActivity;
      TextView tvRecentActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentActivity == null) {
        break missingId;
      }

      id = R.id.tvSmartMilesPointBalance;
      TextView tvSmartMilesPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartMilesPointBalance == null) {
        break missingId;
      }

      id = R.id.tvYourLivePointBalanceHeading;
      TextView tvYourLivePointBalanceHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvYourLivePointBalanceHeading == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast to ConstraintLayout is the last
      // check that can fail.
      return new ActivitySmartMilesPointBinding((ConstraintLayout) rootView,
          currentSmartMileTierCardView, emptyLine1, imageView1, imageView2, imageView3, imageView4,
          imageView5, ivSmartMilesInfo, ivSmartMilesPointIcon, layoutSmartMilesPointIcon,
          binding_progressBar, rvSmartMilesPointRecord, smartMilesDashboardLayout,
          smartMilesPointBalanceLayout, smartMilesPointHeading, smartMilesSeekBar,
          tierProgressParentLayout, tiersLayout, binding_toolbar, tvPointBalance, tvRecentActivity,
          tvSmartMilesPointBalance, tvYourLivePointBalanceHeading);
    }
    // Builds the message from the id of the first view that was not found. For example, if
    // imageView3 and tiersLayout are both absent, the loop stops at imageView3, so only that name
    // appears. getResources is taken from rootView, so the name comes from the resources of the
    // inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
