/*
 * Binds the activity_about_us layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up each required child by ID and wraps the included toolbar in its own
 * ToolbarBinding. All fields are set once, in the private constructor, so an instance exists only
 * after all four child views were found.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding over the included toolbar layout, made by ToolbarBinding.bind on the
   * view found under R.id.abouttoolbar, not the raw view.
   */
  @NonNull
  public final ToolbarBinding abouttoolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBuildVersion;

  @NonNull
  public final WebView webView;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding abouttoolbar, @NonNull ProgressBar progressBar,
      @NonNull TextView tvBuildVersion, @NonNull WebView webView) {
    this.rootView = rootView;
    this.abouttoolbar = abouttoolbar;
    this.progressBar = progressBar;
    this.tvBuildVersion = tvBuildVersion;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from the parent without
    // adding the view. The add happens below only when asked, and in that case parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves the block, id names
    // the missing view. For example, a missing tvBuildVersion yields a message ending in
    // id/tvBuildVersion. Lookups run in field order and stop at the first gap.
    missingId: {
      id = R.id.abouttoolbar;
      View abouttoolbar = ViewBindings.findChildViewById(rootView, id);
      if (abouttoolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_abouttoolbar = ToolbarBinding.bind(abouttoolbar);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvBuildVersion;
      TextView tvBuildVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildVersion == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException here.
      return new ActivityAboutUsBinding((LinearLayout) rootView, binding_abouttoolbar, progressBar,
          tvBuildVersion, webView);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
