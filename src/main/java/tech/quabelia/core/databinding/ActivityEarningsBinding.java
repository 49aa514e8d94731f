/*
 * Gives typed access to the children of the weekly earnings layout: the week navigation buttons,
 * the date range and totals, the list of days and a loading overlay. The view is inflated from its
 * resource, with an optional attach to a parent, and then passed to bind. bind looks up each
 * required child in the order the fields are declared, casts it to its widget type and keeps it in
 * a final field. If any lookup comes back empty, binding stops with a NullPointerException naming
 * the first missing ID in that order. getRoot returns the ConstraintLayout that bind received.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;
import tech.quabelia.core.app.components.ui.LoadingRetryOverlay;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEarningsBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ConstraintLayout; only getRoot exposes it.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView backArrow;

    public final AppCompatTextView dateRange;

    public final RecyclerView daysRecyclerView;

    /**
     * A custom overlay type; bind casts to it, so the view with this ID in the layout must be a
     * LoadingRetryOverlay or a subclass of it.
     */
    public final LoadingRetryOverlay loadingRetryOverlay;

    public final AppCompatImageButton nextWeek;

    /**
     * previousWeek and previousWeekButton are separate views with different IDs and types, an
     * image button and a LoadingButton; bind requires both to be present.
     */
    public final AppCompatImageButton previousWeek;

    public final LoadingButton previousWeekButton;

    public final LinearLayoutCompat weekContent;

    public final AppCompatTextView weekRides;

    public final AppCompatTextView weekTotal;

    /**
     * Only bind calls this, after checking every argument is non-null.
     */
    private ActivityEarningsBinding(ConstraintLayout rootView, AppCompatImageView backArrow,
            AppCompatTextView dateRange, RecyclerView daysRecyclerView,
            LoadingRetryOverlay loadingRetryOverlay, AppCompatImageButton nextWeek,
            AppCompatImageButton previousWeek, LoadingButton previousWeekButton,
            LinearLayoutCompat weekContent, AppCompatTextView weekRides,
            AppCompatTextView weekTotal) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.dateRange = dateRange;
        this.daysRecyclerView = daysRecyclerView;
        this.loadingRetryOverlay = loadingRetryOverlay;
        this.nextWeek = nextWeek;
        this.previousWeek = previousWeek;
        this.previousWeekButton = previousWeekButton;
        this.weekContent = weekContent;
        this.weekRides = weekRides;
        this.weekTotal = weekTotal;
    }

    public static ActivityEarningsBinding bind(View view) {
        // Each assignment to i comes right before its lookup, so i always names the view whose
        // absence ends the chain.
        int i = R.id.backArrow;
        // findChildViewById does not match view itself, only its descendants, so the root can
        // never satisfy one of these IDs.
        AppCompatImageView backArrow = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (backArrow != null) {
            i = R.id.dateRange;
            AppCompatTextView dateRange = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (dateRange != null) {
                i = R.id.daysRecyclerView;
                RecyclerView daysRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (daysRecyclerView != null) {
                    i = R.id.loadingRetryOverlay;
                    // A wrong widget type under this ID throws ClassCastException here, not the
                    // missing-view NullPointerException below.
                    LoadingRetryOverlay loadingRetryOverlay = (LoadingRetryOverlay) ViewBindings.findChildViewById(view, i);
                    if (loadingRetryOverlay != null) {
                        i = R.id.nextWeek;
                        AppCompatImageButton nextWeek = (AppCompatImageButton) ViewBindings.findChildViewById(view, i);
                        if (nextWeek != null) {
                            i = R.id.previousWeek;
                            AppCompatImageButton previousWeek = (AppCompatImageButton) ViewBindings.findChildViewById(view, i);
                            if (previousWeek != null) {
                                i = R.id.previousWeekButton;
                                LoadingButton previousWeekButton = (LoadingButton) ViewBindings.findChildViewById(view, i);
                                if (previousWeekButton != null) {
                                    i = R.id.weekContent;
                                    LinearLayoutCompat weekContent = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
                                    if (weekContent != null) {
                                        i = R.id.weekRides;
                                        AppCompatTextView weekRides = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                        if (weekRides != null) {
                                            i = R.id.weekTotal;
                                            AppCompatTextView weekTotal = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                            if (weekTotal != null) {
                                                // The root cast comes last, so a wrong root type is
                                                // reported only after all ten children have been
                                                // found.
                                                return new ActivityEarningsBinding((ConstraintLayout) view, backArrow,
                                                        dateRange, daysRecyclerView, loadingRetryOverlay, nextWeek,
                                                        previousWeek, previousWeekButton, weekContent, weekRides, weekTotal);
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
        // The checks run in order, so if both nextWeek and weekTotal are missing, i is
        // R.id.nextWeek and only that name appears in the message.
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    public static ActivityEarningsBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and false, so no parent LayoutParams are applied and nothing is
        // attached.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityEarningsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                                  boolean z) {
        // attachToRoot is always false here; when the flag is set, attaching is done by the
        // addView call below instead.
        View inflate = layoutInflater.inflate(R.layout.activity_earnings, viewGroup, false);
        // A true flag with a null viewGroup throws NullPointerException at addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind sees only the newly inflated subtree, so it never finds views from the parent with
        // matching IDs.
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
