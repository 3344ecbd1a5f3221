/*
 * Gives typed access to the views of the activity_splash layout: a splash image, a video view, a
 * relative layout named withlogo, and the included progress bar layout. Inflate builds the tree
 * and bind resolves each child in order. Bind throws on the first missing child, and otherwise
 * wraps them with the root in a new instance.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here. Bind casts to that class, so another root class would throw
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView onlysplash;

  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final RelativeLayout withlogo;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView onlysplash,
      @NonNull LayoutProgressBarBinding progressBar, @NonNull VideoView videoView,
      @NonNull RelativeLayout withlogo) {
    this.rootView = rootView;
    this.onlysplash = onlysplash;
    this.progressBar = progressBar;
    this.videoView = videoView;
    this.withlogo = withlogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. The only attachment is the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.onlysplash;
      ImageView onlysplash = ViewBindings.findChildViewById(rootView, id);
      if (onlysplash == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The id belongs to an included layout, so it is found as a View and then handed to its
      // binding class.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.withlogo;
      RelativeLayout withlogo = ViewBindings.findChildViewById(rootView, id);
      if (withlogo == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The progress bar slot receives the nested
      // binding, not the raw view.
      return new ActivitySplashBinding((RelativeLayout) rootView, onlysplash, binding_progressBar,
          videoView, withlogo);
    }
    // Names the first id in lookup order that was not found. For example, onlysplash is reported
    // ahead of videoView if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
