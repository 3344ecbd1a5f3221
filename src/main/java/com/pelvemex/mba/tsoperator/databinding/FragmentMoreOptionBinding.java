/*
 * Binds the views of the fragment_more_option layout to typed final fields, so callers reach each
 * child without their own lookups. Both inflate overloads inflate the layout detached, add the
 * root to the parent only when asked, and pass the root to bind. bind looks up every required
 * child id in a fixed order and throws as soon as one is missing. The private constructor only
 * stores what bind found, so every instance holds a non-null view for each field plus the
 * LinearLayout root that getRoot returns.
 */
package com.pelvemex.mba.tsoperator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvemex.mba.tsoperator.R;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot. Every public field
 * is final and is set once by the constructor, so the references stay fixed for the life of the
 * binding even when the views' contents change.
 */
public final class FragmentMoreOptionBinding implements ViewBinding {
    /**
     * Holds the same view object that bind received, cast to LinearLayout. It stays private and is
     * reached only through getRoot, which is declared to return LinearLayout rather than plain
     * View.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Field names are the camel-case form of the layout ids. For example, this field is filled
     * from R.id.card_view_header and mainLayout from R.id.main_layout, while ids such as tvLogin
     * keep their spelling.
     */
    @NonNull
    public final CardView cardViewHeader;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final LinearLayout layoutChangePassword;
    @NonNull
    public final LinearLayout layoutModifyTicketChild;
    @NonNull
    public final LinearLayout layoutMoreOptions;
    @NonNull
    public final LinearLayout layoutReferEarn;
    /**
     * This is a child found by id under the root, not the root itself. getRoot returns rootView,
     * so callers who want the outer container must not use this field.
     */
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final TextView tvAboutUs;
    @NonNull
    public final TextView tvCancelTicket;
    @NonNull
    public final TextView tvCancellationPolicies;
    @NonNull
    public final TextView tvChangeLanguage;
    @NonNull
    public final TextView tvChangePassword;
    @NonNull
    public final TextView tvContactUs;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvLogout;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvModifyTicket;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPostPreponeTicket;
    @NonNull
    public final TextView tvPrivacyPolicy;
    @NonNull
    public final TextView tvRating;
    @NonNull
    public final TextView tvReferEarn;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvTermsAndCondition;
    @NonNull
    public final TextView tvTitleMoreOption;
    @NonNull
    public final TextView tvTrackMyBus;
    @NonNull
    public final TextView tvUpdateTicket;
    @NonNull
    public final TextView tvViewSmartMilesPoint;
    @NonNull
    public final TextView tvViewTicket;
    @NonNull
    public final TextView tvWalletPayment;
    @NonNull
    public final TextView tvWriteFeedback;
    /**
     * These fields and the four that follow are typed as plain View because bind asks ViewBindings
     * for View. Only View methods such as setVisibility are available on them without a cast.
     */
    @NonNull
    public final View viewChangeLanguage;
    @NonNull
    public final View viewLogout;
    @NonNull
    public final View viewSmartMilesPoint;
    @NonNull
    public final View viewTrackBus;
    @NonNull
    public final View viewWalletPayment;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null. Many
     * parameters share the type TextView, so the argument order at the call in bind must match
     * this list exactly. Swapping two of them still compiles but wires a field to the wrong view.
     */
    private FragmentMoreOptionBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewHeader,
            @NonNull ImageView imgLogo, @NonNull LinearLayout layoutChangePassword,
            @NonNull LinearLayout layoutModifyTicketChild, @NonNull LinearLayout layoutMoreOptions,
            @NonNull LinearLayout layoutReferEarn, @NonNull LinearLayout mainLayout, @NonNull TextView tvAboutUs,
            @NonNull TextView tvCancelTicket, @NonNull TextView tvCancellationPolicies,
            @NonNull TextView tvChangeLanguage, @NonNull TextView tvChangePassword, @NonNull TextView tvContactUs,
            @NonNull TextView tvEmail, @NonNull TextView tvLogin, @NonNull TextView tvLogout,
            @NonNull TextView tvMobile, @NonNull TextView tvModifyTicket, @NonNull TextView tvName,
            @NonNull TextView tvPostPreponeTicket, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRating,
            @NonNull TextView tvReferEarn, @NonNull TextView tvShare, @NonNull TextView tvTermsAndCondition,
            @NonNull TextView tvTitleMoreOption, @NonNull TextView tvTrackMyBus, @NonNull TextView tvUpdateTicket,
            @NonNull TextView tvViewSmartMilesPoint, @NonNull TextView tvViewTicket,
            @NonNull TextView tvWalletPayment, @NonNull TextView tvWriteFeedback, @NonNull View viewChangeLanguage,
            @NonNull View viewLogout, @NonNull View viewSmartMilesPoint, @NonNull View viewTrackBus,
            @NonNull View viewWalletPayment) {
        // Plain field stores with no copying or checks. Their order has no effect, because nothing
        // reads the fields until the constructor returns.
        this.rootView = rootView;
        this.cardViewHeader = cardViewHeader;
        this.imgLogo = imgLogo;
        this.layoutChangePassword = layoutChangePassword;
        this.layoutModifyTicketChild = layoutModifyTicketChild;
        this.layoutMoreOptions = layoutMoreOptions;
        this.layoutReferEarn = layoutReferEarn;
        this.mainLayout = mainLayout;
        this.tvAboutUs = tvAboutUs;
        this.tvCancelTicket = tvCancelTicket;
        this.tvCancellationPolicies = tvCancellationPolicies;
        this.tvChangeLanguage = tvChangeLanguage;
        this.tvChangePassword = tvChangePassword;
        this.tvContactUs = tvContactUs;
        this.tvEmail = tvEmail;
        this.tvLogin = tvLogin;
        this.tvLogout = tvLogout;
        this.tvMobile = tvMobile;
        this.tvModifyTicket = tvModifyTicket;
        this.tvName = tvName;
        this.tvPostPreponeTicket = tvPostPreponeTicket;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRating = tvRating;
        this.tvReferEarn = tvReferEarn;
        this.tvShare = tvShare;
        this.tvTermsAndCondition = tvTermsAndCondition;
        this.tvTitleMoreOption = tvTitleMoreOption;
        this.tvTrackMyBus = tvTrackMyBus;
        this.tvUpdateTicket = tvUpdateTicket;
        this.tvViewSmartMilesPoint = tvViewSmartMilesPoint;
        this.tvViewTicket = tvViewTicket;
        this.tvWalletPayment = tvWalletPayment;
        this.tvWriteFeedback = tvWriteFeedback;
        this.viewChangeLanguage = viewChangeLanguage;
        this.viewLogout = viewLogout;
        this.viewSmartMilesPoint = viewSmartMilesPoint;
        this.viewTrackBus = viewTrackBus;
        this.viewWalletPayment = viewWalletPayment;
    }

    /**
     * Returns the view that bind was given. This is the value a host usually hands back as its
     * content view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the three-argument form with no parent and no attach. With a null parent the
     * inflater cannot build layout params for the root, so the root's XML layout_width and
     * layout_height have no parent to resolve against until the view is added somewhere.
     */
    @NonNull
    public static FragmentMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is used here only to build layout params for the root. Attaching is a
     * separate step that depends on attachToParent.
     */
    @NonNull
    public static FragmentMoreOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false so that the inflater returns the layout's own root instead of the
        // parent. bind needs that root to find the children and to cast it to LinearLayout.
        View root = inflater.inflate(R.layout.fragment_more_option, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. When it is false, a null parent is accepted.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach. Either way, the lookups search the subtree of the
        // inflated root, not the parent.
        return bind(root);
    }

    /**
     * Works on any already inflated view, such as one a host got from elsewhere. rootView must
     * contain every required id, and it must itself be a LinearLayout. The cast near the end fails
     * with ClassCastException only after all lookups have passed.
     */
    @NonNull
    public static FragmentMoreOptionBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress. When a break leaves the block, it still
        // names the view that was not found, and the message after the block uses it.
        int id;
        // A labeled block stands in for early returns. Every break missingId skips the constructor
        // call and falls through to the throw after the block. The only way to return normally is
        // to pass all the checks.
        missingId: {
            id = R.id.card_view_header;
            // findChildViewById searches within rootView's own subtree and yields null when no
            // descendant has the id. That null result is what each following check tests.
            CardView cardViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (cardViewHeader == null) {
                break missingId;
            }

            // Checks run in source order and stop at the first miss. For example, if both tvEmail
            // and tvLogin are absent, only tvEmail is reported, because it is checked first.
            // Adding a required view means adding a block here, a field, and a constructor
            // parameter in matching positions.
            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.layoutChangePassword;
            LinearLayout layoutChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (layoutChangePassword == null) {
                break missingId;
            }

            id = R.id.layoutModifyTicketChild;
            LinearLayout layoutModifyTicketChild = ViewBindings.findChildViewById(rootView, id);
            if (layoutModifyTicketChild == null) {
                break missingId;
            }

            id = R.id.layout_more_options;
            LinearLayout layoutMoreOptions = ViewBindings.findChildViewById(rootView, id);
            if (layoutMoreOptions == null) {
                break missingId;
            }

            id = R.id.layoutReferEarn;
            LinearLayout layoutReferEarn = ViewBindings.findChildViewById(rootView, id);
            if (layoutReferEarn == null) {
                break missingId;
            }

            // Looked up like any other child, so a layout whose root itself carries the id
            // main_layout does not satisfy this check unless a descendant also has it.
            id = R.id.main_layout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.tvAboutUs;
            TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutUs == null) {
                break missingId;
            }

            id = R.id.tvCancelTicket;
            TextView tvCancelTicket = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelTicket == null) {
                break missingId;
            }

            id = R.id.tvCancellationPolicies;
            TextView tvCancellationPolicies = ViewBindings.findChildViewById(rootView, id);
            if (tvCancellationPolicies == null) {
                break missingId;
            }

            id = R.id.tvChangeLanguage;
            TextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeLanguage == null) {
                break missingId;
            }

            id = R.id.tvChangePassword;
            TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePassword == null) {
                break missingId;
            }

            id = R.id.tvContactUs;
            TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
            if (tvContactUs == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tvLogout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tvMobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tvModifyTicket;
            TextView tvModifyTicket = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyTicket == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPostPreponeTicket;
            TextView tvPostPreponeTicket = ViewBindings.findChildViewById(rootView, id);
            if (tvPostPreponeTicket == null) {
                break missingId;
            }

            id = R.id.tvPrivacyPolicy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tvRating;
            TextView tvRating = ViewBindings.findChildViewById(rootView, id);
            if (tvRating == null) {
                break missingId;
            }

            id = R.id.tvReferEarn;
            TextView tvReferEarn = ViewBindings.findChildViewById(rootView, id);
            if (tvReferEarn == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tvTermsAndCondition;
            TextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndCondition == null) {
                break missingId;
            }

            id = R.id.tvTitleMoreOption;
            TextView tvTitleMoreOption = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleMoreOption == null) {
                break missingId;
            }

            id = R.id.tvTrackMyBus;
            TextView tvTrackMyBus = ViewBindings.findChildViewById(rootView, id);
            if (tvTrackMyBus == null) {
                break missingId;
            }

            id = R.id.tvUpdateTicket;
            TextView tvUpdateTicket = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTicket == null) {
                break missingId;
            }

            id = R.id.tvViewSmartMilesPoint;
            TextView tvViewSmartMilesPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvViewSmartMilesPoint == null) {
                break missingId;
            }

            id = R.id.tvViewTicket;
            TextView tvViewTicket = ViewBindings.findChildViewById(rootView, id);
            if (tvViewTicket == null) {
                break missingId;
            }

            id = R.id.tvWalletPayment;
            TextView tvWalletPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletPayment == null) {
                break missingId;
            }

            id = R.id.tvWriteFeedback;
            TextView tvWriteFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvWriteFeedback == null) {
                break missingId;
            }

            // The remaining lookups return plain View, so any widget type with these ids is
            // accepted. The earlier blocks are assigned to narrower types, so a different widget
            // there fails with a cast error rather than a missing-id error.
            id = R.id.viewChangeLanguage;
            View viewChangeLanguage = ViewBindings.findChildViewById(rootView, id);
            if (viewChangeLanguage == null) {
                break missingId;
            }

            id = R.id.viewLogout;
            View viewLogout = ViewBindings.findChildViewById(rootView, id);
            if (viewLogout == null) {
                break missingId;
            }

            id = R.id.viewSmartMilesPoint;
            View viewSmartMilesPoint = ViewBindings.findChildViewById(rootView, id);
            if (viewSmartMilesPoint == null) {
                break missingId;
            }

            id = R.id.viewTrackBus;
            View viewTrackBus = ViewBindings.findChildViewById(rootView, id);
            if (viewTrackBus == null) {
                break missingId;
            }

            id = R.id.viewWalletPayment;
            View viewWalletPayment = ViewBindings.findChildViewById(rootView, id);
            if (viewWalletPayment == null) {
                break missingId;
            }

            // Reached only when all the lookups have found a view. The cast of rootView is the one
            // type check on the root.
            return new FragmentMoreOptionBinding((LinearLayout) rootView, cardViewHeader, imgLogo,
                    layoutChangePassword, layoutModifyTicketChild, layoutMoreOptions, layoutReferEarn, mainLayout,
                    tvAboutUs, tvCancelTicket, tvCancellationPolicies, tvChangeLanguage, tvChangePassword, tvContactUs,
                    tvEmail, tvLogin, tvLogout, tvMobile, tvModifyTicket, tvName, tvPostPreponeTicket, tvPrivacyPolicy,
                    tvRating, tvReferEarn, tvShare, tvTermsAndCondition, tvTitleMoreOption, tvTrackMyBus,
                    tvUpdateTicket, tvViewSmartMilesPoint, tvViewTicket, tvWalletPayment, tvWriteFeedback,
                    viewChangeLanguage, viewLogout, viewSmartMilesPoint, viewTrackBus, viewWalletPayment);
        }
        // getResourceName turns the numeric id into the package:type/entry form. For example, a
        // missing tvLogin is reported as the app's package followed by :id/tvLogin, which is
        // easier to read in a crash log than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null. A missing view always surfaces as this NullPointerException, so
        // callers cannot test for a missing view with a null check and would have to catch the
        // exception instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
