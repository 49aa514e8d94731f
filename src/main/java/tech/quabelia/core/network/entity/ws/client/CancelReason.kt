/*
 * Gson model for a cancel reason, with a numeric id, an optional name and a message.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName

data class CancelReason(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("message") val message: String
)
