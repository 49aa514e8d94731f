/*
 * Holds the message string Gson maps from a password reset reply.
 */
package tech.quabelia.core.network.entity.auth.response

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponse(
    @SerializedName("message")
    val message: String,
)
