package tech.quabelia.core.network.entity.app

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A car class the driver works in; the ids are the ones UpdateUserSettingsRequest sends as
 * "classes".
 */
data class DriverCarClass(
    @SerializedName("id") val id: Int
) : Serializable
