/*
 * Describes one line item of a price, read by Gson from capitalized JSON keys such as "Title" and
 * "Total", unlike the snake_case keys PriceInformation uses.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PricePartData(
    @SerializedName("Title") val title: String,
    @SerializedName("Subtitle") val subtitle: String?,
    @SerializedName("Type") val type: Int,
    @SerializedName("Quantity") val quantity: Double,
    @SerializedName("PricePerQuantity") val pricePerQuantity: Double,
    @SerializedName("Total") val total: Double
) : Serializable
