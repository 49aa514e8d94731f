/*
 * Request body naming one AuthRole, which Gson serializes under the JSON key role.
 */
package tech.quabelia.core.network.entity.auth.request

import com.google.gson.annotations.SerializedName

import tech.quabelia.core.network.entity.auth.AuthRole

data class SwitchRoleRequest(
    @SerializedName("role")
    val role: AuthRole
)
