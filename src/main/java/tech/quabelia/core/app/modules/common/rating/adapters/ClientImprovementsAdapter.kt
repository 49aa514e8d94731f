/*
 * Shows review reasons as toggles and reports the ids of the selected reasons, together with
 * whether any selected reason requires a comment. The selected flags are reset to false in init.
 * setData mirrors the flag on the button and hides the separator on the last row. A tap flips the
 * flag, redraws every row with notifyDataSetChanged, and then calls checkSelectedItems to send the
 * new selection to onItemClick.
 */
package tech.quabelia.core.app.modules.common.rating.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.databinding.ElementClientImproveBinding
import tech.quabelia.core.network.entity.ws.client.ReviewReason

class ClientImprovementsAdapter(
    private val items: ArrayList<ReviewReason>,
    val onItemClick: (reasonIds: ArrayList<Int>, isCommentNeeded: Boolean) -> Unit
) : RecyclerView.Adapter<ClientImprovementsAdapter.ImprovementViewHolder>() {

    init {
        items.forEach { it.selected = false }
    }

    inner class ImprovementViewHolder(
        private val binding: ElementClientImproveBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun setData(item: ReviewReason, isLastItem: Boolean)
                : ElementClientImproveBinding {
            with(binding) {
                selectedButton.isSelected = item.selected
                reasonLabel.text = item.name
                // isInvisible keeps the separator's space, so the last row has the same height as
                // the others.
                separator.isInvisible = isLastItem

                root.clickWithDebounce {
                    item.selected = !item.selected
                    notifyDataSetChanged()

                    checkSelectedItems()
                }
            }

            return binding
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImprovementViewHolder {
        val binding = ElementClientImproveBinding.inflate(parent.inflater, parent, false)
        return ImprovementViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ImprovementViewHolder, position: Int) {
        // Only the final position, items.size - 1, counts as the last item.
        holder.setData(items[position], position == items.size - 1)
    }

    internal fun checkSelectedItems() {
        // This is set as a side effect inside filter. If reason A is selected and requires a
        // comment and reason B is selected, the result is [A, B] with true; after A is deselected,
        // it is [B] with false.
        var isCommentNeeded = false
        val reasonIds = items
            .filter { reasonItem ->
                if (reasonItem.selected && reasonItem.commentRequired)
                    isCommentNeeded = true

                reasonItem.selected
            }
            .map { reasonItem -> reasonItem.id }
            .toCollection(ArrayList())

        onItemClick(reasonIds, isCommentNeeded)
    }
}
