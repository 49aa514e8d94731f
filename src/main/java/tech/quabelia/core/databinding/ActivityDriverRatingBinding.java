/*
 * Gives typed access to the children of the driver rating layout, so screen code can read the
 * stars, comment and submit button without searching by ID. Both inflate overloads build the
 * layout from its resource and hand the new root to bind. bind finds each required child, checks
 * it is present and casts it, then builds the binding through the private constructor. The first
 * child that cannot be found stops binding with a NullPointerException that names its ID. All
 * fields are final, so a binding keeps pointing at the one view tree it was built from.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.whinc.widget.ratingbar.RatingBar;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDriverRatingBinding implements ViewBinding {

    /**
     * Private and reachable only through getRoot; it is the same object that was passed to bind,
     * cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView close;

    public final ConstraintLayout header;

    public final AppCompatTextView rateTitle;

    public final RatingBar rating;

    public final RecyclerView recyclerView;

    public final AppCompatEditText reviewComment;

    public final View separator;

    public final LoadingButton submit;

    public final AppCompatTextView subtitle;

    /**
     * Private, so bind is the only way to create an instance, and bind only calls this once every
     * child has been found; no field is ever null.
     */
    private ActivityDriverRatingBinding(ConstraintLayout rootView, AppCompatImageView close,
            ConstraintLayout header, AppCompatTextView rateTitle, RatingBar rating,
            RecyclerView recyclerView, AppCompatEditText reviewComment, View separator,
            LoadingButton submit, AppCompatTextView subtitle) {
        this.rootView = rootView;
        this.close = close;
        this.header = header;
        this.rateTitle = rateTitle;
        this.rating = rating;
        this.recyclerView = recyclerView;
        this.reviewComment = reviewComment;
        this.separator = separator;
        this.submit = submit;
        this.subtitle = subtitle;
    }

    public static ActivityDriverRatingBinding bind(View view) {
        // i is set to each ID just before that ID is looked up, so when a lookup returns null, i
        // still holds the ID that failed and the error message at the end can name it.
        int i = R.id.close;
        // findChildViewById searches the descendants of view and skips view itself; if the child
        // with this ID has another type, the cast throws ClassCastException instead of the
        // missing-view error.
        AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (close != null) {
            i = R.id.header;
            ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (header != null) {
                i = R.id.rateTitle;
                AppCompatTextView rateTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (rateTitle != null) {
                    i = R.id.rating;
                    RatingBar rating = (RatingBar) ViewBindings.findChildViewById(view, i);
                    if (rating != null) {
                        i = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                        if (recyclerView != null) {
                            i = R.id.reviewComment;
                            AppCompatEditText reviewComment = (AppCompatEditText) ViewBindings.findChildViewById(view, i);
                            if (reviewComment != null) {
                                i = R.id.separator;
                                View separator = ViewBindings.findChildViewById(view, i);
                                if (separator != null) {
                                    i = R.id.submit;
                                    LoadingButton submit = (LoadingButton) ViewBindings.findChildViewById(view, i);
                                    if (submit != null) {
                                        i = R.id.subtitle;
                                        AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                        if (subtitle != null) {
                                            // The root cast runs only after every child has been
                                            // found, so a root that is not a ConstraintLayout
                                            // fails here with ClassCastException.
                                            return new ActivityDriverRatingBinding((ConstraintLayout) view, close, header,
                                                    rateTitle, rating, recyclerView, reviewComment, separator, submit, subtitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if close and header are found but
        // rateTitle is not, i holds R.id.rateTitle and the message is this prefix followed by the
        // full resource name, of the form package:id/rateTitle.
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    public static ActivityDriverRatingBinding inflate(LayoutInflater layoutInflater) {
        // The result has no parent, so the caller must attach getRoot() itself, for example as the
        // activity content.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityDriverRatingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                                      boolean z) {
        // Inflates with attachToRoot false even when attaching is requested, so viewGroup only
        // supplies LayoutParams here, and adding the view is done separately below.
        View inflate = layoutInflater.inflate(R.layout.activity_driver_rating, viewGroup, false);
        // When the flag is true, viewGroup must not be null, or addView throws
        // NullPointerException.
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
