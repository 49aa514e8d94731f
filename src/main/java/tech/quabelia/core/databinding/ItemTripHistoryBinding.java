/*
 * Binds the item_trip_history layout: a TripHistoryPoints view, an arrow image, date, price, rate
 * and status text views and a RatingBar under a ConstraintLayout root. Both inflate overloads
 * finish in bind, which looks the seven children up by id in declaration order and returns them in
 * a new object, or throws naming the first id not found.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.whinc.widget.ratingbar.RatingBar;

import tech.quabelia.core.R;
import tech.quabelia.core.app.modules.common.tripHistory.views.TripHistoryPoints;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTripHistoryBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * bind casts the view with this id to TripHistoryPoints, so a view of another class ends in
     * ClassCastException.
     */
    public final TripHistoryPoints addresses;

    public final AppCompatImageView arrowRight;

    public final AppCompatTextView dateTime;

    public final AppCompatTextView price;

    public final AppCompatTextView rateButton;

    /**
     * This RatingBar comes from the imported widget library, not the platform's own RatingBar
     * class, and bind's cast requires that class or a subclass.
     */
    public final RatingBar rating;

    public final AppCompatTextView tripStatus;

    private ItemTripHistoryBinding(ConstraintLayout rootView, TripHistoryPoints addresses,
            AppCompatImageView arrowRight, AppCompatTextView dateTime, AppCompatTextView price,
            AppCompatTextView rateButton, RatingBar rating, AppCompatTextView tripStatus) {
        this.rootView = rootView;
        this.addresses = addresses;
        this.arrowRight = arrowRight;
        this.dateTime = dateTime;
        this.price = price;
        this.rateButton = rateButton;
        this.rating = rating;
        this.tripStatus = tripStatus;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root has no parent layout params and stays detached.
     */
    public static ItemTripHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTripHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is handled by addView below rather than by the inflater; a true value
        // with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.item_trip_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTripHistoryBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id unchanged, skipping every
        // later lookup; if addresses is absent, arrowRight and the rest are never searched for and
        // the message names addresses.
        missingId: {
            id = R.id.addresses;
            TripHistoryPoints addresses = (TripHistoryPoints) ViewBindings.findChildViewById(rootView, id);
            if (addresses == null) {
                break missingId;
            }

            id = R.id.arrowRight;
            AppCompatImageView arrowRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }

            id = R.id.dateTime;
            AppCompatTextView dateTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (dateTime == null) {
                break missingId;
            }

            id = R.id.price;
            AppCompatTextView price = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.rateButton;
            AppCompatTextView rateButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (rateButton == null) {
                break missingId;
            }

            id = R.id.rating;
            RatingBar rating = (RatingBar) ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.tripStatus;
            AppCompatTextView tripStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tripStatus == null) {
                break missingId;
            }

            // The root cast happens last, after all seven children are found.
            return new ItemTripHistoryBinding((ConstraintLayout) rootView, addresses, arrowRight,
                    dateTime, price, rateButton, rating, tripStatus);
        }
        // Resolves the leftover id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
