/*
 * Builds the JSON text of an order-creation socket message as one object with an "event" key and a
 * "data" key.
 */
package tech.quabelia.core.network.entity.ws.client.wsEvents.createOrder

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.ws.client.WsEvent

data class CreateOrderWsEvent(
    @SerializedName("event")
    private val event: String,
    @SerializedName("data")
    val createOrderData: CreateOrderData
) {
    companion object {
        private val gson = Gson()

        fun serialize(wsEvent: WsEvent, data: CreateOrderData): String {
            // The event name comes from wsEvent.event, so the caller picks the event.
            return gson.toJson(CreateOrderWsEvent(wsEvent.event, data))
        }
    }
}
