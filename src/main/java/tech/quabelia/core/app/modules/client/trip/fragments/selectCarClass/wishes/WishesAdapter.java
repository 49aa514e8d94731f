/*
 * Lists Option entries as checkbox rows in a RecyclerView. setWishes replaces the adapter's own
 * list and rebinds every row. Each view holder keeps the Option it is showing, and the checkbox
 * listener writes the user's choice back into that Option's selected flag. Because addAll copies
 * only references, the caller's Option objects show those choices. A single checkable flag, fixed
 * at construction, applies to every row.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.wishes;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.databinding.ItemWishesBinding;
import tech.quabelia.core.network.entity.app.Option;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class WishesAdapter extends RecyclerView.Adapter<WishesAdapter.WishesViewHolder> {
    /**
     * This list belongs to the adapter: changes to the list the caller passed in appear only after
     * another setWishes call.
     */
    private List<Option> items;
    private final boolean checkable;

    public WishesAdapter() {
        // Mask 1 replaces the argument with true, so an adapter built with no arguments has
        // checkable rows.
        this(false, 1, null);
    }

    public WishesAdapter(boolean checkable) {
        this.checkable = checkable;
        this.items = new ArrayList<>();
    }

    // Applies the default argument selected by the mask bit.
    public WishesAdapter(final boolean checkable, final int mask, final DefaultConstructorMarker marker) {
        this((mask & 0x1) != 0x0 ? true : checkable);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void setWishes(final List<Option> list) {
        Intrinsics.checkNotNullParameter(list, "options");
        this.items.clear();
        this.items.addAll(list);
        // The whole list may have changed, so every visible row is rebound.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(WishesViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.setup(this.items.get(position));
    }

    @Override
    public WishesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        ItemWishesBinding binding = ItemWishesBinding.inflate(ContextExtensionsKt.getInflater(parent), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(parent.inflater, parent, false)");
        return new WishesViewHolder(binding);
    }

    public final class WishesViewHolder extends RecyclerView.ViewHolder {
        private final ItemWishesBinding binding;
        private Option boundOption;

        public WishesViewHolder(final ItemWishesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is registered once per holder, not once per bind, and it reads
            // boundOption each time it fires, so a recycled holder updates whichever Option it
            // currently shows.
            binding.checkboxComponent.addOnCheckedChangeListener(new Function1() {
                @Override
                public Object invoke(final Object checked) {
                    this.invoke(((Boolean)checked).booleanValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(final boolean selected) {
                    final Option current = WishesViewHolder.this.boundOption;
                    // boundOption is null while setup is setting the checkbox's first state, and
                    // this check keeps that change from being written back.
                    if (current != null) {
                        current.setSelected(selected);
                    }
                }
            });
        }

        /**
         * It returns the binding only for callers that want it; onBindViewHolder ignores the
         * value.
         */
        public final ItemWishesBinding setup(final Option option) {
            Intrinsics.checkNotNullParameter(option, "item");
            final ItemWishesBinding binding = this.binding;
            // The adapter's flag is applied again on every bind, so every row gets the same
            // checkable state.
            binding.checkboxComponent.isCheckable(WishesAdapter.this.checkable);
            binding.checkboxComponent.setTitle(option.getName());
            binding.checkboxComponent.setSubtitle(option.getDescription());
            binding.checkboxComponent.setIcon(option.getIcon());
            // The initial state is set while no option is bound, so restoring it
            // does not write back to any option.
            this.boundOption = null;
            binding.checkboxComponent.setChecked(option.isSelected());
            this.boundOption = option;
            return binding;
        }
    }
}
