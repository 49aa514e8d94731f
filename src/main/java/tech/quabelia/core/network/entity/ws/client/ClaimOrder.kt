/*
 * Builds the JSON text of a websocket message that pairs an event name with an order id and an
 * optional location.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.tracking.TrackingLocation

internal data class ClaimOrder(
    @SerializedName("event") private val event: String,
    @SerializedName("data") val orderData: OrderData
) {
    companion object {
        private val gson = Gson()

        /**
         * The event string comes from wsEvent.event, and the location, even when null, is passed
         * into OrderData as given.
         */
        fun serialize(wsEvent: WsEvent, orderId: Long, location: TrackingLocation?): String {
            val data = OrderData(orderId, location)
            return gson.toJson(ClaimOrder(wsEvent.event, data))
        }
    }
}
