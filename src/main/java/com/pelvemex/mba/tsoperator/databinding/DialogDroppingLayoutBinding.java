/*
 * Binds the dialog_dropping_layout tree, a LinearLayout root holding a RecyclerView. bind treats
 * the root itself as layoutDroppingBody and searches only for rvDropping. If rvDropping is absent,
 * it throws a NullPointerException carrying that id's resource name.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class DialogDroppingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout layoutDroppingBody;

  @NonNull
  public final RecyclerView rvDropping;

  private DialogDroppingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDroppingBody, @NonNull RecyclerView rvDropping) {
    this.rootView = rootView;
    this.layoutDroppingBody = layoutDroppingBody;
    this.rvDropping = rvDropping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDroppingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDroppingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dropping_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDroppingLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    missingId: {
      // This cast runs before id is set, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message. id only needs a value on the
      // break path, which comes after its assignment.
      LinearLayout layoutDroppingBody = (LinearLayout) rootView;

      id = R.id.rvDropping;
      RecyclerView rvDropping = ViewBindings.findChildViewById(rootView, id);
      if (rvDropping == null) {
        break missingId;
      }

      return new DialogDroppingLayoutBinding((LinearLayout) rootView, layoutDroppingBody,
          rvDropping);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
