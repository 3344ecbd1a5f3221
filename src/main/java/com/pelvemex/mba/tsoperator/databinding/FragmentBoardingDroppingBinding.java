/*
 * Binds the boarding/dropping fragment layout. The layout holds four bold LinearLayouts, four
 * normal TextViews and four included dialog layouts. bind finds each included view and wraps it
 * with that layout's own binding through its bind method, so the nested bindings exist before this
 * one is built. The twelve lookups run in a fixed order and stop at the first missing id, which is
 * then reported by its resource name.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class FragmentBoardingDroppingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogBoardingLayoutBinding dialogBoarding;

  @NonNull
  public final DialogBusRouteLayoutBinding dialogBusRoute;

  @NonNull
  public final DialogDroppingLayoutBinding dialogDropping;

  @NonNull
  public final DialogRestStopLayoutBinding dialogRestStop;

  @NonNull
  public final LinearLayout layoutBoardingBold;

  @NonNull
  public final LinearLayout layoutBusRouteBold;

  @NonNull
  public final LinearLayout layoutDroppingBold;

  @NonNull
  public final LinearLayout layoutRestStopBold;

  @NonNull
  public final TextView tvBoardingNormal;

  @NonNull
  public final TextView tvBusRouteNormal;

  @NonNull
  public final TextView tvDroppingNormal;

  @NonNull
  public final TextView tvRestStopNormal;

  /**
   * Private, so instances come only from bind, which passes an argument here only after its lookup
   * returned non-null.
   */
  private FragmentBoardingDroppingBinding(@NonNull LinearLayout rootView,
      @NonNull DialogBoardingLayoutBinding dialogBoarding,
      @NonNull DialogBusRouteLayoutBinding dialogBusRoute,
      @NonNull DialogDroppingLayoutBinding dialogDropping,
      @NonNull DialogRestStopLayoutBinding dialogRestStop,
      @NonNull LinearLayout layoutBoardingBold, @NonNull LinearLayout layoutBusRouteBold,
      @NonNull LinearLayout layoutDroppingBold, @NonNull LinearLayout layoutRestStopBold,
      @NonNull TextView tvBoardingNormal, @NonNull TextView tvBusRouteNormal,
      @NonNull TextView tvDroppingNormal, @NonNull TextView tvRestStopNormal) {
    this.rootView = rootView;
    this.dialogBoarding = dialogBoarding;
    this.dialogBusRoute = dialogBusRoute;
    this.dialogDropping = dialogDropping;
    this.dialogRestStop = dialogRestStop;
    this.layoutBoardingBold = layoutBoardingBold;
    this.layoutBusRouteBold = layoutBusRouteBold;
    this.layoutDroppingBold = layoutDroppingBold;
    this.layoutRestStopBold = layoutRestStopBold;
    this.tvBoardingNormal = tvBoardingNormal;
    this.tvBusRouteNormal = tvBusRouteNormal;
    this.tvDroppingNormal = tvDroppingNormal;
    this.tvRestStopNormal = tvRestStopNormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardingDroppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardingDroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the returned root the
    // inflated layout, which bind must cast to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_boarding_dropping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardingDroppingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // All checks sit inside this labeled block, so a single break jumps to the shared error code
    // below with id still set to the failing lookup.
    missingId: {
      id = R.id.dialog_boarding;
      View dialogBoarding = ViewBindings.findChildViewById(rootView, id);
      if (dialogBoarding == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, because only a
      // null lookup here leads to the break.
      DialogBoardingLayoutBinding binding_dialogBoarding = DialogBoardingLayoutBinding.bind(dialogBoarding);

      id = R.id.dialog_bus_route;
      View dialogBusRoute = ViewBindings.findChildViewById(rootView, id);
      if (dialogBusRoute == null) {
        break missingId;
      }
      // Each included layout is wrapped right after its null check. A failure in a later lookup
      // discards the bindings already made, because nothing is kept until the constructor call
      // below.
      DialogBusRouteLayoutBinding binding_dialogBusRoute = DialogBusRouteLayoutBinding.bind(dialogBusRoute);

      id = R.id.dialog_dropping;
      View dialogDropping = ViewBindings.findChildViewById(rootView, id);
      if (dialogDropping == null) {
        break missingId;
      }
      DialogDroppingLayoutBinding binding_dialogDropping = DialogDroppingLayoutBinding.bind(dialogDropping);

      id = R.id.dialog_rest_stop;
      View dialogRestStop = ViewBindings.findChildViewById(rootView, id);
      if (dialogRestStop == null) {
        break missingId;
      }
      DialogRestStopLayoutBinding binding_dialogRestStop = DialogRestStopLayoutBinding.bind(dialogRestStop);

      // The remaining lookups are plain views stored directly, with no nested binding. The four
      // bold layouts come first, then the four normal texts.
      id = R.id.layout_boarding_bold;
      LinearLayout layoutBoardingBold = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoardingBold == null) {
        break missingId;
      }

      id = R.id.layout_bus_route_bold;
      LinearLayout layoutBusRouteBold = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusRouteBold == null) {
        break missingId;
      }

      id = R.id.layout_dropping_bold;
      LinearLayout layoutDroppingBold = ViewBindings.findChildViewById(rootView, id);
      if (layoutDroppingBold == null) {
        break missingId;
      }

      id = R.id.layout_rest_stop_bold;
      LinearLayout layoutRestStopBold = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestStopBold == null) {
        break missingId;
      }

      id = R.id.tvBoardingNormal;
      TextView tvBoardingNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardingNormal == null) {
        break missingId;
      }

      id = R.id.tvBusRouteNormal;
      TextView tvBusRouteNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvBusRouteNormal == null) {
        break missingId;
      }

      id = R.id.tvDroppingNormal;
      TextView tvDroppingNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvDroppingNormal == null) {
        break missingId;
      }

      id = R.id.tvRestStopNormal;
      TextView tvRestStopNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvRestStopNormal == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have succeeded. The four nested bindings are passed
      // in place of the raw included views, so those fields hold bindings rather than views.
      return new FragmentBoardingDroppingBinding((LinearLayout) rootView, binding_dialogBoarding,
          binding_dialogBusRoute, binding_dialogDropping, binding_dialogRestStop,
          layoutBoardingBold, layoutBusRouteBold, layoutDroppingBold, layoutRestStopBold,
          tvBoardingNormal, tvBusRouteNormal, tvDroppingNormal, tvRestStopNormal);
    }
    // A missing view yields a NullPointerException whose message ends with the full resource name,
    // for example that of R.id.layout_dropping_bold if it was the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
