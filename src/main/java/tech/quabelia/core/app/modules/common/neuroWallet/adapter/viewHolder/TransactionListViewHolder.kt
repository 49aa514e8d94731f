/*
 * Fills one transaction row with its label, a description built from the formatted creation date
 * and the platform name, and an amount with a sign and colour. getAmountInfo picks the colour
 * resource and the sign from the item's type and passes them to a callback, which setup uses to
 * style the amount text. setup returns the same item it was given.
 */
package tech.quabelia.core.app.modules.common.neuroWallet.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.color
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.util.DateFormatter
import tech.quabelia.core.databinding.ItemTransactionListBinding
import tech.quabelia.core.network.entity.neuro.TransactionListItem

class TransactionListViewHolder(
    internal val binding: ItemTransactionListBinding,
    private val dateFormatter: DateFormatter
) : RecyclerView.ViewHolder(binding.root) {

    private fun getAmountInfo(item: TransactionListItem, onAmountInfo: (color: Int, sign: String) -> Unit) {
        // Only a type exactly equal to "earn" gets "+" in the accent colour; any other type value
        // falls through to "-".
        if (item.type == "earn") {
            onAmountInfo(R.color.accent, "+")
        } else {
            onAmountInfo(R.color.onSurfaceStrong, "-")
        }
    }

    fun setup(transaction: TransactionListItem): TransactionListItem {
        with(binding) {
            transactionLabel.text = transaction.label
            // Every "/" in the formatted date is replaced by the core_date_at string, then " @ "
            // and the platform name are appended.
            transactionDescription.text = dateFormatter.formatNeuroDate(transaction.createdAt)
                .replace("/", binding.root.context.string(R.string.core_date_at)) + " @ " + transaction.platformName

            getAmountInfo(transaction) { colorRes, sign ->
                transactionAmount.text = sign + transaction.amount
                // colorRes is a resource id, so it is resolved to an actual colour through the
                // context before it is applied.
                transactionAmount.setTextColor(root.context.color(colorRes))
            }
        }

        return transaction
    }
}
