/*
 * Request body for phone verification. forceSms defaults to false, so callers may omit it, and
 * Gson still sends force_sms.
 */
package tech.quabelia.core.network.entity.auth.request

import com.google.gson.annotations.SerializedName

data class VerifyPhoneRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("force_sms")
    val forceSms: Boolean = false
)
