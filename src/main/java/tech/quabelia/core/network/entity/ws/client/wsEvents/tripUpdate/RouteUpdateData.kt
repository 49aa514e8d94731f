/*
 * Payload of a route update: an id and its route points, which Gson writes under the "id" and
 * "route_points" keys.
 */
package tech.quabelia.core.network.entity.ws.client.wsEvents.tripUpdate

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.ws.client.RoutePoint

data class RouteUpdateData(
        @SerializedName("id") val id: Long,
        @SerializedName("route_points") val routePoints: ArrayList<RoutePoint>
)
