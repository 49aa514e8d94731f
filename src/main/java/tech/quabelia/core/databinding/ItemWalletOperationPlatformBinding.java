/*
 * Wraps the item_wallet_operation_platform layout, whose root is a single Chip with no children
 * looked up. bind casts the given view to Chip and stores it as both rootView and chipItem. The
 * inflate methods create the layout and delegate to bind.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;

public final class ItemWalletOperationPlatformBinding implements ViewBinding {
    public final Chip chipItem;
    private final Chip rootView;

    private ItemWalletOperationPlatformBinding(Chip chip, Chip chip2) {
        this.rootView = chip;
        this.chipItem = chip2;
    }

    @Override
    public Chip getRoot() {
        return this.rootView;
    }

    public static ItemWalletOperationPlatformBinding bind(View view) {
        // A null view throws NullPointerException with message rootView; a non-Chip view throws
        // ClassCastException at the cast.
        if (view != null) {
            Chip chip = (Chip) view;
            return new ItemWalletOperationPlatformBinding(chip, chip);
        }
        throw new NullPointerException("rootView");
    }

    public static ItemWalletOperationPlatformBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemWalletOperationPlatformBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Detached inflation lets bind receive the Chip itself.
        View inflate = layoutInflater.inflate(R.layout.item_wallet_operation_platform, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
