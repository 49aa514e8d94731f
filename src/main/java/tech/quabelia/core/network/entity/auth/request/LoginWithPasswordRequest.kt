/*
 * Request body for password login, written by Gson as a JSON object with phone and password keys.
 */
package tech.quabelia.core.network.entity.auth.request

import com.google.gson.annotations.SerializedName

data class LoginWithPasswordRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("password")
    val password: String
)
