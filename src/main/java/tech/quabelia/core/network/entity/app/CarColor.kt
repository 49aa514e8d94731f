/*
 * Holds one car color as Gson reads it from the JSON keys id, name and color.
 */
package tech.quabelia.core.network.entity.app

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CarColor(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("color") val color: String,
): Serializable
