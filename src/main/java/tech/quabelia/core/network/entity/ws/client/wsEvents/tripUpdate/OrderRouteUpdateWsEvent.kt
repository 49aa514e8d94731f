/*
 * Serializes a route update for the websocket: serialize pairs the event name read from a WsEvent
 * with a RouteUpdateData and writes both as JSON under the "event" and "data" keys.
 */
package tech.quabelia.core.network.entity.ws.client.wsEvents.tripUpdate

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.ws.client.WsEvent

data class OrderRouteUpdateWsEvent(
        @SerializedName("event") private val event:String,
        @SerializedName("data") val routeUpdateData: RouteUpdateData
) {
    companion object {
        private val gson = Gson()
        fun serialize(wsEvent: WsEvent, data: RouteUpdateData):String {
            val updatePointsWsEvent = OrderRouteUpdateWsEvent(wsEvent.event, data)
            return gson.toJson(updatePointsWsEvent)
        }
    }
}
