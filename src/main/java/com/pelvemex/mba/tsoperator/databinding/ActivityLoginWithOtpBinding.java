/*
 * Bundles the views of the activity_login_with_otp layout into one object, so callers reach each
 * widget through a typed field instead of looking it up by id again. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up every required child by id, wraps the
 * progressBar and toolbar includes in their own binding types, and passes the results to the
 * private constructor. bind is the only way to get an instance, so each field is set once and is
 * non-null from then on. If any expected child is missing, bind throws instead of returning a
 * partial binding.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginWithOtpBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
     * LinearLayout, so the layout's root must be that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnLoginWithUsername;

    @NonNull
    public final Button btnResendOtp;

    @NonNull
    public final Button btnSendOtp;

    @NonNull
    public final TextInputEditText etMobileNumber;

    @NonNull
    public final TextInputEditText etOtp;

    @NonNull
    public final ImageView imgLogo1;

    @NonNull
    public final LinearLayout layoutMain;

    /**
     * Held as a nested binding rather than a raw View, so the widgets inside the included
     * progress-bar layout are reached through progressBar's own fields.
     */
    @NonNull
    public final LayoutProgressBarBinding progressBar;

    @NonNull
    public final ToolbarWhiteBinding toolbar;

    @NonNull
    public final TextView tvForgotPassword;

    @NonNull
    public final TextView tvSignUp;

    @NonNull
    public final TextInputLayout txtInputMobile;

    @NonNull
    public final TextInputLayout txtInputOtp;

    /**
     * Private, so an instance exists only after bind has found every view; it stores references
     * and does no checks of its own.
     */
    private ActivityLoginWithOtpBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
            @NonNull Button btnLoginWithUsername, @NonNull Button btnResendOtp,
            @NonNull Button btnSendOtp, @NonNull TextInputEditText etMobileNumber,
            @NonNull TextInputEditText etOtp, @NonNull ImageView imgLogo1,
            @NonNull LinearLayout layoutMain, @NonNull LayoutProgressBarBinding progressBar,
            @NonNull ToolbarWhiteBinding toolbar, @NonNull TextView tvForgotPassword,
            @NonNull TextView tvSignUp, @NonNull TextInputLayout txtInputMobile,
            @NonNull TextInputLayout txtInputOtp) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnLoginWithUsername = btnLoginWithUsername;
        this.btnResendOtp = btnResendOtp;
        this.btnSendOtp = btnSendOtp;
        this.etMobileNumber = etMobileNumber;
        this.etOtp = etOtp;
        this.imgLogo1 = imgLogo1;
        this.layoutMain = layoutMain;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.tvForgotPassword = tvForgotPassword;
        this.tvSignUp = tvSignUp;
        this.txtInputMobile = txtInputMobile;
        this.txtInputOtp = txtInputOtp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root detached; the caller decides where getRoot()
     * goes.
     */
    @NonNull
    public static ActivityLoginWithOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginWithOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachment even when attachToParent is true, so the parent only
        // supplies layout params; attaching inside inflate would make it return the parent, and
        // bind needs the layout's own root.
        View root = inflater.inflate(R.layout.activity_login_with_otp, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginWithOtpBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; a failed lookup breaks out with id still set to that view,
        // so the error path names exactly the first one missing.
        int id;
        // Labelled block: any break skips the return and falls through to the exception, so
        // reaching the return means every lookup succeeded. Lookups run in the order written, so
        // if both btnLogin and etOtp are missing, only btnLogin is reported.
        missingId: {
            id = R.id.btnLogin;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // yields null when the id is absent or rootView is not a ViewGroup.
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnLoginWithUsername;
            Button btnLoginWithUsername = ViewBindings.findChildViewById(rootView, id);
            if (btnLoginWithUsername == null) {
                break missingId;
            }

            id = R.id.btnResendOtp;
            Button btnResendOtp = ViewBindings.findChildViewById(rootView, id);
            if (btnResendOtp == null) {
                break missingId;
            }

            id = R.id.btnSendOtp;
            Button btnSendOtp = ViewBindings.findChildViewById(rootView, id);
            if (btnSendOtp == null) {
                break missingId;
            }

            id = R.id.etMobileNumber;
            TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (etMobileNumber == null) {
                break missingId;
            }

            id = R.id.etOtp;
            TextInputEditText etOtp = ViewBindings.findChildViewById(rootView, id);
            if (etOtp == null) {
                break missingId;
            }

            // The id looked up is img_logo1, spelled differently from the field imgLogo1 it fills.
            id = R.id.img_logo1;
            ImageView imgLogo1 = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo1 == null) {
                break missingId;
            }

            id = R.id.layoutMain;
            LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // Fetched as a plain View because it is the root of an included layout; the null check
            // comes before LayoutProgressBarBinding.bind so that bind is never handed null.
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Same pattern as the progress bar: the included toolbar's root is checked, then
            // wrapped so its inner views become fields of ToolbarWhiteBinding.
            ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

            id = R.id.tvForgotPassword;
            TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvForgotPassword == null) {
                break missingId;
            }

            id = R.id.tvSignUp;
            TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
            if (tvSignUp == null) {
                break missingId;
            }

            id = R.id.txtInputMobile;
            TextInputLayout txtInputMobile = ViewBindings.findChildViewById(rootView, id);
            if (txtInputMobile == null) {
                break missingId;
            }

            id = R.id.txtInputOtp;
            TextInputLayout txtInputOtp = ViewBindings.findChildViewById(rootView, id);
            if (txtInputOtp == null) {
                break missingId;
            }

            return new ActivityLoginWithOtpBinding((LinearLayout) rootView, btnLogin,
                    btnLoginWithUsername, btnResendOtp, btnSendOtp, etMobileNumber, etOtp,
                    imgLogo1, layoutMain, binding_progressBar, binding_toolbar, tvForgotPassword,
                    tvSignUp, txtInputMobile, txtInputOtp);
        }
        // Converts the numeric id left by the failed lookup into its full resource name, in the
        // form package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the missing id's name, so a caller or crash log shows which view the
        // layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
