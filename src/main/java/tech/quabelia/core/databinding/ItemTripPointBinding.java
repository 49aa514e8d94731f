/*
 * Holds direct references to the views of the item_trip_point layout. The inflate methods create
 * the layout and hand its root to bind, which finds six required children by ID in a fixed order
 * and throws on the first one absent. The root fills both rootView and rootLayout. The private
 * constructor is reached only through bind, and all fields are final.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTripPointBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView itemSubtitle;
    public final AppCompatTextView itemTitle;
    public final AppCompatImageView listItemStatus;
    /**
     * Same object as rootView, since bind passes the cast root twice.
     */
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat textContainer;
    public final View timelineBottom;
    public final View timelineTop;

    private ItemTripPointBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout2, LinearLayoutCompat linearLayoutCompat, View view, View view2) {
        this.rootView = constraintLayout;
        this.itemSubtitle = appCompatTextView;
        this.itemTitle = appCompatTextView2;
        this.listItemStatus = appCompatImageView;
        this.rootLayout = constraintLayout2;
        this.textContainer = linearLayoutCompat;
        this.timelineBottom = view;
        this.timelineTop = view2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemTripPointBinding bind(View view) {
        View timelineBottomView;
        View timelineTopView;
        // id always holds the ID being looked up, so the exception names the first absent view; a
        // missing itemTitle leaves id at itemTitle's ID.
        int id = R.id.itemSubtitle;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (appCompatTextView != null) {
            id = R.id.itemTitle;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView2 != null) {
                id = R.id.listItemStatus;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (appCompatImageView != null) {
                    // Casts the root itself; a root of another type throws ClassCastException
                    // here.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    id = R.id.textContainer;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                    // The assignments to id run just before each lookup, and && stops at the first
                    // null. So a missing timelineBottom leaves timelineTop unsearched and id
                    // naming timelineBottom.
                    if (linearLayoutCompat != null && (timelineBottomView = ViewBindings.findChildViewById(view, (id = R.id.timelineBottom))) != null && (timelineTopView = ViewBindings.findChildViewById(view, (id = R.id.timelineTop))) != null) {
                        return new ItemTripPointBinding(constraintLayout, appCompatTextView, appCompatTextView2, appCompatImageView, constraintLayout, linearLayoutCompat, timelineBottomView, timelineTopView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemTripPointBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemTripPointBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, not the parent, for bind; the
        // parent, if given, still supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.item_trip_point, viewGroup, false);
        // A true flag with a null viewGroup fails at addView.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
