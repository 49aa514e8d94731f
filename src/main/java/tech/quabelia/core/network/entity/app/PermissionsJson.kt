/*
 * Gson model of a JSON object whose "permissions" field holds StatusPermission entries.
 */
package tech.quabelia.core.network.entity.app

import com.google.gson.annotations.SerializedName

data class PermissionsJson(
    @SerializedName("permissions") val permissions: ArrayList<StatusPermission>
)
