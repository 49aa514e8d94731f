/*
 * Payload of a declined review, naming only the order.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName

data class ReviewDriverDeny(
    @SerializedName("order_id") val orderId: Long
)
