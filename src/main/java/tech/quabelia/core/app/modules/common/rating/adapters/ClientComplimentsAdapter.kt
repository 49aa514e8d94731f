/*
 * Shows endorsements as toggleable items and reports the ids of every selected one after each tap.
 * Selection state lives in each Endorsement's selected flag, which is cleared when the adapter is
 * built. The view holder reads this flag to show or hide the selection marker and to pick the text
 * colour. A tap flips the flag on the bound item, restyles only that row through updateData, and
 * then calls checkSelectedItems, which sends the selected ids to onItemClick.
 */
package tech.quabelia.core.app.modules.common.rating.adapters

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.color
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.load
import tech.quabelia.core.databinding.ElementClientComplimentBinding
import tech.quabelia.core.network.entity.app.Endorsement

class ClientComplimentsAdapter(
    private val items: ArrayList<Endorsement>,
    val onItemClick: (complimentIds: ArrayList<Int>) -> Unit
) : RecyclerView.Adapter<ClientComplimentsAdapter.ComplimentViewHolder>() {

    init {
        // This clears the flag on the caller's own Endorsement objects, so any selection made
        // earlier on them is lost.
        items.forEach { it.selected = false }
    }

    inner class ComplimentViewHolder(
        private val binding: ElementClientComplimentBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        /**
         * While the item is selected, the marker is shown and the text uses the strong colour.
         * Otherwise the marker is set to GONE, so it takes no space, and the text uses the medium
         * colour.
         */
        @SuppressLint("SetTextI18n")
        internal fun updateData(complimentItem: Endorsement)
                : ElementClientComplimentBinding {
            with(binding) {
                complimentSelection.visibility = if (complimentItem.selected) View.VISIBLE else View.GONE
                if (complimentItem.selected) {
                    complimentDescription.setTextColor(context.color(R.color.onSurfaceStrong))
                } else {
                    complimentDescription.setTextColor(context.color(R.color.onSurfaceMedium))
                }
            }

            return binding
        }

        @SuppressLint("SetTextI18n")
        fun setData(item: Endorsement): ElementClientComplimentBinding {
            with(binding) {
                complimentImage.setComplimentImage(item.icon)
                complimentSelection.visibility = if (item.selected) View.VISIBLE else View.GONE
                if (item.selected) {
                    complimentDescription.setTextColor(context.color(R.color.onSurfaceStrong))
                } else {
                    complimentDescription.setTextColor(context.color(R.color.onSurfaceMedium))
                }

                complimentDescription.text = item.name

                updateData(item)

                // The listener captures the item from this bind, so after the row is rebound a tap
                // toggles the newly bound endorsement. Other rows are not redrawn, which is enough
                // because each tap changes only this item's flag.
                itemView.clickWithDebounce {
                    item.selected = !item.selected

                    updateData(item)
                    checkSelectedItems()
                }
            }

            return binding
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ComplimentViewHolder {
        val binding = ElementClientComplimentBinding.inflate(parent.inflater, parent, false)
        return ComplimentViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ComplimentViewHolder, position: Int) {
        holder.setData(items[position])
    }

    private fun ImageView.setComplimentImage(icon: String) {
        // The bg_circle_border drawable is passed along with the icon url, and skipCache is false.
        this.load(url = icon, R.drawable.bg_circle_border, skipCache = false)
    }

    /**
     * The ids keep list order: with ids 3, 7 and 9 where 7 and 9 are selected, the callback gets
     * [7, 9]. When nothing is selected, an empty list is still sent.
     */
    internal fun checkSelectedItems() {
        val complimentIds = items
            .filter { complimentItem -> complimentItem.selected }
            .map { complimentItem -> complimentItem.id }
            .toCollection(ArrayList())

        onItemClick(complimentIds)
    }
}
