/*
 * Shows wallet operation items in a RecyclerView, using the constructor's list as its data and one
 * click callback for every row. Each new row inflates the wallet operation layout and gets a
 * WalletOperationViewHolder built with that callback. Binding passes the item at the row's
 * position to the holder's setup.
 */
package tech.quabelia.core.app.modules.common.neuroWallet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.app.modules.common.neuroWallet.adapter.viewHolder.WalletOperationViewHolder;
import tech.quabelia.core.databinding.ItemWalletOperationBinding;
import tech.quabelia.core.network.entity.neuro.WalletOperationItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WalletOperationsAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied; getItemCount and binding read its contents at the moment they
     * are called.
     */
    private final ArrayList<WalletOperationItem> items;
    /**
     * This single callback is handed to every holder created in onCreateViewHolder.
     */
    private final Function1 onItemClick;
    public WalletOperationsAdapter(ArrayList<WalletOperationItem> items, Function1 onItemClick) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder creates only WalletOperationViewHolder
        // instances.
        WalletOperationViewHolder viewHolder = (WalletOperationViewHolder) holder;
        WalletOperationItem item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        viewHolder.setup(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row view itself.
        ItemWalletOperationBinding binding = ItemWalletOperationBinding.inflate(ContextExtensionsKt.getInflater(parent), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(parent.inflater, parent, false)");
        return new WalletOperationViewHolder(binding, this.onItemClick);
    }
}
