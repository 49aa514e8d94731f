/*
 * Holds the views of the item_trip_wishes layout for direct access. inflate builds the layout and
 * passes its root to bind, which finds separator, wishIcon and wishTitle in that order and throws
 * naming the first one absent. The root fills both rootView and wishRoot.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTripWishesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View separator;
    public final AppCompatImageView wishIcon;
    /**
     * Same object as rootView; bind passes the cast root for both parameters.
     */
    public final ConstraintLayout wishRoot;
    public final AppCompatTextView wishTitle;

    private ItemTripWishesBinding(ConstraintLayout constraintLayout, View view, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.separator = view;
        this.wishIcon = appCompatImageView;
        this.wishRoot = constraintLayout2;
        this.wishTitle = appCompatTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemTripWishesBinding bind(View view) {
        // id is reassigned before each lookup, so if wishIcon is absent the thrown message names
        // wishIcon, not separator.
        int id = R.id.separator;
        // Kept as plain View, so any view type with this ID is accepted.
        View separatorView = ViewBindings.findChildViewById(view, id);
        if (separatorView != null) {
            id = R.id.wishIcon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                // The root is cast here, after two lookups; a root that is not a ConstraintLayout
                // throws ClassCastException only if both earlier children were found.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.wishTitle;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView != null) {
                    return new ItemTripWishesBinding(constraintLayout, separatorView, appCompatImageView, constraintLayout, appCompatTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemTripWishesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemTripWishesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so bind gets the layout root; attachment, if asked, follows via
        // addView, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_trip_wishes, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
