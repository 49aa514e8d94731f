/*
 * Describes one estimated price range for a car class, with the plain and discounted minimum and
 * maximum, the currency and the promo that applied, read from JSON by Gson.
 */
package tech.quabelia.shared.entity.ws.client.wsEvents.costEstimate

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import tech.quabelia.shared.entity.app.Currency
import tech.quabelia.shared.entity.promo.Promo

/**
 * currency has no SerializedName, so Gson matches the JSON key by the field name currency.
 */
data class EstimatedPrice(
    @SerializedName("min_price")
    val minPrice: BigDecimal,
    @SerializedName("max_price")
    val maxPrice: BigDecimal,
    @SerializedName("car_class_id")
    val carClassId: Int,
    val currency: Currency,
    @SerializedName("discounted_min_price")
    val minPriceDiscount: BigDecimal,
    @SerializedName("discounted_max_price")
    val maxPriceDiscount: BigDecimal,
    @SerializedName("promocode")
    val promoCode: Promo?,
)
