/*
 * Builds the JSON text for an order-cancel socket event. serialize wraps its arguments in
 * OrderCancelData, pairs it with the event name from the given WsEvent, and writes both through
 * one shared Gson.
 */
package tech.quabelia.shared.entity.ws

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import tech.quabelia.shared.entity.tracking.TrackingLocation

data class OrderCancelWsEvent(
    @SerializedName("event")
    private val event: String,
    @SerializedName("data")
    val orderCancelData: OrderCancelData
) {
    companion object {
        private val gson = Gson()

        fun serialize(
            wsEvent: WsEvent,
            orderId: Long,
            cancelId: Int?,
            cancelMessage: String?,
            location: TrackingLocation?
        ): String {
            val orderCancelData = OrderCancelData(
                orderId = orderId,
                cancelId = cancelId,
                cancelMessage = cancelMessage,
                location = location
            )
            // A default Gson leaves out null properties, so a null cancelId, cancelMessage or
            // location drops its key from data.
            return gson.toJson(OrderCancelWsEvent(wsEvent.event, orderCancelData))
        }
    }
}
