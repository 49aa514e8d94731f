/*
 * Binds the activity_set_on_map layout: back and location image buttons, a FrameLayout container,
 * a plain centerView, a PickAddressMarker and a LoadingButton. inflate creates the tree from the
 * layout and ends in bind. bind resolves six child views in order and builds the binding only when
 * none of them is missing, so each public field of an instance holds a view.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;
import tech.quabelia.core.app.components.views.PickAddressMarker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySetOnMapBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageButton backButton;
    /**
     * Typed as plain View, so any view class under this id is accepted. It is the only lookup in
     * bind without a cast.
     */
    public final View centerView;
    public final AppCompatImageButton locationButton;
    public final FrameLayout mapContainer;
    public final PickAddressMarker pickAddressMarker;
    public final LoadingButton saveButton;

    private ActivitySetOnMapBinding(ConstraintLayout rootView, AppCompatImageButton backButton, View centerView, AppCompatImageButton locationButton, FrameLayout mapContainer, PickAddressMarker pickAddressMarker, LoadingButton saveButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.centerView = centerView;
        this.locationButton = locationButton;
        this.mapContainer = mapContainer;
        this.pickAddressMarker = pickAddressMarker;
        this.saveButton = saveButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySetOnMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent cannot be null. The view is added to parent before bind
     * validates it, so a failing bind leaves it attached.
     */
    public static ActivitySetOnMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_set_on_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Six nested lookups search rootView's descendants, and the first null jumps to the throw. id
     * holds the id of that failing lookup.
     */
    public static ActivitySetOnMapBinding bind(View rootView) {
        int id = R.id.backButton;
        AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.centerView;
            // No cast, so this step can fail only through absence, never through a type mismatch.
            View centerView = ViewBindings.findChildViewById(rootView, id);
            if (centerView != null) {
                id = R.id.locationButton;
                AppCompatImageButton locationButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                if (locationButton != null) {
                    id = R.id.mapContainer;
                    FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (mapContainer != null) {
                        id = R.id.pickAddressMarker;
                        PickAddressMarker pickAddressMarker = (PickAddressMarker) ViewBindings.findChildViewById(rootView, id);
                        if (pickAddressMarker != null) {
                            id = R.id.saveButton;
                            LoadingButton saveButton = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
                            if (saveButton != null) {
                                // Reached only after all six lookups succeed. The root itself must
                                // be a ConstraintLayout for the cast.
                                return new ActivitySetOnMapBinding(
                                    (ConstraintLayout) rootView, 
                                    backButton, 
                                    centerView, 
                                    locationButton, 
                                    mapContainer, 
                                    pickAddressMarker, 
                                    saveButton
                                );
                            }
                        }
                    }
                }
            }
        }
        // The message carries the resource name of the first missing id. For example, if
        // mapContainer is missing, backButton, centerView and locationButton were found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
