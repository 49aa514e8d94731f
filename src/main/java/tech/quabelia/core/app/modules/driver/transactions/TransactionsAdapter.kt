/*
 * Shows a list of days, each row holding its date and a nested list of that day's transactions,
 * all in one currency given at construction. The init block injects the date formatter before any
 * row is bound, and each row formats its date with it. Every bound row builds a fresh
 * TransactionsDayAdapter for its nested recycler and passes the shared currency down.
 */
package tech.quabelia.core.app.modules.driver.transactions

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tech.quabelia.core.app.components.entities.DateFormat
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.util.DateFormatter
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.databinding.ElementTransactionDayBinding
import tech.quabelia.core.network.entity.app.Currency
import tech.quabelia.core.network.entity.app.TransactionDay

class TransactionsAdapter(private val items: ArrayList<TransactionDay>,
                          private val currency: Currency) :
    RecyclerView.Adapter<TransactionsAdapter.ViewHolder>() {

    init {
        DependencyInjection.coreComponent.inject(this)
    }

    /**
     * Filled by the injection call in the init block; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dateFormatter: DateFormatter

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setup(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(ElementTransactionDayBinding.inflate(parent.inflater, parent, false))

    inner class ViewHolder(private val binding: ElementTransactionDayBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setup(transactionDay: TransactionDay): ElementTransactionDayBinding = binding.apply {
            date.text = dateFormatter.format(transactionDay.date, DateFormat.FORMAT_RATING, DateFormat.FORMAT_SERVER_DATE)
            // An empty day shows only the placeholder text and hides the nested list, while a day
            // with transactions does the reverse.
            noTransactionsText.visibility = if (transactionDay.transactions.isEmpty()) View.VISIBLE else View.GONE
            transactionsRecycler.adapter = TransactionsDayAdapter(transactionDay.transactions, currency)
            transactionsRecycler.visibility = if (transactionDay.transactions.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
