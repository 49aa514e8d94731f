/*
 * Models an order with its route, parties, pricing and cancellation data, parsed from a message
 * string by the companion's shared gson instance. The constructor fields come from the message.
 * The body fields are local state set after parsing: getOrder fills createdTime and ttl, and may
 * fill performance, from the wrapping DistributionOrder. Equality and hashing use only id, so two
 * snapshots of one order compare equal even when status or route differ.
 */
package tech.quabelia.shared.entity.ws

import java.math.BigDecimal

import tech.quabelia.shared.entity.app.Business
import tech.quabelia.shared.entity.app.Car
import tech.quabelia.shared.entity.app.Currency
import tech.quabelia.shared.entity.app.Option
import tech.quabelia.shared.entity.app.OrderCancelReason
import tech.quabelia.shared.entity.app.Region
import tech.quabelia.shared.entity.app.Status
import tech.quabelia.shared.entity.promo.Promo
import tech.quabelia.shared.entity.tracking.TrackingLocation

import unnamed.ez3
import unnamed.uz3

data class Order(
    @uz3("id") val id: Long,
    @uz3("unique_id") val uuid: String,
    @uz3("region") val region: Region,
    @uz3("status") val status: Status,
    @uz3("route_point_index") val routePointIndex: Long,
    @uz3("route_points") var routePoints: List<RoutePoint>,
    @uz3("client") val client: ClientUser?,
    @uz3("options") val options: ArrayList<Option>?,
    @uz3("car_class") val carClass: CarClass,
    @uz3("payment_type") val paymentType: PaymentType,
    @uz3("is_user_followed") val isUserFollowed: Boolean,
    @uz3("cancel_reason") val cancelReason: CancelReason?,
    @uz3("estimate") val estimate: BigDecimal?,
    @uz3("can_cancel") val canCancel: Boolean,
    @uz3("order_cancel_reasons") val orderCancelReasons: ArrayList<OrderCancelReason>,
    @uz3("comment") val comment: String?,
    @uz3("position") val trackingPosition: TrackingLocation?,
    @uz3("events") val events: ArrayList<EventOrder>,
    @uz3("driver") val driver: DriverUser,
    @uz3("car") var car: Car,
    @uz3("shift_id") var shiftId: Long?,
    @uz3("currency") var _currency: Currency?,
    @uz3("estimated_pick_up_time") val pickupTimeEstimate: String?,
    @uz3("estimated_pick_up_time_left") val pickupTimeLeft: Int?,
    @uz3("promocode") val promoCode: Promo?,
    @uz3("calculation") val calculatedPrice: Cost?,
    @uz3("performance_prediction") var performance: Performance?,
    @uz3("business_account") var businessAccount: Business?
) {
    /**
     * These body fields start at zero or false and are left out of the generated toString; copy
     * resets them to these defaults.
     */
    var pickupDistance = 0f
    var routeDistance = 0f
    var createdTime = 0L
    var ttl = 0L
    var pickupTime = 0
    var routeTime = 0
    var isForcedOrPersonal = false

    companion object {
        private val gson = ez3()

        /**
         * Parses a bare order, so createdTime and ttl stay zero, unlike in getOrder.
         */
        fun get(message: String): Order {
            return gson.e(message, Order::class.java)
        }

        // Unwraps the order from a distribution message and stamps it with its receive time and ttl
        fun getOrder(message: String): Order {
            val o = gson.e(message, DistributionOrder::class.java)

            val order = o.order

            // Stamps the local receipt time in milliseconds, not a server time.
            order.createdTime = System.currentTimeMillis()
            order.ttl = o.ttl

            // Keeps any performance already in the inner order when the wrapper has none.
            if (o.performance != null) {
                order.performance = o.performance
            }

            return order
        }
    }

    /**
     * Compares only class and id, matching hashCode, so two orders with id 5 but different status
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Order

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Falls back to Currency.defaultCurrency when the message carried no currency, so this
     * property is never null.
     */
    val currency: Currency
        get() = _currency ?: Currency.defaultCurrency
}
