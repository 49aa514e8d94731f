package tech.quabelia.core.network.entity.promo.response

import tech.quabelia.core.network.entity.app.Currency
import tech.quabelia.core.network.entity.promo.Promo
import com.google.gson.annotations.SerializedName

/**
 * _currency is nullable so a reply without currency still parses; callers read currency.
 */
data class PromoResponse(
    @SerializedName("promocode")
    var promoCode: Promo,
    @SerializedName("currency")
    val _currency: Currency?
) {
    // Falls back to the default currency when the response carries none
    val currency: Currency
        get() = _currency ?: Currency.defaultCurrency
}
