/*
 * Wraps a CreateOrderData in an envelope that pairs it with an event name and turns the pair into
 * a JSON string through one Gson instance shared by every call.
 */
package tech.quabelia.shared.entity.ws.client.wsEvents.createOrder

import tech.quabelia.shared.entity.ws.WsEvent

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class CreateOrderWsEvent(
    @SerializedName("event")
    private val event: String,

    @SerializedName("data")
    val createOrderData: CreateOrderData
) {
    companion object {
        private val gson: Gson = Gson();

        /**
         * The JSON has the form {"event": wsEvent.event, "data": {...}}.
         */
        fun serialize(wsEvent: WsEvent, data: CreateOrderData): String {
            val event = CreateOrderWsEvent(wsEvent.event, data)
            return gson.toJson(event)
        }
    }
}
