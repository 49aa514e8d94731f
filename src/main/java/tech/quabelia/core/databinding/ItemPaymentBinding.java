/*
 * Wraps the item_payment layout: inflate turns the layout resource into a view tree and hands its
 * root to bind, which looks up eight child views by id and stores them in public final fields for
 * callers to use directly. bind checks the views in a fixed order and stops at the first one it
 * cannot find, throwing with that view's resource name, so a returned object has every field
 * non-null. getRoot gives back the ConstraintLayout at the top of the tree, which the caller adds
 * to a parent or list.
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

public final class ItemPaymentBinding implements ViewBinding {
    /**
     * Top of the inflated tree: the same object bind received, cast to ConstraintLayout, and the
     * value getRoot returns.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView defaultButton;

    public final AppCompatTextView extraButton;

    public final LinearLayout paymentDetailsWrapper;

    public final AppCompatTextView paymentError;

    public final AppCompatImageView paymentImage;

    public final AppCompatTextView paymentSubtitle;

    public final AppCompatTextView paymentTitle;

    public final View separator;

    /**
     * Private, so instances come only from bind, which has checked each view before passing it in.
     */
    private ItemPaymentBinding(ConstraintLayout rootView, AppCompatImageView defaultButton,
            AppCompatTextView extraButton, LinearLayout paymentDetailsWrapper,
            AppCompatTextView paymentError, AppCompatImageView paymentImage,
            AppCompatTextView paymentSubtitle, AppCompatTextView paymentTitle, View separator) {
        this.rootView = rootView;
        this.defaultButton = defaultButton;
        this.extraButton = extraButton;
        this.paymentDetailsWrapper = paymentDetailsWrapper;
        this.paymentError = paymentError;
        this.paymentImage = paymentImage;
        this.paymentSubtitle = paymentSubtitle;
        this.paymentTitle = paymentTitle;
        this.separator = separator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container and the caller must add it.
     */
    public static ItemPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params for the parent's
        // type without adding the view; adding is done below only when asked.
        View root = inflater.inflate(R.layout.item_payment, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPaymentBinding bind(View rootView) {
        int id;
        // Each lookup first stores its id in id, so breaking out of this block leaves id naming
        // the first view not found; if both paymentError and separator are absent, the error names
        // paymentError.
        missingId: {
            id = R.id.defaultButton;
            // A view with this id but of another type fails the cast with ClassCastException
            // rather than reaching the throw below.
            AppCompatImageView defaultButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (defaultButton == null) {
                break missingId;
            }

            id = R.id.extraButton;
            AppCompatTextView extraButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (extraButton == null) {
                break missingId;
            }

            id = R.id.paymentDetailsWrapper;
            LinearLayout paymentDetailsWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (paymentDetailsWrapper == null) {
                break missingId;
            }

            id = R.id.paymentError;
            AppCompatTextView paymentError = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentError == null) {
                break missingId;
            }

            id = R.id.paymentImage;
            AppCompatImageView paymentImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (paymentImage == null) {
                break missingId;
            }

            id = R.id.paymentSubtitle;
            AppCompatTextView paymentSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentSubtitle == null) {
                break missingId;
            }

            id = R.id.paymentTitle;
            AppCompatTextView paymentTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentTitle == null) {
                break missingId;
            }

            id = R.id.separator;
            // No cast here, so any view type with this id is accepted.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // rootView is cast only here, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all eight lookups succeed.
            return new ItemPaymentBinding((ConstraintLayout) rootView, defaultButton, extraButton,
                    paymentDetailsWrapper, paymentError, paymentImage, paymentSubtitle, paymentTitle,
                    separator);
        }
        // getResourceName gives the full package:type/entry form of the id, which names the view
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
