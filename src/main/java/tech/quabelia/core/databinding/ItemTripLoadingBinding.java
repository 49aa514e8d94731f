/*
 * Binds the item_trip_loading layout, a ConstraintLayout holding a ProgressBar. bind needs only
 * one lookup, so it throws straight away when the ProgressBar is absent instead of using a
 * labelled block; root is the same object as rootView.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTripLoadingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ProgressBar loadingProgress;

    /**
     * Not looked up by id: bind fills it with the cast root, so root and getRoot() return the same
     * view.
     */
    public final ConstraintLayout root;

    private ItemTripLoadingBinding(ConstraintLayout rootView, ProgressBar loadingProgress,
            ConstraintLayout root) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemTripLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTripLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_trip_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTripLoadingBinding bind(View rootView) {
        int id = R.id.loadingProgress;
        ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        // With one required view the check throws in place, naming the id through its resource
        // name.
        if (loadingProgress == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a ConstraintLayout fails this cast with ClassCastException, after the
        // ProgressBar lookup has passed.
        ConstraintLayout root = (ConstraintLayout) rootView;

        return new ItemTripLoadingBinding((ConstraintLayout) rootView, loadingProgress, root);
    }
}
