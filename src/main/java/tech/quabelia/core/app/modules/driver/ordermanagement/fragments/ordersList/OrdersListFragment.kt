/*
 * A bottom sheet lists the driver's available orders and shows rating, activity and earnings above
 * them. The presenter pushes data through the View callbacks, and the fragment hands order events
 * to OrdersListAdapter. The adapter reports the current order count back through its constructor
 * lambda, which updates the button text, the counter and the empty state. The presenter is bound
 * in onViewCreated and again on every onResume, and unbound in onPause. Driver stats and currency
 * reach the presenter from the arguments written by newInstance.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.ordersList

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.getGreeting
import tech.quabelia.core.app.components.extension.put
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.modules.driver.ordermanagement.base.BaseBottomSheetFragment
import tech.quabelia.core.network.entity.app.Currency
import tech.quabelia.core.network.entity.auth.DriverOrdersPosition
import tech.quabelia.core.network.entity.ws.client.DriverStats
import tech.quabelia.core.network.entity.ws.client.Order
import java.util.Locale

class OrdersListFragment: BaseBottomSheetFragment<OrdersListContract.View, OrdersListContract.Presenter>(),
    OrdersListContract.View {

    private val layoutRes = R.layout.fragment_orders_list
    override val presenter = OrdersListPresenter()
    private val bindingDelegate = OrdersListFragmentBindingDelegate(this)
    /**
     * The binding is created lazily from requireView() by the delegate and dropped when the view
     * lifecycle is destroyed, so it may only be read while the fragment has a view.
     */
    private val binding get() = bindingDelegate.value

    /**
     * The callback returns early unless the fragment is attached and resumed, so that no count
     * update touches the binding while the fragment is paused or detached. For a count of 3, the
     * button reads "<title> 3", the list is shown and the empty placeholder is gone. For 0, the
     * list is gone and the placeholder is shown.
     */
    private val ordersListAdapter = OrdersListAdapter ({ ordersCount: Int -> if (isDetached || !isResumed) return@OrdersListAdapter
        // число заказов обновилось, апдейтим ui
        binding.button.text = "${string(R.string.order_management_orders_list_title)} $ordersCount"
        binding.ordersCount.text = "$ordersCount"
        binding.ordersRecyclerView.visibility = if (ordersCount != 0) View.VISIBLE else View.GONE
        binding.noOrders.visibility = if (ordersCount != 0) View.GONE else View.VISIBLE
    })

    // сетап адаптера списка заказов
    private fun setupOrdersListAdapter() = with(binding.ordersRecyclerView) {
        // With no item animator, adapter updates redraw rows directly instead of animating them.
        itemAnimator = null
        adapter = ordersListAdapter
    }

    // установка заголовка с подставновкой имени водителя
    override fun setupUserGreeting(username: String) { binding.title.text = getGreeting(username) }

    // установка позиции заказов
    override fun setupOrdersPosition(ordersPosition: DriverOrdersPosition) {
        ordersListAdapter.setOrdersPosition(ordersPosition)
    }

    // установка значений рейтинга и активности
    @SuppressLint("SetTextI18n")
    override fun setupRatingAndActivity(rating: Double, activity: Int) {
        with(binding) {
            // The rating is shown with two decimals and the device locale's separator, so 4.876
            // becomes "4.88".
            driverStats.ratingValue.text = String.format(Locale.getDefault(), "%.2f", rating)
            driverStats.activityValue.text = activity.toString()
        }
    }

    // установка итоговой стоимости заказов
    override fun setupEarnings(earnings: Double, currency: Currency) {
        // Earnings of 1234.5 are shown as "1234.50" followed by the currency's shortName.
        binding.driverStats.ridesValue.text = String.format(Locale.getDefault(), "%.2f %s", earnings, currency.shortName)
    }

    override val layout: Int get() = layoutRes

    @SuppressLint("ClickableViewAccessibility")
    override fun initUI() {
        setupOrdersListAdapter()
        // рассчитываем высоту боттом шита по контенту
        calculateViewHeight(binding.content)
    }

    // заполняем список заказов
    override fun onGetOrders(orders: List<Order>) { ordersListAdapter.setOrders(orders) }
    // передаем новый заказ в адаптер
    override fun updateOrder(order: Order) { ordersListAdapter.newOrder(order) }
    // убираем отозванный заказ
    override fun removeOrder(order: Order) { ordersListAdapter.orderRevoked(order) }
    // заказ успешно принят водителем
    override fun orderClaimSuccess(order: Order) { ordersListAdapter.orderClaimSuccess(order) }
    // в принятии заказа отказано
    override fun orderClaimDenied(order: Order) { ordersListAdapter.orderClaimDeclined(order) }
    // остановить все таймеры для заказов
    override fun stopAllTimers() { ordersListAdapter.stopAllTimers() }

    /**
     * Rebinding and requesting orders on every resume refreshes the list after the fragment comes
     * back from a pause.
     */
    override fun onResume() {
        super.onResume()
        presenter.bindView(this)
        // запрашиваем список заказов
        presenter.getOrders()
    }

    /**
     * The presenter is unbound before super.onPause, so it stops reaching this view while the
     * fragment is paused.
     */
    override fun onPause() {
        presenter.unbindView()
        super.onPause()
    }

    // анимация появления деталей заказа и исчезновения списка заказов и т.п.
    override fun setViewAlpha(alpha: Float) {
        with(binding) {
            // Alpha is the share of the details view that is revealed. At 0.3, content is at 0.7
            // and details at 0.3. At 1, content is hidden and only details remain.
            content.alpha = 1 - alpha
            details.alpha = alpha
            // The side that is fully faded is hidden, so it takes no touch.
            content.isInvisible = alpha == 1f
            details.isInvisible = alpha == 0f
            // This listener is set again on every alpha change and keeps the alpha from that call.
            // A tap collapses the sheet only when details are fully shown, and asks the presenter
            // to expand it otherwise.
            titleExpanded.clickWithDebounce {
                if (alpha == 1f) {
                    // сворачиваем
                    collapseBottomSheet()
                } else {
                    // разворачиваем
                    presenter.expandBottomSheet()
                }
            }
        }
    }



    // инициализация фрагмента
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // получаем статистику водителя из сохраненных аргументов
        val driverStats: DriverStats? = arguments?.let {
            // API 33 and newer use the typed getSerializable overload, while older versions cast
            // the result of the deprecated overload. The value is null when there are no arguments
            // or no entry under the key.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(DRIVER_STATS, DriverStats::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(DRIVER_STATS) as DriverStats?
            }
        }

        // получаем валюту водителя из сохраненных аргументов
        val currency: Currency? = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(CURRENCY, Currency::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(CURRENCY) as Currency?
            }
        }

        // привязываем вью к презентеру
        presenter.bindView(this)
        // передаем статистику и валюту из сохраненных аргументов в презентер
        presenter.setupData(driverStats, currency)

        // These handlers are set once per view. The handler on titleExpanded is set separately in
        // setViewAlpha.
        with(binding) {
            // стартовое прикрепление клика к кнопкам раскрытия/сворачивания листа заказов
            button.clickWithDebounce { presenter.expandBottomSheet() }
            topBar.clickWithDebounce { collapseBottomSheet() }
        }
    }

    companion object {
        private const val DRIVER_STATS = "driverStats"
        private const val CURRENCY = "currency"

        /**
         * Null stats or currency are stored as they are and later reach presenter.setupData as
         * null.
         */
        fun newInstance(driverStats: DriverStats?, currency: Currency?): OrdersListFragment {
            val args = Bundle()
                .put(DRIVER_STATS, driverStats)
                .put(CURRENCY, currency)
            return OrdersListFragment().apply { arguments = args }
        }
    }
}
