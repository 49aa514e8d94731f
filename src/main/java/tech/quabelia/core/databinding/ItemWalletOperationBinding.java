/*
 * Holds the views of the item_wallet_operation layout: a chip group, a title and a wrapper layout.
 * bind finds these three children by ID in order and throws naming the first absent. It casts the
 * given view to ConstraintLayout as the root. The inflate methods create the layout and delegate
 * to bind.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletOperationBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ChipGroup operationPlatforms;
    public final AppCompatTextView operationTitle;
    /**
     * Looked up as a child by its own ID, so it is a separate view from rootView.
     */
    public final ConstraintLayout wrapper;

    private ItemWalletOperationBinding(ConstraintLayout constraintLayout, ChipGroup chipGroup, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.operationPlatforms = chipGroup;
        this.operationTitle = appCompatTextView;
        this.wrapper = constraintLayout2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemWalletOperationBinding bind(View view) {
        // id tracks the lookup under way; if operationTitle is absent, the checks stop there and
        // the message names operationTitle.
        int id = R.id.operationPlatforms;
        ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, id);
        if (chipGroup != null) {
            id = R.id.operationTitle;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                id = R.id.wrapper;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout != null) {
                    // The root cast happens only once all three children are found; a root of
                    // another type then throws ClassCastException.
                    return new ItemWalletOperationBinding((ConstraintLayout) view, chipGroup, appCompatTextView, constraintLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemWalletOperationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemWalletOperationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Detached inflation keeps bind working on the layout root; a true attachToParent needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_wallet_operation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
