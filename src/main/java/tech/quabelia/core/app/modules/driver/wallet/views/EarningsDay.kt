/*
 * Renders one day's earnings summary. setData fills the inflated layout with the formatted date,
 * total, trip count, online and booked times, and one row per payment or fee type. Amounts are
 * printed with two decimals and the currency short name, and rows whose amount is zero are hidden.
 * Time values go through the injected DateFormatter's callback, so dateFormatter must be injected
 * before setData runs.
 */
package tech.quabelia.core.app.modules.driver.wallet.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import javax.inject.Inject
import tech.quabelia.core.app.components.entities.DateFormat
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.util.DateFormatter
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.databinding.ViewEarningsDayBinding
import tech.quabelia.core.network.entity.app.Currency
import tech.quabelia.core.network.entity.app.Earnings

class EarningsDay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * Inflated and attached to this view while properties initialize, which happens before the
     * init block runs.
     */
    private val binding = ViewEarningsDayBinding.inflate(context.inflater, this, true)

    init {
        // Editor previews skip injection and leave dateFormatter unset, so calling setData there
        // would throw.
        if (!this.isInEditMode) {
            DependencyInjection.coreComponent.inject(this)
        }
    }

    /**
     * Uses the default locale, so 12.5 with short name "X" gives "12.50 X", with a
     * locale-dependent decimal separator.
     */
    private fun getPriceWithCurrency(price: Double, currency: Currency) =
        "%.2f".format(price) + " " + currency.shortName

    private fun setDate(view: AppCompatTextView, date: Int) {
        // The text is set only when the formatter invokes the callback.
        dateFormatter.getHoursAndMinutesFormatted(date) {
            view.text = it
        }

    }

    private fun setEarningsView(view: EarningsView, value: Double, currency: Currency) {
        // Only an exact 0.0 hides the row; the formatted value is written in either case.
        view.visibility = if(value == 0.0) View.GONE else View.VISIBLE
        view.value = getPriceWithCurrency(value, currency)
    }

    private fun showSeparator(data: Earnings) : Earnings {
        // Hidden only when all five amounts are zero, which matches every row being hidden by
        // setEarningsView.
        binding.summarySeparator.visibility =
            if(data.cash == 0.0
                && data.card == 0.0
                && data.business == 0.0
                && data.serviceFee == 0.0
                && data.partnerFee == 0.0) View.GONE else View.VISIBLE
        return data
    }

    fun setData(earnings: Earnings, currency: Currency) = with(binding) {
        date.text = dateFormatter.format(earnings.startDate, DateFormat.FORMAT_RATING)
        total.text = getPriceWithCurrency(earnings.total, currency)
        totalRides.text = earnings.tripsCount.toString()
        setDate(onlineTime, earnings.onlineTime)
        setDate(bookedTime, earnings.bookedTime)
        setEarningsView(cash, earnings.cash, currency)
        setEarningsView(card, earnings.card, currency)
        setEarningsView(business, earnings.business, currency)
        setEarningsView(serviceFee, earnings.serviceFee, currency)
        setEarningsView(partnerFee, earnings.partnerFee, currency)
        showSeparator(earnings)
        return@with binding
    }
}
