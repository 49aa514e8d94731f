/*
 * Binds the activity_referral layout to typed fields: a toolbar, three groups of title, image and
 * description, the code and terms texts, and an invite button. inflate creates the view tree from
 * the layout resource and always finishes in bind. bind can also be called on its own with a root
 * that already exists. bind resolves all sixteen child views one after another, and the
 * constructor runs only after the last lookup succeeds, so no instance is ever partly filled. A
 * missing view ends the call with an exception that names the first id not found.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityReferralBinding implements ViewBinding {
    /**
     * Not found by a lookup: it is the view bind was given, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final AppCompatImageView backArrow;
    public final AppCompatTextView copy;
    public final AppCompatTextView forYouEarnDescription;
    public final AppCompatImageView forYouEarnImage;
    public final AppCompatTextView forYouEarnTitle;
    public final AppCompatTextView forYouSpendDescription;
    public final AppCompatImageView forYouSpendImage;
    public final AppCompatTextView forYouSpendTitle;
    public final AppCompatTextView forYourFriendsEarnDescription;
    public final AppCompatImageView forYourFriendsEarnImage;
    public final AppCompatTextView forYourFriendsEarnTitle;
    /**
     * Typed as the project's LoadingButton, so the element with id invite in the layout must be
     * that class or a subclass for the cast in bind to pass.
     */
    public final LoadingButton invite;
    public final AppCompatTextView referralCode;
    public final AppCompatTextView referralTerms;
    public final AppCompatTextView titleText;
    public final ConstraintLayout toolbarWrapper;

    /**
     * Private, so bind is the only path that creates an instance. That guarantees the null checks
     * have run before any field is set.
     */
    private ActivityReferralBinding(ConstraintLayout rootView, AppCompatImageView backArrow, AppCompatTextView copy, AppCompatTextView forYouEarnDescription, AppCompatImageView forYouEarnImage, AppCompatTextView forYouEarnTitle, AppCompatTextView forYouSpendDescription, AppCompatImageView forYouSpendImage, AppCompatTextView forYouSpendTitle, AppCompatTextView forYourFriendsEarnDescription, AppCompatImageView forYourFriendsEarnImage, AppCompatTextView forYourFriendsEarnTitle, LoadingButton invite, AppCompatTextView referralCode, AppCompatTextView referralTerms, AppCompatTextView titleText, ConstraintLayout toolbarWrapper) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.copy = copy;
        this.forYouEarnDescription = forYouEarnDescription;
        this.forYouEarnImage = forYouEarnImage;
        this.forYouEarnTitle = forYouEarnTitle;
        this.forYouSpendDescription = forYouSpendDescription;
        this.forYouSpendImage = forYouSpendImage;
        this.forYouSpendTitle = forYouSpendTitle;
        this.forYourFriendsEarnDescription = forYourFriendsEarnDescription;
        this.forYourFriendsEarnImage = forYourFriendsEarnImage;
        this.forYourFriendsEarnTitle = forYourFriendsEarnTitle;
        this.invite = invite;
        this.referralCode = referralCode;
        this.referralTerms = referralTerms;
        this.titleText = titleText;
        this.toolbarWrapper = toolbarWrapper;
    }

    /**
     * Hands back the root received in bind, never a child view.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is detached and its layout params are not generated against
     * any parent.
     */
    public static ActivityReferralBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null. Otherwise addView throws a
     * NullPointerException before bind runs.
     */
    public static ActivityReferralBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that inflate returns the layout root itself, which is
        // what bind needs. Attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_referral, parent, false);
        if (attachToParent) {
            // Adding the view before bind means that if bind later throws, the view stays attached
            // to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups form a chain of nested null checks in a fixed order. The first one that fails
     * skips every later lookup and lands on the throw. With two views missing, only the earlier
     * one is reported.
     */
    public static ActivityReferralBinding bind(View rootView) {
        // id keeps the value of the last lookup tried; the exception message at the end depends on
        // this.
        int id = R.id.backArrow;
        AppCompatImageView backArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (backArrow != null) {
            id = R.id.copy;
            AppCompatTextView copy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (copy != null) {
                id = R.id.forYouEarnDescription;
                AppCompatTextView forYouEarnDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (forYouEarnDescription != null) {
                    id = R.id.forYouEarnImage;
                    AppCompatImageView forYouEarnImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (forYouEarnImage != null) {
                        id = R.id.forYouEarnTitle;
                        AppCompatTextView forYouEarnTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (forYouEarnTitle != null) {
                            id = R.id.forYouSpendDescription;
                            AppCompatTextView forYouSpendDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (forYouSpendDescription != null) {
                                id = R.id.forYouSpendImage;
                                AppCompatImageView forYouSpendImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (forYouSpendImage != null) {
                                    id = R.id.forYouSpendTitle;
                                    AppCompatTextView forYouSpendTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (forYouSpendTitle != null) {
                                        id = R.id.forYourFriendsEarnDescription;
                                        AppCompatTextView forYourFriendsEarnDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (forYourFriendsEarnDescription != null) {
                                            id = R.id.forYourFriendsEarnImage;
                                            AppCompatImageView forYourFriendsEarnImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (forYourFriendsEarnImage != null) {
                                                id = R.id.forYourFriendsEarnTitle;
                                                AppCompatTextView forYourFriendsEarnTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (forYourFriendsEarnTitle != null) {
                                                    // A ClassCastException here, rather than the
                                                    // NullPointerException below, means the id exists
                                                    // but holds a view of another type.
                                                    id = R.id.invite;
                                                    LoadingButton invite = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
                                                    if (invite != null) {
                                                        id = R.id.referralCode;
                                                        AppCompatTextView referralCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (referralCode != null) {
                                                            id = R.id.referralTerms;
                                                            AppCompatTextView referralTerms = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (referralTerms != null) {
                                                                id = R.id.titleText;
                                                                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (titleText != null) {
                                                                    // Last of the sixteen lookups: toolbarWrapper must
                                                                    // exist even though all fifteen earlier views were
                                                                    // found.
                                                                    id = R.id.toolbarWrapper;
                                                                    ConstraintLayout toolbarWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (toolbarWrapper != null) {
                                                                        // The constructor arguments follow the field order
                                                                        // exactly. Swapping two views of the same type, such
                                                                        // as two AppCompatTextView values, would still
                                                                        // compile but bind the wrong views.
                                                                        return new ActivityReferralBinding(
                                                                            (ConstraintLayout) rootView, 
                                                                            backArrow, 
                                                                            copy, 
                                                                            forYouEarnDescription, 
                                                                            forYouEarnImage, 
                                                                            forYouEarnTitle, 
                                                                            forYouSpendDescription, 
                                                                            forYouSpendImage, 
                                                                            forYouSpendTitle, 
                                                                            forYourFriendsEarnDescription, 
                                                                            forYourFriendsEarnImage, 
                                                                            forYourFriendsEarnTitle, 
                                                                            invite, 
                                                                            referralCode, 
                                                                            referralTerms, 
                                                                            titleText, 
                                                                            toolbarWrapper
                                                                        );
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message gives the package-qualified resource name of the id held in id. For example,
        // a missing referralTerms yields a message ending in that name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
