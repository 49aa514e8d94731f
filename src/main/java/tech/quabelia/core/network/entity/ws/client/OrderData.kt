/*
 * This is the payload OrderWsEvent nests under "data": the order id is written as "order_id" and
 * the location as "position".
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName

import tech.quabelia.core.network.entity.tracking.TrackingLocation

internal data class OrderData(
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("position")
    val location: TrackingLocation?,
)
