/*
 * Binds the content_main layout, whose FrameLayout root doubles as the mainContainer field, so
 * getRoot and mainContainer return the same view. inflate creates the layout and passes it to
 * bind, which does no child lookups.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvemex.mba.tsoperator.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, so views added to it go directly into the layout's root.
   */
  @NonNull
  public final FrameLayout mainContainer;

  private ContentMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup because the container is the root itself. This binding can therefore
    // fail only on a null root or one that is not a FrameLayout, never on a missing child.
    FrameLayout mainContainer = (FrameLayout) rootView;

    return new ContentMainBinding((FrameLayout) rootView, mainContainer);
  }
}
