/*
 * Price range for one car class in a cost estimate reply, read by Gson from one entry of the data
 * array.
 */
package tech.quabelia.core.network.entity.ws.client.wsEvents.costEstimate

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

import tech.quabelia.core.network.entity.app.Currency
import tech.quabelia.core.network.entity.promo.Promo

data class EstimatedPrice(
    @SerializedName("min_price") val minPrice: BigDecimal,
    @SerializedName("max_price") val maxPrice: BigDecimal,
    @SerializedName("car_class_id") val carClassId: Int,
    val currency: Currency,
    @SerializedName("discounted_max_price") val maxPriceDiscount: BigDecimal?,
    @SerializedName("promocode") val promoCode: Promo?,
)
