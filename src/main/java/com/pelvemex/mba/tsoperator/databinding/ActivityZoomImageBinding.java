/*
 * Binds the zoomable image screen's layout: bind locates a carousel, a close image, a zoomable
 * photo view and an included toolbar under the given root. It returns a holder of all four plus
 * the LinearLayout root. inflate reaches the same bind, so both paths check the same required
 * views in the same order.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.github.chrisbanes.photoview.PhotoView;

import you.thiago.carouselview.CarouselView;

public final class ActivityZoomImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Typed as PhotoView, so the view found under img_offer is assigned as that type; a view of
   * another class at that id fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final PhotoView imgOffer;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityZoomImageBinding(@NonNull LinearLayout rootView,
      @NonNull CarouselView carouselView, @NonNull ImageView imgClose, @NonNull PhotoView imgOffer,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.carouselView = carouselView;
    this.imgClose = imgClose;
    this.imgOffer = imgOffer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zoom_image, parent, false);
    // With a null parent this call throws NullPointerException, so attachToParent true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomImageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_offer;
      PhotoView imgOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgOffer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar id points at an included layout, so the plain View found there is wrapped by
      // the toolbar's binding before being stored.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityZoomImageBinding((LinearLayout) rootView, carouselView, imgClose, imgOffer,
          binding_toolbar);
    }
    // Reached only through a break, with id holding the view that was missing; for a missing
    // img_close the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
