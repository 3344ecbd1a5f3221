/*
 * Binds search_list_toolbar, whose root is a Material AppBarLayout holding an AppCompat Toolbar
 * plus back, date and arrow views, so callers get typed fields instead of id lookups. inflate
 * builds the tree and hands it to bind, which resolves the seven children in a fixed order. A
 * complete binding is returned only when all seven exist. The first absent one ends the search
 * with a NullPointerException naming its id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding for the search_list_toolbar.xml
 *
 */

public final class SearchListToolbarBinding implements ViewBinding {
  /**
   * The AppBarLayout at the top of the layout; getRoot returns it with that type.
   */
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Typed as LinearLayout, not Button; bind casts the view under btn_back to LinearLayout.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageView imgNextDate;

  @NonNull
  public final ImageView imgPreDate;

  @NonNull
  public final ImageView searchtoolbarImageBack;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the view under toolbar
   * must be that class or a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDate;

  private SearchListToolbarBinding(@NonNull AppBarLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull ImageView imgNextDate, @NonNull ImageView imgPreDate,
      @NonNull ImageView searchtoolbarImageBack, @NonNull Toolbar toolbar, @NonNull TextView tvBack,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgNextDate = imgNextDate;
    this.imgPreDate = imgPreDate;
    this.searchtoolbarImageBack = searchtoolbarImageBack;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the AppBarLayout root itself. attachToParent true
    // then adds it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.search_list_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing view. If
    // only tvDate is absent, the six earlier lookups pass and the message names tvDate.
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgNextDate;
      ImageView imgNextDate = ViewBindings.findChildViewById(rootView, id);
      if (imgNextDate == null) {
        break missingId;
      }

      id = R.id.imgPreDate;
      ImageView imgPreDate = ViewBindings.findChildViewById(rootView, id);
      if (imgPreDate == null) {
        break missingId;
      }

      id = R.id.searchtoolbar_image_back;
      ImageView searchtoolbarImageBack = ViewBindings.findChildViewById(rootView, id);
      if (searchtoolbarImageBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an AppBarLayout.
      return new SearchListToolbarBinding((AppBarLayout) rootView, btnBack, imgNextDate, imgPreDate,
          searchtoolbarImageBack, toolbar, tvBack, tvDate);
    }
    // getResourceName converts the failing id to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
