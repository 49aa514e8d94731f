/*
 * Carries a single order id, written under the "order_id" key.
 */
package tech.quabelia.shared.entity.ws.client.wsEvents.location

import com.google.gson.annotations.SerializedName

data class ShareLocationData(
    @SerializedName("order_id")
    val orderId: Long
)
