/*
 * Binds the bpdp_layout layout, whose LinearLayout root holds ten required children of mixed
 * types: layouts, images and text views. bind looks each child up in a fixed order and builds the
 * object only once all ten are found, so every public field is final and non-null. The two inflate
 * overloads are thin wrappers that produce a root and hand it to bind, and bind can also be called
 * on a root inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class BpdpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout destinationLayout;

  @NonNull
  public final ImageView imgViewStops;

  @NonNull
  public final ImageView imgViewStopsDest;

  @NonNull
  public final RelativeLayout layoutDestination;

  @NonNull
  public final RelativeLayout layoutSource;

  @NonNull
  public final LinearLayout sourceLayout;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvIndexDest;

  @NonNull
  public final TextView tvSource;

  /**
   * The constructor is private, so instances come only through bind, which has already checked
   * each argument for null.
   */
  private BpdpLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout destinationLayout, @NonNull ImageView imgViewStops,
      @NonNull ImageView imgViewStopsDest, @NonNull RelativeLayout layoutDestination,
      @NonNull RelativeLayout layoutSource, @NonNull LinearLayout sourceLayout,
      @NonNull TextView tvDestination, @NonNull TextView tvIndex, @NonNull TextView tvIndexDest,
      @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.destinationLayout = destinationLayout;
    this.imgViewStops = imgViewStops;
    this.imgViewStopsDest = imgViewStopsDest;
    this.layoutDestination = layoutDestination;
    this.layoutSource = layoutSource;
    this.sourceLayout = sourceLayout;
    this.tvDestination = tvDestination;
    this.tvIndex = tvIndex;
    this.tvIndexDest = tvIndexDest;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpdpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout attributes have no container to resolve
    // against, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpdpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root rather than parent, and bind needs
    // that root. Attaching afterwards with addView gives the same tree but requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bpdp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpdpLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the shared error path
    // below. id is updated before every search, so it holds the id of the lookup that failed. For
    // example, if both tv_index and tv_source are missing, tv_index is reported because it is
    // checked first.
    missingId: {
      id = R.id.destination_layout;
      LinearLayout destinationLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationLayout == null) {
        break missingId;
      }

      id = R.id.img_view_stops;
      ImageView imgViewStops = ViewBindings.findChildViewById(rootView, id);
      if (imgViewStops == null) {
        break missingId;
      }

      id = R.id.img_view_stops_dest;
      ImageView imgViewStopsDest = ViewBindings.findChildViewById(rootView, id);
      if (imgViewStopsDest == null) {
        break missingId;
      }

      id = R.id.layout_destination;
      RelativeLayout layoutDestination = ViewBindings.findChildViewById(rootView, id);
      if (layoutDestination == null) {
        break missingId;
      }

      id = R.id.layout_source;
      RelativeLayout layoutSource = ViewBindings.findChildViewById(rootView, id);
      if (layoutSource == null) {
        break missingId;
      }

      id = R.id.source_layout;
      LinearLayout sourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sourceLayout == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_index_dest;
      TextView tvIndexDest = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexDest == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // Casting assumes bpdp_layout has a LinearLayout root; a different root type throws
      // ClassCastException here.
      return new BpdpLayoutBinding((LinearLayout) rootView, destinationLayout, imgViewStops,
          imgViewStopsDest, layoutDestination, layoutSource, sourceLayout, tvDestination, tvIndex,
          tvIndexDest, tvSource);
    }
    // Reached only after a break. getResourceName turns the numeric id into its readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
