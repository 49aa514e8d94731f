/*
 * Gson maps one wallet operation from JSON, turning its nested "platforms" array into Platform
 * objects.
 */
package tech.quabelia.core.network.entity.neuro

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * All fields are nullable, so a missing "platforms" key gives null rather than an empty list.
 */
data class WalletOperationItem(
    @SerializedName(value = "type")
    val type: String?,
    @SerializedName(value = "label")
    val label: String?,
    @SerializedName(value = "details")
    val details: String?,
    @SerializedName(value = "identifier")
    val identifier: String?,
    @SerializedName(value = "platforms")
    val platforms: ArrayList<Platform>?
)
