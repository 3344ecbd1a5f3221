/*
 * Binds a layout rooted in a LinearLayout to an EditText, a ListView, an ImageView and a TextView.
 * Both inflate overloads end in bind, which finds each child by id and aborts with a
 * NullPointerException naming the first missing one. Otherwise bind passes all four views to the
 * private constructor. No nested bindings are involved, so every failure comes from this class's
 * own lookups.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class LayoutSearchNearPlacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so only EditText members are available without a cast.
   */
  @NonNull
  public final EditText autoCompleteTextView;

  @NonNull
  public final ListView itemListview;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView textCancel;

  /**
   * Private, so bind is the only way to create an instance; it stores references that bind already
   * checked.
   */
  private LayoutSearchNearPlacesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText autoCompleteTextView, @NonNull ListView itemListview,
      @NonNull ImageView search, @NonNull TextView textCancel) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.itemListview = itemListview;
    this.search = search;
    this.textCancel = textCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchNearPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchNearPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params match the parent while bind
    // still receives the layout root.
    View root = inflater.inflate(R.layout.layout_search_near_places, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. The lookups cover its descendants, not the root itself.
   */
  @NonNull
  public static LayoutSearchNearPlacesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.autoCompleteTextView;
      EditText autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.item_listview;
      ListView itemListview = ViewBindings.findChildViewById(rootView, id);
      if (itemListview == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      // All four views are present. The cast requires the root to be a LinearLayout, matching
      // getRoot.
      return new LayoutSearchNearPlacesBinding((LinearLayout) rootView, autoCompleteTextView,
          itemListview, search, textCancel);
    }
    // Example: if text_cancel alone is missing, the other three lookups pass, id still holds
    // R.id.text_cancel, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
