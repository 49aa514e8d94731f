/*
 * Binds the item_stop layout, which places an InputField, a clickable area, image views, an image
 * button and two timeline views under a ConstraintLayout root. inflate builds the tree and hands
 * the root to bind, which looks up the children by id in field order and throws on the first one
 * not found. container is not looked up but taken from the root, so it and getRoot return the same
 * object.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.InputField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStopBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * If the view with this id is not an InputField, the cast in bind throws ClassCastException.
     */
    public final InputField addressField;

    public final View clickableArea;

    /**
     * Holds the same reference as rootView, so changes made through either act on the one view.
     */
    public final ConstraintLayout container;

    public final AppCompatImageView draggableIndicator;

    public final AppCompatImageButton extraButton;

    public final AppCompatImageView listItemStatus;

    public final View timelineBottom;

    public final View timelineTop;

    private ItemStopBinding(ConstraintLayout rootView, InputField addressField,
            View clickableArea, ConstraintLayout container, AppCompatImageView draggableIndicator,
            AppCompatImageButton extraButton, AppCompatImageView listItemStatus,
            View timelineBottom, View timelineTop) {
        this.rootView = rootView;
        this.addressField = addressField;
        this.clickableArea = clickableArea;
        this.container = container;
        this.draggableIndicator = draggableIndicator;
        this.extraButton = extraButton;
        this.listItemStatus = listItemStatus;
        this.timelineBottom = timelineBottom;
        this.timelineTop = timelineTop;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemStopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemStopBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent when one is given, while the view is added to it only by
        // the check below.
        View root = inflater.inflate(R.layout.item_stop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemStopBinding bind(View rootView) {
        int id;
        // Every lookup sets id first, so after a break id names the view that was absent; lookups
        // stop at the first gap, e.g. an absent clickableArea means draggableIndicator and the
        // rest are never searched for.
        missingId: {
            id = R.id.addressField;
            InputField addressField = (InputField) ViewBindings.findChildViewById(rootView, id);
            if (addressField == null) {
                break missingId;
            }

            id = R.id.clickableArea;
            View clickableArea = ViewBindings.findChildViewById(rootView, id);
            if (clickableArea == null) {
                break missingId;
            }

            // The root layout doubles as the container
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.draggableIndicator;
            AppCompatImageView draggableIndicator = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (draggableIndicator == null) {
                break missingId;
            }

            id = R.id.extraButton;
            // Here extraButton is an AppCompatImageButton; a view of a different class under this
            // id fails the cast.
            AppCompatImageButton extraButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (extraButton == null) {
                break missingId;
            }

            id = R.id.listItemStatus;
            AppCompatImageView listItemStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (listItemStatus == null) {
                break missingId;
            }

            id = R.id.timelineBottom;
            // The two timeline views are plain View, so they are taken without a cast.
            View timelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (timelineBottom == null) {
                break missingId;
            }

            id = R.id.timelineTop;
            View timelineTop = ViewBindings.findChildViewById(rootView, id);
            if (timelineTop == null) {
                break missingId;
            }

            // rootView fills both the root and container slots; because container was cast from it
            // earlier, a root that is not a ConstraintLayout throws ClassCastException right after
            // the clickableArea lookup, before this line.
            return new ItemStopBinding((ConstraintLayout) rootView, addressField, clickableArea,
                    container, draggableIndicator, extraButton, listItemStatus, timelineBottom,
                    timelineTop);
        }
        // getResourceName returns the full resource name for the id left over from the break, used
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
