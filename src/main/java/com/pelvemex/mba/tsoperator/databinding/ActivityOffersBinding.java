/*
 * Turns the activity_offers layout into a typed set of fields for its container, image, list,
 * empty-state text and two included layouts. inflate builds the tree and passes it to bind. bind
 * checks the six required children in order, wrapping progressBar and toolbar in their own
 * bindings, then calls the private constructor. Unlike the other screen bindings, its root is a
 * RelativeLayout, which both getRoot and bind's cast rely on.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

public final class ActivityOffersBinding implements ViewBinding {
    /**
     * Must be a RelativeLayout: bind casts the received root to this type before storing it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final LayoutProgressBarBinding progressBar;

    @NonNull
    public final AppCompatImageView promoIV;

    @NonNull
    public final RecyclerView recycleRV;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView tvNoData;

    /**
     * Private, so only bind creates instances, after every lookup has succeeded.
     */
    private ActivityOffersBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout parentLayout, @NonNull LayoutProgressBarBinding progressBar,
            @NonNull AppCompatImageView promoIV, @NonNull RecyclerView recycleRV,
            @NonNull ToolbarBinding toolbar, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.parentLayout = parentLayout;
        this.progressBar = progressBar;
        this.promoIV = promoIV;
        this.recycleRV = recycleRV;
        this.toolbar = toolbar;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that bind gets the layout root, not the parent;
        // attaching is done by the addView below.
        View root = inflater.inflate(R.layout.activity_offers, parent, false);
        // A non-null parent is required when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOffersBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so after a break it still names the missing
        // view.
        int id;
        // Any failed check breaks to the exception; the return runs only when all six lookups
        // succeed. The first missing view in the order written, starting with parentLayout, is the
        // one reported.
        missingId: {
            id = R.id.parentLayout;
            ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // The include's root is fetched as a plain View and checked for null before
            // LayoutProgressBarBinding.bind wraps it.
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            LayoutProgressBarBinding binding_progressBar = LayoutProgressBarBinding.bind(progressBar);

            id = R.id.promoIV;
            AppCompatImageView promoIV = ViewBindings.findChildViewById(rootView, id);
            if (promoIV == null) {
                break missingId;
            }

            id = R.id.recycleRV;
            RecyclerView recycleRV = ViewBindings.findChildViewById(rootView, id);
            if (recycleRV == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // This screen wraps its toolbar include with ToolbarBinding rather than the white
            // variant used on the login screens.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // The RelativeLayout cast matches the root type that getRoot declares.
            return new ActivityOffersBinding((RelativeLayout) rootView, parentLayout,
                    binding_progressBar, promoIV, recycleRV, binding_toolbar, tvNoData);
        }
        // Converts the failed id into a package:id/entry resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
