package tech.quabelia.core.network.entity.app

import com.google.gson.annotations.SerializedName

/**
 * status is filled in after the permission is checked, so it starts as not granted.
 */
data class StatusPermission(
    @SerializedName("permission") val permission: String,
    @SerializedName("status") var status: Boolean = false
)
