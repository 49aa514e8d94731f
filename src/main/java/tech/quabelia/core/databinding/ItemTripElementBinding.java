/*
 * Binds the item_trip_element layout, which holds title and subtitle text views, a status image, a
 * text container, two timeline views and a time text view under a ConstraintLayout root. inflate
 * builds the view tree and passes its root to bind, which finds the seven children by id in field
 * order. On the first one not found bind throws with that view's resource name, so a returned
 * object has no null field.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTripElementBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView itemSubtitle;

    public final AppCompatTextView itemTitle;

    public final AppCompatImageView listItemStatus;

    public final LinearLayout textContainer;

    public final View timelineBottom;

    public final View timelineTop;

    /**
     * Declared as the platform TextView, so the cast in bind accepts any TextView subclass,
     * AppCompatTextView included.
     */
    public final TextView tripTime;

    /**
     * Private; bind is the only caller and passes only views it has checked.
     */
    private ItemTripElementBinding(ConstraintLayout rootView, AppCompatTextView itemSubtitle,
            AppCompatTextView itemTitle, AppCompatImageView listItemStatus,
            LinearLayout textContainer, View timelineBottom, View timelineTop, TextView tripTime) {
        this.rootView = rootView;
        this.itemSubtitle = itemSubtitle;
        this.itemTitle = itemTitle;
        this.listItemStatus = listItemStatus;
        this.textContainer = textContainer;
        this.timelineBottom = timelineBottom;
        this.timelineTop = timelineTop;
        this.tripTime = tripTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemTripElementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTripElementBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params to the inflater, while attaching happens only in the
        // next step and only if attachToParent is true.
        View root = inflater.inflate(R.layout.item_trip_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTripElementBinding bind(View rootView) {
        int id;
        // id holds the id of the lookup in progress, so breaking from this block carries it to the
        // throw; e.g. with itemSubtitle present and itemTitle absent, the message names itemTitle.
        missingId: {
            id = R.id.itemSubtitle;
            AppCompatTextView itemSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemSubtitle == null) {
                break missingId;
            }

            id = R.id.itemTitle;
            AppCompatTextView itemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.listItemStatus;
            AppCompatImageView listItemStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (listItemStatus == null) {
                break missingId;
            }

            id = R.id.textContainer;
            LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            id = R.id.timelineBottom;
            // The timeline views need no cast, so only a null result can stop these two lookups.
            View timelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (timelineBottom == null) {
                break missingId;
            }

            id = R.id.timelineTop;
            View timelineTop = ViewBindings.findChildViewById(rootView, id);
            if (timelineTop == null) {
                break missingId;
            }

            id = R.id.tripTime;
            TextView tripTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tripTime == null) {
                break missingId;
            }

            // rootView is cast here after every lookup, so a root of another type raises
            // ClassCastException at this point.
            return new ItemTripElementBinding((ConstraintLayout) rootView, itemSubtitle, itemTitle,
                    listItemStatus, textContainer, timelineBottom, timelineTop, tripTime);
        }
        // Runs only after a break and builds the message from the resource name of the id left in
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
