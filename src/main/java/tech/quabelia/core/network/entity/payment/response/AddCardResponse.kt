/*
 * Gson fills both nullable strings, so a reply without "next_action" or "url" leaves that field
 * null.
 */
package tech.quabelia.core.network.entity.payment.response

import com.google.gson.annotations.SerializedName

data class AddCardResponse(
    @SerializedName("next_action")
    val nextAction: String?,
    @SerializedName("url")
    val url: String?
)
