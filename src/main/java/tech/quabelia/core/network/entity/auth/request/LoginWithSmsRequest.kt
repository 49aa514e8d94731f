/*
 * Request body for SMS-code login. The referralCode property goes out under the JSON key refid and
 * is non-null.
 */
package tech.quabelia.core.network.entity.auth.request

import com.google.gson.annotations.SerializedName

data class LoginWithSmsRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("refid")
    val referralCode: String
)
