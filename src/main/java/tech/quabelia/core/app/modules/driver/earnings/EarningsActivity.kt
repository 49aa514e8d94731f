/*
 * Shows a driver's earnings one week at a time: a list of days, the week's total and ride count,
 * and controls to move between weeks. The presenter is bound in onResume and unbound in onPause.
 * Each resume asks it for the current week again, so returning to the screen starts from that
 * week. The presenter then drives the screen through the view methods for loading, the date range,
 * the day list, the weekly totals and which directions are allowed.
 */
package tech.quabelia.core.app.modules.driver.earnings

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.quantityRides
import tech.quabelia.core.databinding.ActivityEarningsBinding
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.entity.app.Currency
import tech.quabelia.core.network.entity.app.Earnings

class EarningsActivity :
    BaseActivity<EarningsContract.View, EarningsContract.Presenter>(), EarningsContract.View {

    companion object {
        fun start(context: AppCompatActivity) {
            context.startActivity(Intent(context, EarningsActivity::class.java))
        }
    }

    override val layout: Int = R.layout.activity_earnings

    override val presenter = EarningsPresenter()

    private val binding by EarningsBindingLazy(this)
    private val adapter: EarningsAdapter = EarningsAdapter()

    override fun initUI() {
        binding.apply {
            backArrow.clickWithDebounce {
                finish()
            }

            nextWeek.clickWithDebounce {
                presenter.goNext()
            }

            previousWeek.clickWithDebounce {
                presenter.goPrevious()
            }

            // Two controls lead to the previous week, and setCanGoPrevious enables or dims both
            // together.
            previousWeekButton.clickWithDebounce {
                presenter.goPrevious()
            }

            // With no item animator, replacing a week's items shows no change animations.
            daysRecyclerView.itemAnimator = null
            daysRecyclerView.adapter = adapter
            loadingRetryOverlay.applyCustomBackgroundColor(android.R.color.transparent)
            loadingRetryOverlay.setOnRetryClickEvent {
                presenter.getData()
            }
        }
    }

    override fun onPause() {
        presenter.unbindView()
        super.onPause()
    }

    override fun onResume() {
        presenter.bindView(this)
        presenter.getCurrentWeek()
        super.onResume()
    }

    override fun setLoading(loading: Boolean) {
        binding.apply {
            if (loading) {
                loadingRetryOverlay.showLoadingOverlay()
            } else {
                loadingRetryOverlay.hide()
            }
            daysRecyclerView.visibility = if (loading) View.GONE else View.VISIBLE
            previousWeekButton.visibility = if (loading) View.GONE else View.VISIBLE

            // INVISIBLE rather than GONE keeps the totals' space while they load, whereas the list
            // and the previous-week button collapse.
            weekTotal.visibility = if (loading) View.INVISIBLE else View.VISIBLE
            weekRides.visibility = if (loading) View.INVISIBLE else View.VISIBLE
            // Loading disables both directions and finishing enables both, so any limit, such as
            // having no next week, must be applied after setLoading(false).
            setCanGoNext(!loading)
            setCanGoPrevious(!loading)
        }
    }

    override fun setCurrentWeek(date: String) {
        binding.dateRange.text = date
    }

    override fun setData(items: ArrayList<Earnings>, currency: Currency) {
        adapter.setItemsAndCurrency(items, currency)
    }

    override fun setWeekData(totalAmount: Double, currency: Currency, totalRides: Int, totalText: String) {
        binding.apply {
            // Uses two decimals in the default locale. For example, 1234.5 with a short name of
            // EUR gives 1234.50 EUR.
            weekTotal.text = String.format("%.2f %s", totalAmount, currency.shortName)
            weekRides.text = quantityRides(totalRides, totalText)
        }
    }

    override fun setCanGoPrevious(value: Boolean) {
        binding.apply {
            previousWeek.isEnabled = value
            // Disabled controls are drawn at half opacity.
            previousWeek.alpha = if (value) 1f else 0.5f
            previousWeekButton.isEnabled = value
            previousWeekButton.alpha = if (value) 1f else 0.5f
        }
    }

    override fun setCanGoNext(value: Boolean) {
        binding.apply {
            nextWeek.isEnabled = value
            nextWeek.alpha = if (value) 1f else 0.5f
        }
    }
}
