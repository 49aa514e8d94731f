/*
 * Turns a promo response's discount into display text: a short signed badge string, and a longer
 * sentence built from string resources. The JvmName lets Java call both functions as static
 * methods of PromoExtensionKt, as PromoItem does.
 */
@file:JvmName("PromoExtensionKt")

package tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.promo

import android.content.Context

import tech.quabelia.core.R
import tech.quabelia.core.network.entity.promo.response.PromoResponse

/**
 * Joins a minus sign, the discount's string form, and either "%" or the currency's short name, so
 * a percent discount of 10 gives -10%.
 */
fun PromoResponse.promoSubtitle(): String {
    return StringBuilder()
        .append("-")
        .append(promoCode.discount)
        .append(if (promoCode.isDiscountPercent) "%" else currency.shortName)
        .toString()
}

fun promoSubtitleLong(context: Context, promoResponse: PromoResponse?): String {
    // Only a non-null response whose promo is flagged as percent takes this branch; a null
    // response, a null promo or a null flag all fall through to the currency format.
    if (promoResponse?.promoCode?.isDiscountPercent == true) {
        // A percent discount with a cap uses the format that takes discount, cap and currency;
        // without a cap only the discount is passed.
        if (promoResponse.promoCode.maxDiscount != null) {
            return context.getString(R.string.trip_promo_alert_subtitle_max_android, promoResponse.promoCode.discount, promoResponse.promoCode.maxDiscount, promoResponse.currency.shortName)
        }
        return context.getString(R.string.trip_promo_alert_subtitle, promoResponse.promoCode.discount)
    }
    // For a null response the safe calls pass null for both the discount and the currency.
    return context.getString(R.string.trip_promo_alert_subtitle_currency, promoResponse?.promoCode?.discount, promoResponse?.currency?.shortName)
}
