/*
 * Shows review reasons as a checkable list and reports the whole selection to its owner after
 * every tap. Each row's tap handler flips that reason's selected flag, redraws every row so the
 * check mark and background follow the flag, then scans the full list for selected ids and whether
 * any needs a comment. The selection lives in the passed-in items list itself, so the adapter and
 * the caller share that state.
 */
package tech.quabelia.core.app.modules.common.rating.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.drawable
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.databinding.ElementDriverImproveBinding
import tech.quabelia.core.network.entity.ws.client.ReviewReason

class DriverImprovementsAdapter(val items: ArrayList<ReviewReason>,
                        val onItemClick: (ArrayList<Int>, Boolean) -> (Unit))
    : RecyclerView.Adapter<DriverImprovementsAdapter.ViewHolder>() {

    init {
        // Clears any selection left on the shared ReviewReason objects, so the first report after
        // a tap only counts choices made in this adapter.
        items.forEach { it.selected = false }
    }

    inner class ViewHolder(private val binding: ElementDriverImproveBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs on every bind and replaces the click listener each time, so the handler always acts
         * on the item now shown in this row.
         */
        fun setData(item: ReviewReason, isLast : Boolean):ElementDriverImproveBinding {
            return with(binding){

                image.setBackgroundResource(if (item.selected) R.drawable.bg_rectangle_accent
                else R.drawable.bg_rectangle_outline_border)
                image.setImageDrawable(if (item.selected)
                    itemView.context.drawable(R.drawable.ic_check_resized_16px)
                else null
                )
                root.clickWithDebounce {
                    item.selected = !item.selected
                    // Redraws all rows rather than one, which also refreshes every other row's
                    // check mark from its flag.
                    notifyDataSetChanged()
                    checkSelectedItems()
                }

                reason.text = item.name

                // INVISIBLE rather than GONE keeps the last row the same height as the others.
                separator.visibility = if(isLast) View.INVISIBLE else View.VISIBLE

                this
            }
        }


        /**
         * Reports ids in list order, and requiredComment is true if any selected reason has
         * commentRequired. For example, ids 3 (selected, no comment needed) and 7 (selected,
         * comment needed) give ([3, 7], true); with nothing selected it reports ([], false).
         */
        private fun checkSelectedItems() {
            var requiredComment = false
            val selectedItems = ArrayList<Int>()
            items.forEach {
                if (it.selected){
                    selectedItems.add(it.id)
                    if(it.commentRequired){
                        requiredComment = true
                    }
                }
            }
            onItemClick.invoke(selectedItems, requiredComment)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverImprovementsAdapter.ViewHolder {
        val binding = ElementDriverImproveBinding
            .inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(items[position], position == items.size - 1)
    }
}
