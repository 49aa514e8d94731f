/*
 * Holds an order awaiting review, with its rating reasons, client, driver, car, endorsements and
 * route points. Properties map to JSON keys through SerializedName, and the companion builds an
 * instance from a raw JSON message.
 */
package tech.quabelia.shared.entity.ws

import java.io.Serializable

import tech.quabelia.shared.entity.app.Car
import tech.quabelia.shared.entity.app.Endorsement

import unnamed.Gson
import unnamed.SerializedName

data class ReviewOrder(
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("rating_reasons") val reasons: ReviewReasons,
    @SerializedName("client") var client: ClientUser?,
    @SerializedName("endorsements") val endorsements: ArrayList<Endorsement>?,
    @SerializedName("car") val car: Car?,
    @SerializedName("driver") val driver: DriverUser?,
    @SerializedName("route_points") val routePoints: ArrayList<RoutePoint>?
) : Serializable {

    companion object {
        /**
         * A single Gson instance lives in the companion and is reused by every call to get.
         */
        private val gson = Gson()
        fun get(message: String): ReviewOrder = gson.fromJson(message, ReviewOrder::class.java)
    }
}
