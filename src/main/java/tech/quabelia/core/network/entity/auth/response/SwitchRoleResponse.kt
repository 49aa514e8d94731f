/*
 * Gson maps a role switch reply into a success flag and an access token.
 */
package tech.quabelia.core.network.entity.auth.response

import com.google.gson.annotations.SerializedName

data class SwitchRoleResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("access_token")
    val accessToken: String
)
