/*
 * Gives callers direct, typed references to the views of R.layout.layout_filter_options, so they
 * need no lookups of their own. inflate builds the view tree and hands its root to bind. bind
 * finds twenty-five child views by id in a fixed order and passes them, with the root, to the
 * private constructor. When an id is absent, bind throws a NullPointerException naming the first
 * id it could not find, so every field of a returned binding is non-null. All fields are final, so
 * a binding stays tied to the one tree it was built from.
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

import com.pelvemex.mba.tsoperator.R;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate.
 */
public final class LayoutFilterOptionsBinding implements ViewBinding {
  /**
   * The root of the inflated tree, cast to LinearLayout in bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each ImageView, LinearLayout and TextView field below is one descendant of the root, found by
   * id in bind and never null after construction.
   */
  @NonNull
  public final ImageView imgAcSelected;

  @NonNull
  public final ImageView imgAcUnSelected;

  @NonNull
  public final ImageView imgNonAcSelected;

  @NonNull
  public final ImageView imgNonAcUnselected;

  @NonNull
  public final ImageView imgSeaterSelected;

  @NonNull
  public final ImageView imgSeaterUnselected;

  @NonNull
  public final ImageView imgSleeperSelected;

  @NonNull
  public final ImageView imgSleeperUnselected;

  @NonNull
  public final LinearLayout layoutAcSelected;

  @NonNull
  public final LinearLayout layoutAcUnselected;

  /**
   * Found by searching below the root like the others, so a view with this id must be a descendant
   * and cannot be the root itself.
   */
  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutSeaterSelected;

  @NonNull
  public final LinearLayout layoutSeaterUnselected;

  /**
   * The single pair has LinearLayout fields only, while the seater, sleeper and AC groups also
   * have image and text fields.
   */
  @NonNull
  public final LinearLayout layoutSingleSelected;

  @NonNull
  public final LinearLayout layoutSingleUnselected;

  @NonNull
  public final LinearLayout layoutSleeperSelected;

  @NonNull
  public final LinearLayout layoutSleeperUnselected;

  @NonNull
  public final TextView tvAcSelected;

  @NonNull
  public final TextView tvAcUnSelected;

  /**
   * The non-AC views have image and text fields but no LinearLayout field of their own.
   */
  @NonNull
  public final TextView tvNonAcSelected;

  @NonNull
  public final TextView tvNonAcUnselected;

  @NonNull
  public final TextView tvSeaterSelected;

  @NonNull
  public final TextView tvSeaterUnselected;

  @NonNull
  public final TextView tvSleeperSelected;

  @NonNull
  public final TextView tvSleeperUnselected;

