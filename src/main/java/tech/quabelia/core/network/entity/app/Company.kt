package tech.quabelia.core.network.entity.app

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * regionId selects the metadata region of a driver who belongs to the company.
 */
data class Company(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("region_id") val regionId: Long?
) : Serializable
