/*
 * Builds the outgoing route-point socket message: serialize wraps the ids, action and location in
 * RoutePointData, pairs it with the given WsEvent's event name, and returns Gson's JSON under the
 * keys event and data.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import tech.quabelia.core.network.entity.tracking.TrackingLocation

data class RoutePointWsEvent(
    @SerializedName("event") private val event: String,
    @SerializedName("data") val routePointData: RoutePointData,
) {
    companion object {
        private val gson = Gson()

        fun serialize(
            wsEvent: WsEvent,
            orderId: Long,
            pointId: Long,
            action: RoutePointAction,
            location: TrackingLocation?,
        ): String {
            val routePointData = RoutePointData(
                orderId = orderId,
                pointId = pointId,
                action = action,
                location = location,
            )

            val event = RoutePointWsEvent(
                event = wsEvent.event,
                routePointData = routePointData,
            )
            // Default Gson omits null fields, so a null location leaves position out of the
            // output.
            return gson.toJson(event)
        }
    }
}
