/*
 * Binds the item_region_select layout: an image view, a text view and a separator view under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind, which looks the
 * three children up by id and throws, naming the first one not found, when any is absent.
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

public final class ItemRegionSelectBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView regionSelector;

    public final AppCompatTextView regionTitle;

    public final View separator;

    private ItemRegionSelectBinding(ConstraintLayout rootView, AppCompatImageView regionSelector,
            AppCompatTextView regionTitle, View separator) {
        this.rootView = rootView;
        this.regionSelector = regionSelector;
        this.regionTitle = regionTitle;
        this.separator = separator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemRegionSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRegionSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_region_select, parent, false);
        // When attachToParent is true, parent must not be null; the root is added as its last
        // child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRegionSelectBinding bind(View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the throw with id still
        // holding the id just tried.
        missingId: {
            id = R.id.regionSelector;
            AppCompatImageView regionSelector = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (regionSelector == null) {
                break missingId;
            }

            id = R.id.regionTitle;
            AppCompatTextView regionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (regionTitle == null) {
                break missingId;
            }

            id = R.id.separator;
            // Kept as plain View with no cast, so this lookup can fail only by returning null.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            return new ItemRegionSelectBinding((ConstraintLayout) rootView, regionSelector,
                    regionTitle, separator);
        }
        // Reached only through a break; getResourceName turns the stored id into its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
