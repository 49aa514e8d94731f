/*
 * Carries cancel data for Gson: the order id, an optional reason id or free-text reason, and an
 * optional position.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName

import tech.quabelia.core.network.entity.tracking.TrackingLocation

data class OrderCancelData(
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("cancel_reason_id")
    val cancelId: Int?,
    @SerializedName("cancel_reason_message")
    val cancelMessage: String?,
    @SerializedName("position")
    val location: TrackingLocation?
)
