/*
 * Gives typed access to the edit-profile layout: its own header views, plus three included
 * sections that are each exposed as their own binding instead of as a raw view. bind looks up each
 * child in order. For each included section it finds the section's root by ID and immediately
 * passes that root to the nested binding's bind, so the section's own children are checked before
 * the outer lookups continue. A missing top-level child ends binding with a NullPointerException
 * naming its ID. A failure inside a nested bind comes from that nested bind instead.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEditProfileBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatImageView backArrow;

    /**
     * Holds a binding, not a view: use carProfile.carImage and the other fields for the car
     * widgets, and carProfile.getRoot() for the included root.
     */
    public final ActivityEditProfileCarBinding carProfile;

    /**
     * The header binding's getRoot() and its own driverStats field are the same view that carries
     * R.id.driverStats in this layout.
     */
    public final ActivityEditProfileDriverHeaderBinding driverStats;

    public final RoundedImageView editProfilePicture;

    public final ProgressBar loadingIndicator;

    public final ActivityEditProfileProfileBinding profile;

    public final RoundedImageView profilePicture;

    public final AppCompatTextView userName;

    public final AppCompatTextView userSubtitle;

    private ActivityEditProfileBinding(ConstraintLayout rootView, AppCompatImageView backArrow,
            ActivityEditProfileCarBinding carProfile,
            ActivityEditProfileDriverHeaderBinding driverStats,
            RoundedImageView editProfilePicture, ProgressBar loadingIndicator,
            ActivityEditProfileProfileBinding profile,
            RoundedImageView profilePicture, AppCompatTextView userName,
            AppCompatTextView userSubtitle) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.carProfile = carProfile;
        this.driverStats = driverStats;
        this.editProfilePicture = editProfilePicture;
        this.loadingIndicator = loadingIndicator;
        this.profile = profile;
        this.profilePicture = profilePicture;
        this.userName = userName;
        this.userSubtitle = userSubtitle;
    }

    /**
     * i is updated only for this layout's own IDs; lookups inside the nested binds use their own
     * local IDs.
     */
    public static ActivityEditProfileBinding bind(View view) {
        int i = R.id.backArrow;
        AppCompatImageView backArrow = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (backArrow != null) {
            i = R.id.carProfile;
            // Fetched as plain View because ActivityEditProfileCarBinding.bind does its own casts.
            View carProfile = ViewBindings.findChildViewById(view, i);
            if (carProfile != null) {
                // The car binding's bind throws right away if the included root is not a
                // ConstraintLayout with carImage, carPlate, carTitle and editProfileCarTitle
                // children. In that case its error names the inner ID, and the outer i is never
                // read.
                ActivityEditProfileCarBinding bind = ActivityEditProfileCarBinding.bind(carProfile);
                i = R.id.driverStats;
                View driverStats = ViewBindings.findChildViewById(view, i);
                if (driverStats != null) {
                    // The driver header bind casts this view to LinearLayoutCompat and requires
                    // activityValue, ratingValue and ridesValue below it; a missing one is
                    // reported from that bind.
                    ActivityEditProfileDriverHeaderBinding bind2 = ActivityEditProfileDriverHeaderBinding.bind(driverStats);
                    i = R.id.editProfilePicture;
                    RoundedImageView editProfilePicture = (RoundedImageView) ViewBindings.findChildViewById(view, i);
                    if (editProfilePicture != null) {
                        i = R.id.loadingIndicator;
                        ProgressBar loadingIndicator = (ProgressBar) ViewBindings.findChildViewById(view, i);
                        if (loadingIndicator != null) {
                            i = R.id.profile;
                            // This check only ensures the include root exists; any further checks
                            // happen inside ActivityEditProfileProfileBinding.bind.
                            View profile = ViewBindings.findChildViewById(view, i);
                            if (profile != null) {
                                ActivityEditProfileProfileBinding bind3 = ActivityEditProfileProfileBinding.bind(profile);
                                i = R.id.profilePicture;
                                RoundedImageView profilePicture = (RoundedImageView) ViewBindings.findChildViewById(view, i);
                                if (profilePicture != null) {
                                    i = R.id.userName;
                                    AppCompatTextView userName = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (userName != null) {
                                        i = R.id.userSubtitle;
                                        AppCompatTextView userSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                        if (userSubtitle != null) {
                                            // The root is cast only after every child and every
                                            // nested binding has been built.
                                            return new ActivityEditProfileBinding((ConstraintLayout) view, backArrow, bind,
                                                    bind2, editProfilePicture, loadingIndicator, bind3, profilePicture, userName, userSubtitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a top-level lookup returned null. For example, if carProfile is
        // absent, i is R.id.carProfile and the car binding's bind is never called.
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    public static ActivityEditProfileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityEditProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                                     boolean z) {
        // attachToRoot is always false; attaching, when the flag is true, happens in the addView
        // call below, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_edit_profile, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
