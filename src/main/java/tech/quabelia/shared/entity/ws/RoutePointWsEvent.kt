/*
 * Builds the JSON text of a route point websocket event. serialize packs the order, route point,
 * action and optional location into RoutePointData, pairs it with the event name and writes both
 * through one shared Gson instance.
 */
package tech.quabelia.shared.entity.ws

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import tech.quabelia.shared.entity.tracking.TrackingLocation

/**
 * Gson reads fields by reflection, so the private event field is still written under "event".
 */
data class RoutePointWsEvent(
    @SerializedName("event")
    private val event: String,

    @SerializedName("data")
    val routePointData: RoutePointData
) {
    companion object {
        private val gson = Gson()

        fun serialize(
            wsEvent: WsEvent,
            orderId: Long,
            routePointId: Long,
            action: RoutePointAction,
            location: TrackingLocation?
        ): String {
            val routePointData = RoutePointData(orderId, routePointId, action, location)
            val routePointWsEvent = RoutePointWsEvent(wsEvent.event, routePointData)
            return gson.toJson(routePointWsEvent)
        }
    }
}
