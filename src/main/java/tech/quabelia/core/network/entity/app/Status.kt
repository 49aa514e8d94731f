/*
 * Pairs an OrderStatus identifier with its display name, read by Gson from the JSON keys id and
 * name.
 */
package tech.quabelia.core.network.entity.app

import tech.quabelia.core.network.entity.ws.client.OrderStatus
import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("id") val id: OrderStatus,
    @SerializedName("name") val name: String,
)
