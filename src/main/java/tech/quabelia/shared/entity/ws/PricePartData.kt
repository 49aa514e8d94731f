/*
 * Holds one line item of PriceInformation.parts as Gson reads it; its JSON keys are capitalized,
 * unlike the parent's snake_case keys.
 */
package tech.quabelia.shared.entity.ws

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class PricePartData(
    @SerializedName("Title")
    val title: String,
    @SerializedName("Subtitle")
    val subtitle: String?,
    @SerializedName("Type")
    val type: Int,
    @SerializedName("Quantity")
    val quantity: Double,
    @SerializedName("PricePerQuantity")
    val pricePerQuantity: Double,
    @SerializedName("Total")
    val total: Double
) : Serializable
