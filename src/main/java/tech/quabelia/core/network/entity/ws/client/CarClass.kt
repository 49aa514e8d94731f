/*
 * Gson model for a car class with its texts, icons and seat count, plus mutable price-estimate,
 * currency and selection state.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName

data class CarClass(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("light_icon") val lightIcon: String,
    @SerializedName("short_description") val shortDescription: String,
    @SerializedName("seats_nb") val seatsNumber: Int
) {
    /**
     * Properties declared in the body are left out of the data class's equals, hashCode and copy.
     */
    var currency: String? = null
    var priceEstimate: Float? = null
    var priceEstimateDiscounted: Float? = null
    var selected = false
}
