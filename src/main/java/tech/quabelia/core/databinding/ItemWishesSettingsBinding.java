/*
 * Binds the item_wishes_settings layout, which has the same shape as the item_wishes binding: a
 * ConstraintLayout root and one CheckboxView child found by ID. inflate creates the layout and
 * hands its root to bind, which throws naming the checkbox ID when the lookup fails.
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

public final class ItemWishesSettingsBinding implements ViewBinding {
    public final CheckboxView checkboxComponent;
    private final ConstraintLayout rootView;

    private ItemWishesSettingsBinding(ConstraintLayout constraintLayout, CheckboxView checkboxView) {
        this.rootView = constraintLayout;
        this.checkboxComponent = checkboxView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemWishesSettingsBinding bind(View view) {
        int id = R.id.checkboxComponent;
        CheckboxView checkboxView = (CheckboxView) ViewBindings.findChildViewById(view, id);
        if (checkboxView != null) {
            return new ItemWishesSettingsBinding((ConstraintLayout) view, checkboxView);
        }
        // getResourceName turns the numeric ID into its resource name, so the message shows the
        // checkbox's name rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemWishesSettingsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemWishesSettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root for bind; a true attachToParent
        // then needs a non-null viewGroup for addView.
        View inflate = layoutInflater.inflate(R.layout.item_wishes_settings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
