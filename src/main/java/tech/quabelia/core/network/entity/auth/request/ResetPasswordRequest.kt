/*
 * Request body carrying only the phone number, sent by Gson under the key phone.
 */
package tech.quabelia.core.network.entity.auth.request

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("phone")
    val phone: String
)
