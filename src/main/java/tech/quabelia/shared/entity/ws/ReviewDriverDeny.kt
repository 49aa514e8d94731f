/*
 * Payload of the rating-deny event, naming only the declined order.
 */
package tech.quabelia.shared.entity.ws

import com.google.gson.annotations.SerializedName

data class ReviewDriverDeny(
    @SerializedName("order_id")
    val orderId: Long
)
