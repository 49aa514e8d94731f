/*
 * Renders one day's transactions as rows of icon, title, time and amount in the given currency.
 * Binding goes through setup, which delegates the icon and title to helpers keyed on the
 * transaction type and writes the time and amount itself. The injected formatter must be set by
 * the init block before the first bind. Two fixed type strings pick both the fallback title and
 * the placeholder icon, so those helpers must stay in step.
 */
package tech.quabelia.core.app.modules.driver.transactions

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import tech.quabelia.core.R
import tech.quabelia.core.app.components.entities.DateFormat
import tech.quabelia.core.app.components.extension.format
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.load
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.util.DateFormatter
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.databinding.ElementTransactionBinding
import tech.quabelia.core.network.entity.app.Currency
import tech.quabelia.core.network.entity.app.Transaction

class TransactionsDayAdapter(private val items: ArrayList<Transaction>,
                             private val currency: Currency) :
    RecyclerView.Adapter<TransactionsDayAdapter.ViewHolder>() {

    init {
        DependencyInjection.coreComponent.inject(this)
    }

    lateinit var dateFormatter: DateFormatter

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the final row gets isLast true and hides its separator; with three items, positions
        // 0 and 1 show it and position 2 does not.
        holder.setup(items[position], position == items.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(ElementTransactionBinding.inflate(parent.inflater, parent, false))

    inner class ViewHolder(private val binding: ElementTransactionBinding) : RecyclerView.ViewHolder(binding.root) {
        // Matched against the transaction type in both setupTitle and setupIcon; any other type
        // falls to the else branches.
        private val cashIn = "deposit"
        private val cashOut = "withdraw"

        fun setup(transaction: Transaction, isLast: Boolean): ElementTransactionBinding {
            // The amount text is the formatted amount, then a space, then the currency's short
            // name.
            val amount = "${transaction.amount.format(2)} ${currency.shortName}"
            val transactionDate = dateFormatter.format(transaction.createdAt, DateFormat.FORMAT_HOURS_MINUTES, isUTC = false)
            setupIcon(transaction)
            setupTitle(transaction)
            binding.subtitle.text = transactionDate
            binding.amount.text = amount
            binding.separator.visibility = if (!isLast) View.VISIBLE else View.GONE
            return binding
        }

        private fun setupTitle(transaction: Transaction): AppCompatTextView {
            val title = binding.title
            var titleText = transaction.title
            // Fall back to a title derived from the transaction type
            if (titleText.isBlank()) {
                // A blank title is replaced: the two known types map to localized strings, and any
                // other type is shown as its raw value.
                titleText = when (transaction.type) {
                    cashIn -> title.context.string(R.string.driver_wallet_wallet_cash_in)
                    cashOut -> title.context.string(R.string.driver_wallet_wallet_cash_out)
                    else -> transaction.type
                }
            }
            title.text = titleText
            return title
        }

        private fun setupIcon(transaction: Transaction) {
            val placeholder = when (transaction.type) {
                cashIn -> R.drawable.ic_cashin
                cashOut -> R.drawable.ic_cashout
                else -> R.drawable.ic_money
            }
            // The placeholder chosen by type goes to load together with the icon source, so an
            // unknown type gets the generic money drawable.
            binding.icon.load(transaction.lightIcon, placeholder, asCircle = false)
        }
    }
}
