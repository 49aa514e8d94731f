/*
 * Carries one action on a route point of an order, with an optional tracked position, mapped to
 * JSON keys through SerializedName.
 */
package tech.quabelia.shared.entity.ws

import tech.quabelia.shared.entity.tracking.TrackingLocation

import unnamed.SerializedName

data class RoutePointData(
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("point_id") val pointId: Long,
    @SerializedName("type") val action: RoutePointAction,
    @SerializedName("position") val location: TrackingLocation?
)
