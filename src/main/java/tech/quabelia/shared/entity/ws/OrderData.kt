/*
 * Payload for order socket events: the order id and an optional position.
 */
package tech.quabelia.shared.entity.ws

import com.google.gson.annotations.SerializedName
import tech.quabelia.shared.entity.tracking.TrackingLocation

data class OrderData(
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("position")
    val location: TrackingLocation?
)
