/*
 * Maps the activity_modify_ticket_common layout to a typed object whose fields point straight at
 * its widgets. inflate creates the tree and passes its root to bind, which checks each required
 * child by id in a set order. The progressBar include is wrapped in LayoutProgressBarBinding and
 * the toolbarLayout include in ToolbarBinding. Only after every lookup succeeds does the private
 * constructor run; otherwise bind throws and names the first missing id.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityModifyTicketCommonBinding implements ViewBinding {
    /**
     * getRoot returns this; bind casts the root it receives to LinearLayout, so the layout's outer
     * element must be that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnModifyTicketCommon;

    @NonNull
    public final TextInputEditText etEmail;

    @NonNull
    public final TextInputEditText etOtp;

    @NonNull
    public final TextInputEditText etPnrNumber;

    /**
     * Typed as AppCompatTextView, so the layout element with this id must be that class or a
     * subclass; otherwise the assignment after lookup fails with a class cast.
     */
    @NonNull
    public final AppCompatTextView getOtpTV;

    @NonNull
    public final TextInputLayout otpTIL;

    @NonNull
    public final LayoutProgressBarBinding progressBar;

    /**
     * Uses ToolbarBinding for the include with id toolbarLayout, so this include's inner views
     * come from that binding's fields.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final TextView tvJourneyDate;

    /**
     * Private: instances come only from bind after all nine child lookups succeed.
     */
    private ActivityModifyTicketCommonBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnModifyTicketCommon, @NonNull TextInputEditText etEmail,
            @NonNull TextInputEditText etOtp, @NonNull TextInputEditText etPnrNumber,
            @NonNull AppCompatTextView getOtpTV, @NonNull TextInputLayout otpTIL,
            @NonNull LayoutProgressBarBinding progressBar, @NonNull ToolbarBinding toolbarLayout,
            @NonNull TextView tvJourneyDate) {
        this.rootView = rootView;
        this.btnModifyTicketCommon = btnModifyTicketCommon;
        this.etEmail = etEmail;
        this.etOtp = etOtp;
        this.etPnrNumber = etPnrNumber;
        this.getOtpTV = getOtpTV;
        this.otpTIL = otpTIL;
        this.progressBar = progressBar;
        this.toolbarLayout = toolbarLayout;
        this.tvJourneyDate = tvJourneyDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyTicketCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyTicketCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, even when attachToParent is true, so what comes back is the
        // layout's own root and can go straight to bind.
        View root = inflater.inflate(R.layout.activity_modify_ticket_common, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyTicketCommonBinding bind(@NonNull View rootView) {
        // Left holding the id whose lookup failed, which the error path turns into a name.
        int id;
        // A failed check breaks to the exception below, so the return is reached only when every
        // view exists. If etEmail and tvJourneyDate are both absent, the report names etEmail,
        // because it comes earlier.
        missingId: {
            id = R.id.btnModifyTicketCommon;
            // Searches rootView's descendants, not rootView itself; null means no descendant has
            // this id or rootView is not a ViewGroup.
            Button btnModifyTicketCommon = ViewBindings.findChildViewById(rootView, id);
            if (btnModifyTicketCommon == null) {
                break missingId;
            }

            id = R.id.etEmail;
            TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etOtp;
            TextInputEditText etOtp = ViewBindings.findChildViewById(rootView, id);
            if (etOtp == null) {
                break missingId;
            }

            id = R.id.etPnrNumber;
            TextInputEditText etPnrNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPnrNumber == null) {
                break missingId;
            }

            id = R.id.getOtpTV;
            AppCompatTextView getOtpTV = ViewBindings.findChildViewById(rootView, id);
            if (getOtpTV == null) {
                break missingId;
            }

            id = R.id.otpTIL;
            TextInputLayout otpTIL = ViewBindings.findChildViewById(rootView, id);
            if (otpTIL == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

            id = R.id.toolbarLayout;
            // Fetched as a plain View because it is an include's root; the null check keeps
            // ToolbarBinding.bind from receiving null.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            id = R.id.tvJourneyDate;
            TextView tvJourneyDate = ViewBindings.findChildViewById(rootView, id);
            if (tvJourneyDate == null) {
                break missingId;
            }

            // Field order here must line up with the constructor's parameters; etEmail, etOtp and
            // etPnrNumber share a type, so swapping them would still compile.
            return new ActivityModifyTicketCommonBinding((LinearLayout) rootView,
                    btnModifyTicketCommon, etEmail, etOtp, etPnrNumber, getOtpTV, otpTIL,
                    binding_progressBar, binding_toolbarLayout, tvJourneyDate);
        }
        // Produces a package:id/entry name from the id of the failed lookup for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
