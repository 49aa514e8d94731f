/*
 * Binds the item_transaction_list layout: three text views and a LinearLayoutCompat wrapper under
 * a ConstraintLayout root. bind looks each up by id in the order the fields are declared and
 * returns a fully populated object or throws naming the first id it could not find; inflate only
 * builds the tree and delegates to bind.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTransactionListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView transactionAmount;

    public final AppCompatTextView transactionDescription;

    public final AppCompatTextView transactionLabel;

    /**
     * A LinearLayoutCompat, not a platform LinearLayout; a view of another class under this id
     * fails the cast in bind.
     */
    public final LinearLayoutCompat wrapper;

    private ItemTransactionListBinding(ConstraintLayout rootView,
            AppCompatTextView transactionAmount, AppCompatTextView transactionDescription,
            AppCompatTextView transactionLabel, LinearLayoutCompat wrapper) {
        this.rootView = rootView;
        this.transactionAmount = transactionAmount;
        this.transactionDescription = transactionDescription;
        this.transactionLabel = transactionLabel;
        this.wrapper = wrapper;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemTransactionListBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    public static ItemTransactionListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the root is added below instead, which
        // throws a NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.item_transaction_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTransactionListBinding bind(View rootView) {
        int id;
        // If transactionAmount and wrapper are both absent, the break happens at the first check,
        // so the message names transactionAmount.
        missingId: {
            id = R.id.transactionAmount;
            AppCompatTextView transactionAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (transactionAmount == null) {
                break missingId;
            }

            id = R.id.transactionDescription;
            AppCompatTextView transactionDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (transactionDescription == null) {
                break missingId;
            }

            id = R.id.transactionLabel;
            AppCompatTextView transactionLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (transactionLabel == null) {
                break missingId;
            }

            id = R.id.wrapper;
            LinearLayoutCompat wrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (wrapper == null) {
                break missingId;
            }

            // The root is cast only here, so a non-ConstraintLayout root is reported by
            // ClassCastException after all four lookups pass.
            return new ItemTransactionListBinding((ConstraintLayout) rootView, transactionAmount,
                    transactionDescription, transactionLabel, wrapper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
