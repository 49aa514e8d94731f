package tech.quabelia.core.network.entity.app.request

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.app.PermissionsJson
import tech.quabelia.core.network.entity.auth.AuthRole

/**
 * Sent as the JSON body of the app-permission request.
 */
data class PermissionsRequest(
    @SerializedName("role") val role: AuthRole,
    @SerializedName("permissions_json") val permissionsJson: PermissionsJson
)
