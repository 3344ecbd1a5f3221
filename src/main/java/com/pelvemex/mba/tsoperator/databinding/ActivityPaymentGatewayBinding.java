/*
 * Binds the activity_payment_gateway layout: inflate builds the tree and calls bind, which
 * requires a progress bar, a toolbar wrapped in ToolbarBinding, and a WebView, in that order. It
 * fails with a NullPointerException naming the first missing id, and otherwise yields fields that
 * callers use directly.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ActivityPaymentGatewayBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ProgressBar progressBarVPay;

@NonNull
public final ToolbarBinding toolbar;

@NonNull
public final WebView webView;

private ActivityPaymentGatewayBinding(@NonNull LinearLayout rootView,
    @NonNull ProgressBar progressBarVPay, @NonNull ToolbarBinding toolbar,
    @NonNull WebView webView) {
  this.rootView = rootView;
  this.progressBarVPay = progressBarVPay;
  this.toolbar = toolbar;
  this.webView = webView;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_payment_gateway, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityPaymentGatewayBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be reported by resource name.
  int id;
  // The lookup order decides which id is reported when several are absent; progress_bar_v_pay is
  // checked first, then toolbar, then webView.
  missingId: {
    id = R.id.progress_bar_v_pay;
    ProgressBar progressBarVPay = ViewBindings.findChildViewById(rootView, id);
    if (progressBarVPay == null) {
      break missingId;
    }

    id = R.id.toolbar;
    View toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }
    // The found toolbar view is handed to the nested ToolbarBinding, whose result is stored
    // instead of the raw view.
    ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

    id = R.id.webView;
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      break missingId;
    }

    // Needs a LinearLayout root, otherwise the cast throws ClassCastException.
    return new ActivityPaymentGatewayBinding((LinearLayout) rootView, progressBarVPay,
        binding_toolbar, webView);
  }
  // id still holds the failed lookup because each break happens right after its assignment.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
