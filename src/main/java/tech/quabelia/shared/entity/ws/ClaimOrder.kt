/*
 * Builds the JSON text of a claim-order message, made of an event name and a data part that
 * carries the order id and an optional location.
 */
package tech.quabelia.shared.entity.ws

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import tech.quabelia.shared.entity.tracking.TrackingLocation

data class ClaimOrder(
    @SerializedName("event")
    private val event: String,
    @SerializedName("data")
    val orderData: OrderData
) {
    companion object {
        private val gson = Gson()

        /**
         * The location may be null; it is passed to OrderData unchanged.
         */
        fun serialize(wsEvent: WsEvent, orderUid: Long, trackingLocation: TrackingLocation?): String {
            val order = ClaimOrder(wsEvent.event, OrderData(orderUid, trackingLocation))
            return gson.toJson(order)
        }
    }
}
