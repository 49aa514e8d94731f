/*
 * Builds a JSON event message whose data holds only an order id, pairing it with the event name
 * taken from the given WsEvent and serializing through a shared Gson instance.
 */
package tech.quabelia.shared.entity.ws.client.wsEvents.location

import tech.quabelia.shared.entity.ws.WsEvent

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ShareClientLocationWsEvent(
    @SerializedName("event")
    private val event: String,

    @SerializedName("data")
    val shareLocationData: ShareLocationData,
) {
    companion object {
        private val gson: Gson = Gson();

        /**
         * The result has the form {"event": ..., "data": {"order_id": orderId}}.
         */
        fun serialize(wsEvent: WsEvent, orderId:Long): String {
            val event = ShareClientLocationWsEvent(wsEvent.event, ShareLocationData(orderId = orderId))
            return gson.toJson(event)
        }
    }
}
