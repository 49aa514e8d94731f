/*
 * Holds the views of the marker_pick_address layout: an address field, a pin image, title and
 * subtitle text, a progress bar and a selected-point view. bind finds these six children by ID in
 * a fixed order and throws naming the first one absent. It casts the root to ConstraintLayout only
 * once all are found. The inflate methods create the layout and delegate to bind.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MarkerPickAddressBinding implements ViewBinding {
    public final LinearLayout mapAddressField;
    public final AppCompatImageView mapPin;
    public final TextView mapPinAddressSubtitle;
    public final TextView mapPinAddressTitle;
    public final ProgressBar mapPinProgress;
    private final ConstraintLayout rootView;
    /**
     * Typed as plain View, so any view with this ID satisfies bind.
     */
    public final View selectedPoint;

    private MarkerPickAddressBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, ProgressBar progressBar, View view) {
        this.rootView = constraintLayout;
        this.mapAddressField = linearLayout;
        this.mapPin = appCompatImageView;
        this.mapPinAddressSubtitle = textView;
        this.mapPinAddressTitle = textView2;
        this.mapPinProgress = progressBar;
        this.selectedPoint = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MarkerPickAddressBinding bind(View view) {
        // Declared ahead so the last condition can assign it while testing it.
        View selectedPointView;
        // id holds the ID of the lookup under way; with mapPinAddressTitle absent the chain stops
        // there and the message names it.
        int id = R.id.mapAddressField;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.mapPin;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                id = R.id.mapPinAddressSubtitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.mapPinAddressTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.mapPinProgress;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        // The assignment to id runs only if progressBar is non-null, since &&
                        // short-circuits. So an absent progress bar is reported as mapPinProgress,
                        // and an absent selectedPoint as selectedPoint.
                        if (progressBar != null && (selectedPointView = ViewBindings.findChildViewById(view, (id = R.id.selectedPoint))) != null) {
                            return new MarkerPickAddressBinding((ConstraintLayout) view, linearLayout, appCompatImageView, textView, textView2, progressBar, selectedPointView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static MarkerPickAddressBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MarkerPickAddressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, which bind casts; attaching
        // afterwards with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.marker_pick_address, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
