/*
 * Serializes an order event: serialize builds OrderData from the id and location, tags it with the
 * event string and returns Gson's JSON.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import tech.quabelia.core.network.entity.tracking.TrackingLocation

internal data class OrderWsEvent(
    @SerializedName("event")
    private val event: String,
    @SerializedName("data")
    val orderData: OrderData,
) {
    companion object {
        private val gson = Gson()

        fun serialize(wsEvent: WsEvent, orderId: Long, location: TrackingLocation?): String {
            val data = OrderData(orderId, location)
            return OrderWsEvent(wsEvent.event, data).run {
                // A null location is left out because the default Gson skips nulls.
                gson.toJson(this)
            }
        }
    }
}
