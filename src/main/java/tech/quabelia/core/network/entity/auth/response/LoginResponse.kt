/*
 * Gson reads a login reply's access_token field into this token.
 */
package tech.quabelia.core.network.entity.auth.response

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("access_token")
    val accessToken: String,
)
