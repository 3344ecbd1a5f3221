/*
 * Binds activity_coach, whose root is a RelativeLayout, to twenty-three typed public fields. bind
 * walks the ids one by one in the order the fields are declared, stops at the first missing view
 * and reports its resource name in a NullPointerException. Four fields, BPDPlayout, layoutSeatI,
 * progressBar and toolbar, are nested bindings made by calling their own bind on the found view.
 * Every other field is the found view itself, cast to the field's declared type. inflate builds
 * the tree and passes its root to bind, so both routes share the same checks.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ActivityCoachBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the passed root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included view with id BPDPlayout; that view's children are reached
   * through it, not through this class.
   */
  @NonNull
  public final BpdpLayoutBinding BPDPlayout;

  @NonNull
  public final RelativeLayout bottombar;

  /**
   * btnDone, btnPay and btnSeats are LinearLayouts, not Button widgets, so any listener set on
   * them attaches to the container view.
   */
  @NonNull
  public final LinearLayout btnDone;

  @NonNull
  public final LinearLayout btnPay;

  @NonNull
  public final LinearLayout btnSeats;

  @NonNull
  public final LinearLayout descbottom;

  @NonNull
  public final LinearLayout headbottom;

  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final LinearLayout layoutFilterPrice;

  @NonNull
  public final LayoutSingleSeatViewBinding layoutSeatI;

  @NonNull
  public final Button lowertab;

  @NonNull
  public final LinearLayout loweruppertab;

  /**
   * Nested binding whose view id is progress_bar; the field name is the camel case of that id.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvFilter;

  /**
   * Typed as ToolbarLayoutBinding rather than the ToolbarBinding used by the other bindings here,
   * so its fields come from a different included layout.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvDescriptioninner;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvSelectedSeats;

  @NonNull
  public final TextView tvTaxStatus;

  @NonNull
  public final TextView tvTotalFare;

  @NonNull
  public final Button uppertab;

  /**
   * All twenty-four references arrive already resolved; the constructor only stores them, and
   * because it is private it is reached only through bind.
   */
  private ActivityCoachBinding(@NonNull RelativeLayout rootView,
      @NonNull BpdpLayoutBinding BPDPlayout, @NonNull RelativeLayout bottombar,
      @NonNull LinearLayout btnDone, @NonNull LinearLayout btnPay,
      @NonNull LinearLayout btnSeats, @NonNull LinearLayout descbottom,
      @NonNull LinearLayout headbottom, @NonNull HorizontalScrollView horizontalView,
      @NonNull ImageView imgInfo, @NonNull LinearLayout layoutFilterPrice,
      @NonNull LayoutSingleSeatViewBinding layoutSeatI, @NonNull Button lowertab,
      @NonNull LinearLayout loweruppertab, @NonNull LayoutProgressBarBinding progressBar,
      @NonNull RecyclerView rvFilter, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvDescriptioninner, @NonNull TextView tvDone,
      @NonNull TextView tvFilterTitle, @NonNull TextView tvSelectedSeats,
      @NonNull TextView tvTaxStatus, @NonNull TextView tvTotalFare, @NonNull Button uppertab) {
    this.rootView = rootView;
    this.BPDPlayout = BPDPlayout;
    this.bottombar = bottombar;
    this.btnDone = btnDone;
    this.btnPay = btnPay;
    this.btnSeats = btnSeats;
    this.descbottom = descbottom;
    this.headbottom = headbottom;
    this.horizontalView = horizontalView;
    this.imgInfo = imgInfo;
    this.layoutFilterPrice = layoutFilterPrice;
    this.layoutSeatI = layoutSeatI;
    this.lowertab = lowertab;
    this.loweruppertab = loweruppertab;
    this.progressBar = progressBar;
    this.rvFilter = rvFilter;
    this.toolbar = toolbar;
    this.tvDescriptioninner = tvDescriptioninner;
    this.tvDone = tvDone;
    this.tvFilterTitle = tvFilterTitle;
    this.tvSelectedSeats = tvSelectedSeats;
    this.tvTaxStatus = tvTaxStatus;
    this.tvTotalFare = tvTotalFare;
    this.uppertab = uppertab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_* attributes on the RelativeLayout root are not converted into
    // layout params when inflated this way.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coach, parent, false);
    // Attaching is done by addView after inflation rather than by the inflater, so a null parent
    // with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // With twenty-three checks, only the first absent id is reported. For example, if both
    // img_info and rvFilter are missing, id holds R.id.img_info when the break fires, and rvFilter
    // is never looked up.
    missingId: {
      id = R.id.BPDPlayout;
      View BPDPlayout = ViewBindings.findChildViewById(rootView, id);
      if (BPDPlayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so an exception it throws escapes bind
      // before bottombar or any later id is checked.
      BpdpLayoutBinding binding_BPDPlayout = BpdpLayoutBinding.bind(BPDPlayout);

      id = R.id.bottombar;
      RelativeLayout bottombar = ViewBindings.findChildViewById(rootView, id);
      if (bottombar == null) {
        break missingId;
      }

      id = R.id.btnDone;
      LinearLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnPay;
      LinearLayout btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnSeats;
      LinearLayout btnSeats = ViewBindings.findChildViewById(rootView, id);
      if (btnSeats == null) {
        break missingId;
      }

      id = R.id.descbottom;
      LinearLayout descbottom = ViewBindings.findChildViewById(rootView, id);
      if (descbottom == null) {
        break missingId;
      }

      id = R.id.headbottom;
      LinearLayout headbottom = ViewBindings.findChildViewById(rootView, id);
      if (headbottom == null) {
        break missingId;
      }

      id = R.id.horizontal_view;
      // findChildViewById is generic, so the found view is cast to the declared type on
      // assignment; a view of another class under this id throws ClassCastException here instead
      // of yielding null.
      HorizontalScrollView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.layout_filter_price;
      LinearLayout layoutFilterPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterPrice == null) {
        break missingId;
      }

      id = R.id.layoutSeatI;
      View layoutSeatI = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeatI == null) {
        break missingId;
      }
      // The included view is wrapped by its own bind, and that binding, not this one, exposes its
      // children.
      LayoutSingleSeatViewBinding binding_layoutSeatI = LayoutSingleSeatViewBinding.bind(layoutSeatI);

      id = R.id.lowertab;
      Button lowertab = ViewBindings.findChildViewById(rootView, id);
      if (lowertab == null) {
        break missingId;
      }

      id = R.id.loweruppertab;
      LinearLayout loweruppertab = ViewBindings.findChildViewById(rootView, id);
      if (loweruppertab == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Looked up as a plain View, since only LayoutProgressBarBinding.bind needs it, not a
      // concrete widget type.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_descriptioninner;
      TextView tvDescriptioninner = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptioninner == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectedSeats;
      TextView tvSelectedSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSeats == null) {
        break missingId;
      }

      id = R.id.tvTaxStatus;
      TextView tvTaxStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalFare;
      TextView tvTotalFare = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFare == null) {
        break missingId;
      }

      id = R.id.uppertab;
      Button uppertab = ViewBindings.findChildViewById(rootView, id);
      if (uppertab == null) {
        break missingId;
      }

      // Passes the nested bindings, not their views, for the four included layouts, in the
      // constructor's parameter order; the root cast throws ClassCastException if it is not a
      // RelativeLayout.
      return new ActivityCoachBinding((RelativeLayout) rootView, binding_BPDPlayout, bottombar,
          btnDone, btnPay, btnSeats, descbottom, headbottom, horizontalView, imgInfo,
          layoutFilterPrice, binding_layoutSeatI, lowertab, loweruppertab, binding_progressBar,
          rvFilter, binding_toolbar, tvDescriptioninner, tvDone, tvFilterTitle, tvSelectedSeats,
          tvTaxStatus, tvTotalFare, uppertab);
    }
    // Resources.getResourceName turns the int id into a "package:type/entry" string such as
    // "<package>:id/img_info", so the message names the view as it is written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
