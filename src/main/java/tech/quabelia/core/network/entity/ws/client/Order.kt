/*
 * Represents an order decoded from JSON with Gson, where each constructor property reads the key
 * named in its SerializedName annotation. The companion parses either a bare order or a
 * distribution wrapper. Only the wrapper path sets createdTime and ttl, which updateTtl then
 * counts down in milliseconds. Equality rests on id alone, so any two copies with the same id
 * count as the same order.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

import tech.quabelia.core.network.entity.app.Business
import tech.quabelia.core.network.entity.app.Car
import tech.quabelia.core.network.entity.app.Currency
import tech.quabelia.core.network.entity.app.Option
import tech.quabelia.core.network.entity.app.OrderCancelReason
import tech.quabelia.core.network.entity.app.Region
import tech.quabelia.core.network.entity.app.Status
import tech.quabelia.core.network.entity.promo.Promo
import tech.quabelia.core.network.entity.tracking.TrackingLocation

data class Order(
    @SerializedName("id")
    val id: Long,
    @SerializedName("unique_id")
    val uuid: String,
    @SerializedName("region")
    val region: Region,
    @SerializedName("status")
    val status: Status,
    @SerializedName("route_point_index")
    val routePointIndex: Long,
    @SerializedName("route_points")
    var routePoints: List<RoutePoint>,
    @SerializedName("client")
    val client: ClientUser?,
    @SerializedName("options")
    val options: ArrayList<Option>?,
    @SerializedName("car_class")
    val carClass: CarClass,
    @SerializedName("payment_type")
    val paymentType: PaymentType,
    @SerializedName("is_user_followed")
    val isUserFollowed: Boolean,
    @SerializedName("cancel_reason")
    val cancelReason: CancelReason?,
    @SerializedName("estimate")
    val estimate: BigDecimal?,
    @SerializedName("discounted_estimate")
    val discountedEstimate: BigDecimal?,
    @SerializedName("can_cancel")
    val canCancel: Boolean,
    @SerializedName("order_cancel_reasons")
    val orderCancelReasons: ArrayList<OrderCancelReason>,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("position")
    val trackingPosition: TrackingLocation?,
    @SerializedName("events")
    val events: ArrayList<EventOrder>,
    @SerializedName("driver")
    val driver: DriverUser,
    @SerializedName("car")
    var car: Car,
    @SerializedName("shift_id")
    var shiftId: Long?,
    @SerializedName("currency")
    var _currency: Currency?,
    @SerializedName("estimated_pick_up_time")
    val pickupTimeEstimate: String?,
    @SerializedName("estimated_pick_up_time_left")
    val pickupTimeLeft: Int?,
    @SerializedName("promocode")
    val promoCode: Promo?,
    @SerializedName("calculation")
    val calculatedPrice: Cost?,
    @SerializedName("performance_prediction")
    var performance: Performance?,
    @SerializedName("business_account")
    var businessAccount: Business?,
    @SerializedName("has_surcharge")
    var surcharge: Boolean
) {
    // Returns Currency.defaultCurrency whenever _currency is null, for example when the JSON had
    // no currency key, so callers never get a null currency.
    val currency: Currency
        get() = _currency ?: Currency.defaultCurrency

    // Gson builds this class without running its constructor, so these body fields start at JVM
    // defaults (null, 0, false), not at their initializers; the values written here match those
    // defaults anyway.
    var pickupDistance: Float? = null
    var pickupTime: Int = 0
    var routeDistance: Float = 0.toFloat()
    var routeTime: Int = 0

    // The point the countdown runs from; getOrder sets it to the moment the message is parsed.
    var createdTime: Long = 0
    // Remaining lifetime in milliseconds, copied from the distribution wrapper; only updateTtl
    // lowers it, and never below 0.
    var ttl: Long = 0

    var isForcedOrPersonal: Boolean = false

    // Subtracts the time since createdTime (then moves createdTime to now, so the next call counts
    // only the time since this one) and clamps at zero. For example, ttl 30000 after 12000 ms
    // leaves 18000, and after 40000 ms gives 0.
    fun updateTtl(): Long {
        val now = System.currentTimeMillis()
        ttl -= (now - createdTime)
        createdTime = now
        if (ttl <= 0) ttl = 0

        return ttl
    }

    // Compares by id only and ignores every other field, so a newer snapshot of an order with a
    // changed status equals the older one; hashCode below matches this, which keeps sets and map
    // keys consistent.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) {
            return false
        }

        other as Order
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    // Lists only the constructor properties; client-side fields such as ttl, createdTime and the
    // pickup and route figures are left out.
    override fun toString(): String {
        return "Order(id=$id, " +
                "uuid=$uuid, " +
                "region=$region, " +
                "status=$status, " +
                "routePointIndex=$routePointIndex, " +
                "routePoints=$routePoints, " +
                "client=$client, " +
                "options=$options, " +
                "carClass=$carClass, " +
                "paymentType=$paymentType, " +
                "isUserFollowed=$isUserFollowed, " +
                "cancelReason=$cancelReason, " +
                "estimate=$estimate, " +
                "discountedEstimate=$discountedEstimate, " +
                "canCancel=$canCancel, " +
                "orderCancelReasons=$orderCancelReasons, " +
                "comment=$comment, " +
                "trackingPosition=$trackingPosition, " +
                "events=$events, " +
                "driver=$driver, " +
                "car=$car, " +
                "shiftId=$shiftId, " +
                "_currency=$_currency, " +
                "pickupTimeEstimate=$pickupTimeEstimate, " +
                "pickupTimeLeft=$pickupTimeLeft, " +
                "promoCode=$promoCode, " +
                "calculatedPrice=$calculatedPrice, " +
                "performance=$performance, " +
                "businessAccount=$businessAccount, " +
                "surcharge=$surcharge)"
    }

    companion object {
        /**
         * Both parsers share this one Gson instance, which can be reused across calls.
         */
        private val gson = Gson()

        /**
         * Parses the message as a bare order, so createdTime and ttl stay 0: on the first
         * updateTtl, 0 minus the whole epoch time clamps to 0.
         */
        fun get(message: String): Order {
            return gson.fromJson(message, Order::class.java)
        }

        /**
         * Parses a wrapper holding the order, its ttl and an optional performance, then stamps
         * createdTime with the current time so the countdown starts when the message arrives. The
         * wrapper's performance replaces the order's own performance_prediction only when it is
         * present; otherwise the order keeps what its JSON held.
         */
        fun getOrder(message: String): Order {
            val distributionOrder = gson.fromJson(message, DistributionOrder::class.java)
            val order = distributionOrder.order
            order.createdTime = System.currentTimeMillis()
            order.ttl = distributionOrder.ttl

            if (distributionOrder.performance != null) {
                order.performance = distributionOrder.performance
            }

            return order
        }
    }
}
