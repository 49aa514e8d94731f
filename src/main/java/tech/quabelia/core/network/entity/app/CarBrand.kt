/*
 * Holds a brand's id and name from JSON, and is Serializable like the Car that embeds it.
 */
package tech.quabelia.core.network.entity.app

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CarBrand(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String
) : Serializable
