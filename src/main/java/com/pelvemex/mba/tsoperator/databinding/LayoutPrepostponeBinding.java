/*
 * Wraps a layout whose root is a LinearLayout, holding nine typed child references: two radio
 * buttons, a ticket detail list, text and container views, and nested bindings for the included
 * progress bar and toolbar. inflate loads the layout and defers to bind. bind resolves each id in
 * the order the fields are declared and builds the binding only after every lookup succeeds. The
 * first absent view aborts with a NullPointerException naming its resource.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class LayoutPrepostponeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnModifyTicketCommon;

  @NonNull
  public final LinearLayout layoutRefundDetail;

  @NonNull
  public final LinearLayout layoutTicketTypeSelection;

  /**
   * Nested binding whose root is the ProgressBar itself, so the widget is progressBar.progressBar.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final RadioButton radioOpenticket;

  @NonNull
  public final RadioButton radioPrepostpone;

  @NonNull
  public final TextView textTicketInfo;

  @NonNull
  public final RecyclerView ticketDetailList;

  /**
   * Nested binding built by ToolbarBinding.bind from the included toolbar view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so bind is the only way in. It assumes every argument was already resolved and
   * non-null.
   */
  private LayoutPrepostponeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnModifyTicketCommon, @NonNull LinearLayout layoutRefundDetail,
      @NonNull LinearLayout layoutTicketTypeSelection, @NonNull LayoutProgressBarBinding progressBar,
      @NonNull RadioButton radioOpenticket, @NonNull RadioButton radioPrepostpone,
      @NonNull TextView textTicketInfo, @NonNull RecyclerView ticketDetailList,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnModifyTicketCommon = btnModifyTicketCommon;
    this.layoutRefundDetail = layoutRefundDetail;
    this.layoutTicketTypeSelection = layoutTicketTypeSelection;
    this.progressBar = progressBar;
    this.radioOpenticket = radioOpenticket;
    this.radioPrepostpone = radioPrepostpone;
    this.textTicketInfo = textTicketInfo;
    this.ticketDetailList = ticketDetailList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrepostponeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrepostponeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params match the parent while the
    // returned view stays the layout root and not the parent.
    View root = inflater.inflate(R.layout.layout_prepostpone, parent, false);
    // attachToParent true with a null parent fails here, so callers must pass a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. The lookups search only its descendants, not rootView itself.
   */
  @NonNull
  public static LayoutPrepostponeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.btnModifyTicketCommon;
      Button btnModifyTicketCommon = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyTicketCommon == null) {
        break missingId;
      }

      id = R.id.layout_refund_detail;
      LinearLayout layoutRefundDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefundDetail == null) {
        break missingId;
      }

      id = R.id.layout_ticket_type_selection;
      LinearLayout layoutTicketTypeSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutTicketTypeSelection == null) {
        break missingId;
      }

      // Typed as View because the id names an include. The nested bind runs only after the null
      // check, so it never receives null.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

      id = R.id.radio_openticket;
      RadioButton radioOpenticket = ViewBindings.findChildViewById(rootView, id);
      if (radioOpenticket == null) {
        break missingId;
      }

      id = R.id.radio_prepostpone;
      RadioButton radioPrepostpone = ViewBindings.findChildViewById(rootView, id);
      if (radioPrepostpone == null) {
        break missingId;
      }

      id = R.id.text_ticket_info;
      TextView textTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (textTicketInfo == null) {
        break missingId;
      }

      id = R.id.ticket_detail_list;
      RecyclerView ticketDetailList = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // All nine lookups succeeded. The cast is the last point where a wrongly typed root can
      // fail.
      return new LayoutPrepostponeBinding((LinearLayout) rootView, btnModifyTicketCommon,
          layoutRefundDetail, layoutTicketTypeSelection, binding_progressBar, radioOpenticket,
          radioPrepostpone, textTicketInfo, ticketDetailList, binding_toolbar);
    }
    // Example: a layout lacking radio_prepostpone leaves id at R.id.radio_prepostpone, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
