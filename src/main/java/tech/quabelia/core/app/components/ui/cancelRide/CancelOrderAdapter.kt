/*
 * Shows the cancel reasons as a single-choice list. Tapping a row clears every item's selected
 * flag, marks the tapped item and redraws the whole list, then passes that item to onItemClick.
 * The selection lives on the OrderCancelReason objects themselves, so the caller's list is changed
 * as well.
 */
package tech.quabelia.core.app.components.ui.cancelRide

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.drawable
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.databinding.ElementCancelReasonBinding
import tech.quabelia.core.network.entity.app.OrderCancelReason

/**
 * items is kept as given, so the selection flags this adapter writes are set on the caller's
 * objects.
 */
class CancelOrderAdapter(
    val items: List<OrderCancelReason>,
    val onItemClick: (OrderCancelReason) -> Unit
) : RecyclerView.Adapter<CancelOrderAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ElementCancelReasonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(item: OrderCancelReason, lastItem: Boolean): ElementCancelReasonBinding {

            with(binding) {
                // The checkbox look comes only from item.selected, so a rebind after any selection
                // change draws the right state.
                image.setBackgroundResource(if (item.selected) R.drawable.checkbox_selected else R.drawable.checkbox_unselected)
                image.setImageDrawable(
                    if (item.selected)
                        itemView.context.drawable(R.drawable.ic_check_resized_16px)
                    else
                        null
                )

                // The listener is set again on every bind and captures the item for this position,
                // so a recycled row reports its current item.
                root.clickWithDebounce {
                    deselectAllItems()

                    item.selected = true
                    // A full refresh is needed because the row that was checked before may sit
                    // anywhere and must lose its check.
                    notifyDataSetChanged()

                    onItemClick(item)
                }

                reason.text = item.name

                // INVISIBLE rather than GONE keeps the separator's space on the last row.
                separator.visibility = if (lastItem) View.INVISIBLE else View.VISIBLE


                return binding
            }
        }
    }


    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // For example, with 3 items only position 2 counts as the last one.
        holder.setData(items[position], position == items.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ElementCancelReasonBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }


    // ---------- PRIVATE METHODS ----------


    private fun deselectAllItems() {
        for (item in items) {
            item.selected = false
        }
    }
}
