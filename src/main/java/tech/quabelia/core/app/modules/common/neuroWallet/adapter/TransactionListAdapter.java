/*
 * Shows a list of transaction items in a RecyclerView. The list passed to the constructor is the
 * adapter's data. Each new row inflates the transaction item layout and is wrapped in a
 * TransactionListViewHolder, and binding passes the item at the row's position to that holder's
 * setup. The constructor asks the core dependency component to inject the date formatter, and
 * every new holder receives it, so injection must finish before the first onCreateViewHolder call.
 */
package tech.quabelia.core.app.modules.common.neuroWallet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.app.modules.common.neuroWallet.adapter.viewHolder.TransactionListViewHolder;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.databinding.ItemTransactionListBinding;
import tech.quabelia.core.network.entity.neuro.TransactionListItem;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionListAdapter extends RecyclerView.Adapter {
    /**
     * Filled by the core component during construction and null until then; the getter below will
     * not return it while it is null.
     */
    public DateFormatter dateFormatter;
    private final ArrayList<TransactionListItem> items;
    public TransactionListAdapter(ArrayList<TransactionListItem> items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    /**
     * Throws an uninitialized-property exception instead of returning null when injection has not
     * set the formatter.
     */
    public final DateFormatter getDateFormatter() {
        DateFormatter dateFormatter = this.dateFormatter;
        if (dateFormatter != null) {
            return dateFormatter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dateFormatter");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder creates only TransactionListViewHolder
        // instances.
        TransactionListViewHolder viewHolder = (TransactionListViewHolder) holder;
        TransactionListItem item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        viewHolder.setup(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row view itself.
        ItemTransactionListBinding binding = ItemTransactionListBinding.inflate(ContextExtensionsKt.getInflater(parent), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(parent.inflater, parent, false)");
        DateFormatter dateFormatter = this.getDateFormatter();
        return new TransactionListViewHolder(binding, dateFormatter);
    }

    public final void setDateFormatter(DateFormatter dateFormatter) {
        Intrinsics.checkNotNullParameter(dateFormatter, "<set-?>");
        this.dateFormatter = dateFormatter;
    }
}
