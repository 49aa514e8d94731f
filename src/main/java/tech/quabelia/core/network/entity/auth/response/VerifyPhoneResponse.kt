/*
 * Gson maps a phone verification reply into a message, the next step, whether a password is set,
 * and a nullable new-account flag.
 */
package tech.quabelia.core.network.entity.auth.response

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.auth.NextStep

data class VerifyPhoneResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("next_step")
    val nextStep: NextStep,
    @SerializedName("has_password")
    val hasPassword: Boolean,
    @SerializedName("new_account")
    val newAccount: Boolean?
)
