/*
 * Holds the views of the layout_select_region layout: a close button, a LoadingButton, a region
 * list, a scroll container and a title. bind looks up these five required children by ID in a
 * fixed order, throwing on the first absent one. It uses the cast root as both rootView and
 * regionContainer. The inflate methods create the layout and hand its root to bind.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSelectRegionBinding implements ViewBinding {
    public final AppCompatImageView closeButton;
    public final LoadingButton done;
    /**
     * Same object as rootView; no child lookup is made for it.
     */
    public final ConstraintLayout regionContainer;
    public final RecyclerView regionList;
    public final NestedScrollView regionsContainer;
    private final ConstraintLayout rootView;
    public final AppCompatTextView selectRegionTitle;

    private LayoutSelectRegionBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, LoadingButton loadingButton, ConstraintLayout constraintLayout2, RecyclerView recyclerView, NestedScrollView nestedScrollView, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.closeButton = appCompatImageView;
        this.done = loadingButton;
        this.regionContainer = constraintLayout2;
        this.regionList = recyclerView;
        this.regionsContainer = nestedScrollView;
        this.selectRegionTitle = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutSelectRegionBinding bind(View view) {
        // id is updated before each lookup, so the exception names the first absent view. With
        // regionList absent, id holds regionList's ID, and regionsContainer and selectRegionTitle
        // are never searched.
        int id = R.id.closeButton;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.done;
            LoadingButton loadingButton = (LoadingButton) ViewBindings.findChildViewById(view, id);
            if (loadingButton != null) {
                // The root cast sits between lookups: a root of another type throws
                // ClassCastException only after closeButton and done are found, and before
                // regionList is searched.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.regionList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.regionsContainer;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                    if (nestedScrollView != null) {
                        id = R.id.selectRegionTitle;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (appCompatTextView != null) {
                            return new LayoutSelectRegionBinding(constraintLayout, appCompatImageView, loadingButton, constraintLayout, recyclerView, nestedScrollView, appCompatTextView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; each success returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutSelectRegionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutSelectRegionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root that bind
        // expects. The parent, if given, still supplies layout parameters, and attaching with a
        // null parent fails at addView.
        View inflate = layoutInflater.inflate(R.layout.layout_select_region, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
