/*
 * Wraps the track-bus dialog layout. inflate builds the view tree from R.layout.dialog_track_bus
 * and passes it to bind, which looks up the download and open-browser buttons and stores them
 * beside the LinearLayout root. Callers reach the buttons through the public final fields and the
 * root through getRoot. A layout missing either button fails inside bind, not later when a button
 * is used.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class DialogTrackBusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnOpenBrowser;

  private DialogTrackBusBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownload,
      @NonNull Button btnOpenBrowser) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnOpenBrowser = btnOpenBrowser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrackBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrackBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is left to the next step, so passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_track_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrackBusBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_open_browser;
      Button btnOpenBrowser = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenBrowser == null) {
        break missingId;
      }

      // Reached only when both buttons were found. The cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new DialogTrackBusBinding((LinearLayout) rootView, btnDownload, btnOpenBrowser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
