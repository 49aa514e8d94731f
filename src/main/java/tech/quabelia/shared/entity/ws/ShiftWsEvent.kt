/*
 * Writes a shift websocket event as JSON that holds only the event name taken from the given
 * WsEvent, using one shared Gson instance.
 */
package tech.quabelia.shared.entity.ws

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ShiftWsEvent(
    @SerializedName("event")
    private val event: String
) {
    companion object {
        private val gson = Gson()

        fun serialize(wsEvent: WsEvent): String {
            return gson.toJson(ShiftWsEvent(wsEvent.event))
        }
    }
}
