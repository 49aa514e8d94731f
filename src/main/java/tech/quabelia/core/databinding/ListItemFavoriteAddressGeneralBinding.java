/*
 * Holds the views of the list_item_favorite_address_general layout: two text views and two images.
 * bind finds addressSubtitle, addressTitle, detailsImage and typeImage in that order, throwing on
 * the first absent one, then casts the root to ConstraintLayout. The inflate methods create the
 * layout and delegate to bind.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemFavoriteAddressGeneralBinding implements ViewBinding {
    /**
     * Typed as the platform TextView and ImageView, so the casts in bind accept any subclass of
     * these.
     */
    public final TextView addressSubtitle;
    public final TextView addressTitle;
    public final ImageView detailsImage;
    private final ConstraintLayout rootView;
    public final ImageView typeImage;

    private ListItemFavoriteAddressGeneralBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView, ImageView imageView2) {
        this.rootView = constraintLayout;
        this.addressSubtitle = textView;
        this.addressTitle = textView2;
        this.detailsImage = imageView;
        this.typeImage = imageView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ListItemFavoriteAddressGeneralBinding bind(View view) {
        // id follows each lookup; if detailsImage is absent, id holds detailsImage's ID and
        // typeImage is never searched.
        int id = R.id.addressSubtitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.addressTitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.detailsImage;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.typeImage;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        // The root is cast only after all four children are found, so an absent
                        // child is reported before any ClassCastException.
                        return new ListItemFavoriteAddressGeneralBinding((ConstraintLayout) view, textView, textView2, imageView, imageView2);
                    }
                }
            }
        }
        // getResourceName gives the resource name of the failing ID for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ListItemFavoriteAddressGeneralBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ListItemFavoriteAddressGeneralBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Detached inflation hands bind the layout root; addView then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.list_item_favorite_address_general, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
