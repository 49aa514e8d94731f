/*
 * Payload of an order-cancel socket message: the order id, an optional cancel reason id and text,
 * and an optional position, each under a snake_case JSON key.
 */
package tech.quabelia.shared.entity.ws

import com.google.gson.annotations.SerializedName
import tech.quabelia.shared.entity.tracking.TrackingLocation

data class OrderCancelData(
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("cancel_reason_id")
    val cancelId:  Int?,
    @SerializedName("cancel_reason_message")
    val cancelMessage: String?,
    @SerializedName("position")
    val location: TrackingLocation?
)
