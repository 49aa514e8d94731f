/*
 * Holds the payload for one route-point action on an order, with an optional position, under JSON
 * keys that differ from the property names.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName

import tech.quabelia.core.network.entity.tracking.TrackingLocation

data class RoutePointData(
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("point_id") val pointId: Long,
    @SerializedName("type") val action: RoutePointAction,
    @SerializedName("position") val location: TrackingLocation?,
)
