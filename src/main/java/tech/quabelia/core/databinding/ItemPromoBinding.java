/*
 * Binds the item_promo layout, whose tree holds two image views, two text views and a LinearLayout
 * beneath a ConstraintLayout root. Both inflate overloads end in bind, which finds each view by id
 * in a fixed order and either returns an object with every field set or throws, naming the first
 * id not found.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPromoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView deleteBtn;

    public final AppCompatImageView promoIcon;

    public final AppCompatTextView promoSubtitle;

    public final AppCompatTextView promoTitle;

    public final LinearLayout textGroup;

    /**
     * Reachable only through bind, so the five view fields are never null.
     */
    private ItemPromoBinding(ConstraintLayout rootView, AppCompatImageView deleteBtn,
            AppCompatImageView promoIcon, AppCompatTextView promoSubtitle,
            AppCompatTextView promoTitle, LinearLayout textGroup) {
        this.rootView = rootView;
        this.deleteBtn = deleteBtn;
        this.promoIcon = promoIcon;
        this.promoSubtitle = promoSubtitle;
        this.promoTitle = promoTitle;
        this.textGroup = textGroup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemPromoBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ItemPromoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only for layout params; attaching is handled by the
        // check below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPromoBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup so a break out of this labelled block leaves it
        // holding the id not found; e.g. if deleteBtn exists but promoIcon does not, the message
        // names promoIcon and no later view is looked up.
        missingId: {
            id = R.id.deleteBtn;
            AppCompatImageView deleteBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.promoIcon;
            AppCompatImageView promoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (promoIcon == null) {
                break missingId;
            }

            id = R.id.promoSubtitle;
            AppCompatTextView promoSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (promoSubtitle == null) {
                break missingId;
            }

            id = R.id.promoTitle;
            AppCompatTextView promoTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (promoTitle == null) {
                break missingId;
            }

            id = R.id.textGroup;
            LinearLayout textGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (textGroup == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException, not
            // the NullPointerException below.
            return new ItemPromoBinding((ConstraintLayout) rootView, deleteBtn, promoIcon,
                    promoSubtitle, promoTitle, textGroup);
        }
        // Converts the numeric id to its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
