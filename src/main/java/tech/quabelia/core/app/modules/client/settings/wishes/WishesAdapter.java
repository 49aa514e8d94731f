/*
 * Shows a list of Option entries as checkbox rows in a RecyclerView and reports the whole selected
 * subset through a callback whenever any row is toggled. The adapter keeps the caller's list by
 * reference, and every view holder reads it. Each holder writes the toggle into the Option it
 * currently shows, then rescans the full list. So the callback always gets the selection state of
 * every row, not just the one that changed, and the caller's Option objects change in place.
 */
package tech.quabelia.core.app.modules.client.settings.wishes;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.app.components.widgets.CheckboxView;
import tech.quabelia.core.databinding.ItemWishesSettingsBinding;
import tech.quabelia.core.network.entity.app.Option;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class WishesAdapter extends RecyclerView.Adapter<WishesAdapter.WishesViewHolder> {
    /**
     * The same list the caller passed in, not a copy; selection flags are written into its
     * elements.
     */
    final List<Option> items;
    /**
     * Called with a newly built list of the selected options after each toggle.
     */
    final Function1<? super List<Option>, Unit> onSelect;

    public WishesAdapter(List<Option> items, Function1<? super List<Option>, Unit> onSelect) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        this.items = items;
        this.onSelect = onSelect;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(WishesViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A recycled holder is pointed at the Option for its new position through setup.
        holder.setup(this.items.get(position));
    }

    @Override
    public WishesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The attach flag is false because RecyclerView adds the row to the parent itself.
        ItemWishesSettingsBinding binding = ItemWishesSettingsBinding.inflate(ContextExtensionsKt.getInflater(parent), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(parent.inflater, parent, false)");
        return new WishesViewHolder(binding);
    }

    public final class WishesViewHolder extends RecyclerView.ViewHolder {
        private final ItemWishesSettingsBinding binding;
        /**
         * Replaced on every bind, so the one listener added on the first setup always acts on the
         * Option the row shows now.
         */
        private Option boundItem;
        /**
         * Stops a recycled holder from stacking listeners; without it, one tap would fire onSelect
         * once per earlier bind.
         */
        private boolean listenerAdded;

        public WishesViewHolder(ItemWishesSettingsBinding viewBinding) {
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(viewBinding, "binding");
            this.binding = viewBinding;
        }

        public final CheckboxView setup(Option item) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.boundItem = item;
            CheckboxView checkboxComponent = this.binding.checkboxComponent;
            WishesAdapter adapter = WishesAdapter.this;
            checkboxComponent.setTitle(item.getName());
            checkboxComponent.setSubtitle(item.getDescription());
            checkboxComponent.setIcon(item.getIcon());
            // The check state is taken from the Option, so a recycled row shows its stored
            // selection and not the previous row's.
            checkboxComponent.setChecked(item.isSelected());
            if (this.listenerAdded) {
                return checkboxComponent;
            }
            this.listenerAdded = true;
            // The listener reads boundItem when it fires rather than capturing item, which is why
            // a rebind only has to update boundItem.
            checkboxComponent.addOnCheckedChangeListener(new Function1() {
                @Override
                public Object invoke(Object checked) {
                    // Unboxes the generic argument and passes it on to the boolean overload.
                    invoke(((Boolean) checked).booleanValue());
                    return Unit.INSTANCE;
                }

                // Stores the toggle and reports all currently selected options
                public final void invoke(boolean isChecked) {
                    boundItem.setSelected(isChecked);
                    Function1 onSelect = adapter.onSelect;
                    Iterable iterable = adapter.items;
                    // Example: with items A, B, C, A already selected and C just checked, the scan
                    // collects A and C in list order, and onSelect receives that list.
                    Collection selectedOptions = new ArrayList();
                    for (Object element : iterable) {
                        if (((Option) element).isSelected()) {
                            selectedOptions.add(element);
                        }
                    }
                    onSelect.invoke(selectedOptions);
                }
            });
            return checkboxComponent;
        }
    }
}
