/*
 * Shows a list of Option entries in a RecyclerView, one simple detail row each, and tells each row
 * whether it is the last one.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.orderDetails;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.databinding.ViewOrderDetailsSimpleElementBinding;
import tech.quabelia.core.network.entity.app.Option;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsAdapter extends RecyclerView.Adapter {
	/**
	 * The list is kept as given, not copied, so the row count follows the list's current size.
	 */
	private final List<Option> items;

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// RecyclerView calls this untyped overload; the cast holds because onCreateViewHolder only
		// returns OrderDetailsViewHolder.
		onBindViewHolder((OrderDetailsViewHolder) holder, position);
	}

	@Override
	public OrderDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// attachToRoot is false because RecyclerView adds the row view itself.
		ViewOrderDetailsSimpleElementBinding binding = ViewOrderDetailsSimpleElementBinding.inflate(ContextExtensionsKt.getInflater(parent), parent, false);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(parent.inflater, parent, false)");
		return new OrderDetailsViewHolder(binding);
	}

	public OrderDetailsAdapter(List<Option> items) {
		Intrinsics.checkNotNullParameter(items, "items");
		this.items = items;
	}

	public void onBindViewHolder(OrderDetailsViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// Only the final position gets true: with three options, positions 0 and 1 get false and
		// position 2 gets true.
		holder.setData(items.get(position), position == items.size() - 1);
	}
}
