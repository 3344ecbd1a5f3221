/*
 * Binds popup_chat_configuration: a LinearLayout root holding a Button, four TextViews, two
 * ImageViews and a RadioGroup, all exposed as final fields. Both inflate overloads create the tree
 * from the layout resource and hand its root to bind. bind looks up the eight children in a fixed
 * order and builds the binding only when every lookup returns a view. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

/**
 * A view binding for the popup_chat_configuration.xml
 *
 */

public final class PopupChatConfigurationBinding implements ViewBinding {
  /**
   * Returned by getRoot; every child field below was found under this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerTitleBottom;

  @NonNull
  public final TextView headerTitleDesc;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageQueryHeader;

  /**
   * Only the group is bound; the radio buttons inside it get no fields in this binding.
   */
  @NonNull
  public final RadioGroup rgChatOption;

  @NonNull
  public final TextView textDes;

  /**
   * Only bind calls this, and only once all eight views are non-null, which keeps the NonNull
   * field annotations true.
   */
  private PopupChatConfigurationBinding(@NonNull LinearLayout rootView, @NonNull Button btnChat,
      @NonNull TextView headerTitle, @NonNull TextView headerTitleBottom,
      @NonNull TextView headerTitleDesc, @NonNull ImageView imageClose,
      @NonNull ImageView imageQueryHeader, @NonNull RadioGroup rgChatOption,
      @NonNull TextView textDes) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.headerTitle = headerTitle;
    this.headerTitleBottom = headerTitleBottom;
    this.headerTitleDesc = headerTitleDesc;
    this.imageClose = imageClose;
    this.imageQueryHeader = imageQueryHeader;
    this.rgChatOption = rgChatOption;
    this.textDes = textDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChatConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, while parent, if given, still shapes
    // the root's layout params. Calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.popup_chat_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChatConfigurationBinding bind(@NonNull View rootView) {
    int id;
    // The block exits either by the return at its end or by a break. id records each lookup before
    // it runs, so after a break it names the failed view. For instance, it holds
    // R.id.header_title_desc when btnChat, header_title and header_title_bottom were found but
    // that view was not.
    missingId: {
      id = R.id.btnChat;
      Button btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_title_bottom;
      TextView headerTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleBottom == null) {
        break missingId;
      }

      id = R.id.header_title_desc;
      TextView headerTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleDesc == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_query_header;
      ImageView imageQueryHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageQueryHeader == null) {
        break missingId;
      }

      id = R.id.rg_chat_option;
      // The generic lookup is cast to RadioGroup at this assignment, so a view of another type
      // under this id throws ClassCastException here.
      RadioGroup rgChatOption = ViewBindings.findChildViewById(rootView, id);
      if (rgChatOption == null) {
        break missingId;
      }

      id = R.id.text_des;
      TextView textDes = ViewBindings.findChildViewById(rootView, id);
      if (textDes == null) {
        break missingId;
      }

      return new PopupChatConfigurationBinding((LinearLayout) rootView, btnChat, headerTitle,
          headerTitleBottom, headerTitleDesc, imageClose, imageQueryHeader, rgChatOption, textDes);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
