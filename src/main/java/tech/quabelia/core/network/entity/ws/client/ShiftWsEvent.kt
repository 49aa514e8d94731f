/*
 * Builds a JSON message that carries only the given WsEvent's event name under the key event,
 * using a shared Gson.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ShiftWsEvent(
    @SerializedName("event") private val event: String
) {
    companion object {
        private val gson = Gson()

        fun serialize(wsEvent: WsEvent): String {
            val event = ShiftWsEvent(event = wsEvent.event)
            return gson.toJson(event)
        }
    }
}
