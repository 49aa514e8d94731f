/*
 * Builds the JSON text for an order socket event whose data holds only an order id and an optional
 * position. The event name comes from the WsEvent passed to serialize.
 */
package tech.quabelia.shared.entity.ws

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import tech.quabelia.shared.entity.tracking.TrackingLocation

data class OrderWsEvent(
    @SerializedName("event")
    private val event: String,
    @SerializedName("data")
    val orderData: OrderData
) {

    companion object {
        private val gson = Gson()

        fun serialize(wsEvent: WsEvent, orderId: Long, location: TrackingLocation?): String {
            val orderData = OrderData(orderId = orderId, location = location)
            // With a default Gson, a null location leaves the position key out.
            return gson.toJson(OrderWsEvent(wsEvent.event, orderData))
        }
    }
}
