/*
 * Wraps the WebView layout: inflate builds the view tree from the layout resource and hands its
 * root to bind, which finds the one required child WebView and returns a holder whose getRoot
 * gives the ConstraintLayout root. Callers reach the WebView through the holder's field instead of
 * looking it up again.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ActivityWebviewUpiactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webViewUPI;

  private ActivityWebviewUpiactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webViewUPI) {
    this.rootView = rootView;
    this.webViewUPI = webViewUPI;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewUpiactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewUpiactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned view is the layout's
    // own root and not the parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_webview_upiactivity, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewUpiactivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.webViewUPI;
      WebView webViewUPI = ViewBindings.findChildViewById(rootView, id);
      if (webViewUPI == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityWebviewUpiactivityBinding((ConstraintLayout) rootView, webViewUPI);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
