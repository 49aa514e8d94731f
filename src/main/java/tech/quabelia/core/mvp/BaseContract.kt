/*
 * Defines the MVP pair: the View methods a screen offers for errors and the cancel-order popup,
 * and the Presenter's binding and error surface. The popup methods and closeView default to empty
 * bodies, so only screens that use them override them.
 */
package tech.quabelia.core.mvp

import androidx.annotation.StringRes

import java.util.ArrayList

import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.app.OrderCancelReason
import tech.quabelia.core.network.entity.ws.client.Performance
import tech.quabelia.core.network.eventBus.Event

interface BaseContract {
    interface View {
        fun showError(@StringRes error: Int)
        fun showError(error: String)
        fun showErrorWithCode(error: String, code: Int)
        fun showErrorWithRetry(@StringRes error: Int, action: () -> Unit)
        fun showErrorWithRetry(error: String, action: () -> Unit)
        fun showCancelOrderPopup(
            orderId: Long,
            cancelReasons: ArrayList<OrderCancelReason>,
            performance: Performance? = null
        ) { }

        fun dismissCancelOrderPopup() { }

        fun onCancelOrderError(message: String) { }

        fun closeView() { }
    }

    /**
     * bindView and unbindView bracket a presenter's use of its view, and the base activity and
     * fragment call only unbindView.
     */
    interface Presenter<V : View> {
        fun bindView(view: V)
        fun unbindView()

        fun showErrorWithRetry(error: ApiError, action: () -> Unit)

        val showError: (ApiError) -> Unit

        /** Bus listeners that BasePresenter subscribes; presenters override them to react. */
        val onEventReceived: (Event) -> Unit
        val networkEventReceived: (Event) -> Unit
    }
}
