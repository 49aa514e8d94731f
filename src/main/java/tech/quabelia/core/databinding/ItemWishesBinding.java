/*
 * Holds the item_wishes layout's root and its one required child, a CheckboxView. The inflate
 * methods create the layout and pass its root to bind. bind finds the checkbox by ID, casts the
 * root to ConstraintLayout and throws naming the checkbox if it is absent.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.widgets.CheckboxView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWishesBinding implements ViewBinding {
    public final CheckboxView checkboxComponent;
    private final ConstraintLayout rootView;

    private ItemWishesBinding(ConstraintLayout constraintLayout, CheckboxView checkboxView) {
        this.rootView = constraintLayout;
        this.checkboxComponent = checkboxView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemWishesBinding bind(View view) {
        int id = R.id.checkboxComponent;
        // The lookup runs before the root cast, so an absent checkbox reports its ID even when the
        // root is of another type.
        CheckboxView checkboxView = (CheckboxView) ViewBindings.findChildViewById(view, id);
        if (checkboxView != null) {
            return new ItemWishesBinding((ConstraintLayout) view, checkboxView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemWishesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemWishesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so bind gets the layout root; attaching afterwards needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_wishes, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
