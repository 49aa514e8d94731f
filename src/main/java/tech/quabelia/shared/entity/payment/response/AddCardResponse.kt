/*
 * Holds the "next_action" value Gson reads from the add-card reply.
 */
package tech.quabelia.shared.entity.payment.response

import com.google.gson.annotations.SerializedName

data class AddCardResponse(
    @SerializedName("next_action")
    val nextAction: String
)