  /**
   * Only bind calls this. Many parameters share a type, so swapping two of them would still
   * compile but store the wrong view; the argument order in bind must match this list.
   */
  private LayoutFilterOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAcSelected, @NonNull ImageView imgAcUnSelected,
      @NonNull ImageView imgNonAcSelected, @NonNull ImageView imgNonAcUnselected,
      @NonNull ImageView imgSeaterSelected, @NonNull ImageView imgSeaterUnselected,
      @NonNull ImageView imgSleeperSelected, @NonNull ImageView imgSleeperUnselected,
      @NonNull LinearLayout layoutAcSelected, @NonNull LinearLayout layoutAcUnselected,
      @NonNull LinearLayout layoutFilter, @NonNull LinearLayout layoutSeaterSelected,
      @NonNull LinearLayout layoutSeaterUnselected, @NonNull LinearLayout layoutSingleSelected,
      @NonNull LinearLayout layoutSingleUnselected, @NonNull LinearLayout layoutSleeperSelected,
      @NonNull LinearLayout layoutSleeperUnselected, @NonNull TextView tvAcSelected,
      @NonNull TextView tvAcUnSelected, @NonNull TextView tvNonAcSelected,
      @NonNull TextView tvNonAcUnselected, @NonNull TextView tvSeaterSelected,
      @NonNull TextView tvSeaterUnselected, @NonNull TextView tvSleeperSelected,
      @NonNull TextView tvSleeperUnselected) {
    this.rootView = rootView;
    this.imgAcSelected = imgAcSelected;
    this.imgAcUnSelected = imgAcUnSelected;
    this.imgNonAcSelected = imgNonAcSelected;
    this.imgNonAcUnselected = imgNonAcUnselected;
    this.imgSeaterSelected = imgSeaterSelected;
    this.imgSeaterUnselected = imgSeaterUnselected;
    this.imgSleeperSelected = imgSleeperSelected;
    this.imgSleeperUnselected = imgSleeperUnselected;
    this.layoutAcSelected = layoutAcSelected;
    this.layoutAcUnselected = layoutAcUnselected;
    this.layoutFilter = layoutFilter;
    this.layoutSeaterSelected = layoutSeaterSelected;
    this.layoutSeaterUnselected = layoutSeaterUnselected;
    this.layoutSingleSelected = layoutSingleSelected;
    this.layoutSingleUnselected = layoutSingleUnselected;
    this.layoutSleeperSelected = layoutSleeperSelected;
    this.layoutSleeperUnselected = layoutSleeperUnselected;
    this.tvAcSelected = tvAcSelected;
    this.tvAcUnSelected = tvAcUnSelected;
    this.tvNonAcSelected = tvNonAcSelected;
    this.tvNonAcUnselected = tvNonAcUnselected;
    this.tvSeaterSelected = tvSeaterSelected;
    this.tvSeaterUnselected = tvSeaterUnselected;
    this.tvSleeperSelected = tvSleeperSelected;
    this.tvSleeperUnselected = tvSleeperUnselected;
  }

  /**
   * Meets the ViewBinding contract; the narrower LinearLayout return type spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, and the
   * caller must attach getRoot() to a parent itself.
   */
  @NonNull
  public static LayoutFilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static LayoutFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it, so the addView below is the only attach step.
    View root = inflater.inflate(R.layout.layout_filter_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as it holds every expected id and is itself a
   * LinearLayout; otherwise the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static LayoutFilterOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before the lookup and breaks out on null, so the first absent view ends
    // the search and later ids are not checked. Example: if imgAcSelected is found but
    // imgAcUnSelected is not, id holds R.id.imgAcUnSelected when the break leaves the block.
    missingId: {
      id = R.id.imgAcSelected;
      // findChildViewById searches only below rootView and returns null when no descendant carries
      // the id. A found view of the wrong class fails at this assignment instead.
      ImageView imgAcSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgAcSelected == null) {
        break missingId;
      }

      id = R.id.imgAcUnSelected;
      ImageView imgAcUnSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgAcUnSelected == null) {
        break missingId;
      }

      id = R.id.imgNonAcSelected;
      ImageView imgNonAcSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgNonAcSelected == null) {
        break missingId;
      }

      id = R.id.imgNonAcUnselected;
      ImageView imgNonAcUnselected = ViewBindings.findChildViewById(rootView, id);
      if (imgNonAcUnselected == null) {
        break missingId;
      }

      id = R.id.imgSeaterSelected;
      ImageView imgSeaterSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSeaterSelected == null) {
        break missingId;
      }

      id = R.id.imgSeaterUnselected;
      ImageView imgSeaterUnselected = ViewBindings.findChildViewById(rootView, id);
      if (imgSeaterUnselected == null) {
        break missingId;
      }

      id = R.id.imgSleeperSelected;
      ImageView imgSleeperSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSleeperSelected == null) {
        break missingId;
      }

      id = R.id.imgSleeperUnselected;
      ImageView imgSleeperUnselected = ViewBindings.findChildViewById(rootView, id);
      if (imgSleeperUnselected == null) {
        break missingId;
      }

      // From here on, the LinearLayout resource ids use underscores while the fields use camel
      // case, so renaming a layout id means changing the R.id reference, not the field.
      id = R.id.layout_ac_selected;
      LinearLayout layoutAcSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcSelected == null) {
        break missingId;
      }

      id = R.id.layout_ac_unselected;
      LinearLayout layoutAcUnselected = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcUnselected == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_seater_selected;
      LinearLayout layoutSeaterSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeaterSelected == null) {
        break missingId;
      }

      id = R.id.layout_seater_unselected;
      LinearLayout layoutSeaterUnselected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeaterUnselected == null) {
        break missingId;
      }

      id = R.id.layout_single_selected;
      LinearLayout layoutSingleSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleSelected == null) {
        break missingId;
      }

      id = R.id.layout_single_unselected;
      LinearLayout layoutSingleUnselected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleUnselected == null) {
        break missingId;
      }

      id = R.id.layout_sleeper_selected;
      LinearLayout layoutSleeperSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSleeperSelected == null) {
        break missingId;
      }

      id = R.id.layout_sleeper_unselected;
      LinearLayout layoutSleeperUnselected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSleeperUnselected == null) {
        break missingId;
      }

      id = R.id.tvAcSelected;
      TextView tvAcSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvAcSelected == null) {
        break missingId;
      }

      id = R.id.tvAcUnSelected;
      TextView tvAcUnSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvAcUnSelected == null) {
        break missingId;
      }

      id = R.id.tvNonAcSelected;
      TextView tvNonAcSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvNonAcSelected == null) {
        break missingId;
      }

      id = R.id.tvNonAcUnselected;
      TextView tvNonAcUnselected = ViewBindings.findChildViewById(rootView, id);
      if (tvNonAcUnselected == null) {
        break missingId;
      }

      id = R.id.tvSeaterSelected;
      TextView tvSeaterSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSeaterSelected == null) {
        break missingId;
      }

      id = R.id.tvSeaterUnselected;
      TextView tvSeaterUnselected = ViewBindings.findChildViewById(rootView, id);
      if (tvSeaterUnselected == null) {
        break missingId;
      }

      id = R.id.tvSleeperSelected;
      TextView tvSleeperSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSleeperSelected == null) {
        break missingId;
      }

      id = R.id.tvSleeperUnselected;
      TextView tvSleeperUnselected = ViewBindings.findChildViewById(rootView, id);
      if (tvSleeperUnselected == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed.
      return new LayoutFilterOptionsBinding((LinearLayout) rootView, imgAcSelected, imgAcUnSelected,
          imgNonAcSelected, imgNonAcUnselected, imgSeaterSelected, imgSeaterUnselected,
          imgSleeperSelected, imgSleeperUnselected, layoutAcSelected, layoutAcUnselected,
          layoutFilter, layoutSeaterSelected, layoutSeaterUnselected, layoutSingleSelected,
          layoutSingleUnselected, layoutSleeperSelected, layoutSleeperUnselected, tvAcSelected,
          tvAcUnSelected, tvNonAcSelected, tvNonAcUnselected, tvSeaterSelected,
          tvSeaterUnselected, tvSleeperSelected, tvSleeperUnselected);
    }
    // Reached only through a break. Turns the numeric id into its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
