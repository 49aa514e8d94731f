/*
 * Maps one order event from JSON: its id, OrderStatus type and raw created_at string.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName

data class EventOrder(
    @SerializedName("id")
    val id: Long,
    @SerializedName("type")
    val type: OrderStatus,
    @SerializedName("created_at")
    val created_at: String
)
