/*
 * Ties the activity_main layout's views to typed fields, so an activity holding this object reads
 * each widget directly instead of searching the tree. Inflation goes through inflate, which always
 * defers to bind. bind finds each required child in a fixed order and builds nested bindings for
 * the progressBar and toolbar includes before calling the private constructor. A missing view
 * stops the process with an exception that names its id, so a half-filled binding is never
 * returned.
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

public final class ActivityMainBinding implements ViewBinding {
    /**
     * The layout root that getRoot hands back; bind's cast requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnOtpLogin;

    @NonNull
    public final TextInputEditText etPassword;

    @NonNull
    public final TextInputEditText etUsername;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final LinearLayout layoutMain;

    /**
     * Nested bindings for included layouts: progressBar and toolbar expose the views inside those
     * includes, not just their roots.
     */
    @NonNull
    public final LayoutProgressBarBinding progressBar;

    @NonNull
    public final ToolbarWhiteBinding toolbar;

    @NonNull
    public final TextView tvForgotPassword;

    @NonNull
    public final TextView tvSignUp;

    /**
     * Reachable only from bind, once all ten child lookups have returned non-null.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
            @NonNull Button btnOtpLogin, @NonNull TextInputEditText etPassword,
            @NonNull TextInputEditText etUsername, @NonNull ImageView imgLogo,
            @NonNull LinearLayout layoutMain, @NonNull LayoutProgressBarBinding progressBar,
            @NonNull ToolbarWhiteBinding toolbar, @NonNull TextView tvForgotPassword,
            @NonNull TextView tvSignUp) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnOtpLogin = btnOtpLogin;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.imgLogo = imgLogo;
        this.layoutMain = layoutMain;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.tvForgotPassword = tvForgotPassword;
        this.tvSignUp = tvSignUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes layout params here; attachment happens in the next
        // step, so bind receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // attachToParent set to true with a null parent fails at addView, so the two arguments
        // must agree.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Records the id of each lookup as it runs, so after a break it still identifies the view
        // that was not found.
        int id;
        // A break from any failed check jumps to the exception below; only a full pass reaches the
        // return. With etPassword and tvSignUp both absent, the message names etPassword, because
        // it is checked first.
        missingId: {
            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnOtpLogin;
            Button btnOtpLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnOtpLogin == null) {
                break missingId;
            }

            id = R.id.etPassword;
            TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.etUsername;
            TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }

            // The id is img_logo while the field is imgLogo.
            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.layoutMain;
            LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // Looked up as a plain View, since it is an included layout's root; it is wrapped by
            // LayoutProgressBarBinding.bind only after the null check.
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

            // The cast matches getRoot's declared LinearLayout type.
            return new ActivityMainBinding((LinearLayout) rootView, btnLogin, btnOtpLogin,
                    etPassword, etUsername, imgLogo, layoutMain, binding_progressBar, binding_toolbar,
                    tvForgotPassword, tvSignUp);
        }
        // getResourceName turns the leftover numeric id into a readable package:id/entry name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
