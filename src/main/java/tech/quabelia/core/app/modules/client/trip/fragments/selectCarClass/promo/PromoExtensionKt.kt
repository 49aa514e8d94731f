package tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.promo;

import android.content.Context;

import tech.quabelia.core.R;
import tech.quabelia.core.network.entity.app.Currency;
import tech.quabelia.core.network.entity.promo.Promo;
import tech.quabelia.core.network.entity.promo.response.PromoResponse;

import unnamed.Intrinsics;

public final class PromoExtensionKt {

    /**
     * Short label, e.g. discount 10 as a percentage gives "-10%", and a fixed 50 gives "-50"
     * followed directly by the currency short name. The promo code and its percent flag must be
     * non-null. The currency is read only for fixed discounts.
     */
    public static final String promoSubtitle(PromoResponse promoResponse) {
        Intrinsics.checkNotNullParameter(promoResponse, "promoResponse");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("-");
        stringBuilder.append(promoResponse.getPromoCode().getDiscount());
        stringBuilder.append(promoResponse.getPromoCode().isDiscountPercent() ? "%" : promoResponse.getCurrency().getShortName());
        String string = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder()\n        …Name\n        ).toString()");
        return string;
    }

    public static final String promoSubtitleLong(Context context, PromoResponse promoResponse) {
        Promo promoCode;
        Promo promoCode2;
        Currency currency;
        Intrinsics.checkNotNullParameter(context, "context");
        // The percent branch runs only when the flag is exactly TRUE. A null response, a null
        // promo code, or a null or false flag all fall through to the currency form.
        if ((promoResponse == null || (promoCode = promoResponse.getPromoCode()) == null) ? false : Intrinsics.areEqual(promoCode.isDiscountPercent(), Boolean.TRUE)) {
            // Percentage with a cap: the format gets discount, cap and currency short name, so the
            // currency must be present here.
            if (promoResponse.getPromoCode().getMaxDiscount() != null) {
                return context.getString(R.string.trip_promo_alert_subtitle_max_android, promoResponse.getPromoCode().getDiscount(), promoResponse.getPromoCode().getMaxDiscount(), promoResponse.getCurrency().getShortName());
            }
            return context.getString(R.string.trip_promo_alert_subtitle, promoResponse.getPromoCode().getDiscount());
        }
        // Missing values are passed as null, and Android string formatting renders them as the
        // text "null".
        String string = context.getString(R.string.trip_promo_alert_subtitle_currency, (promoResponse == null || (promoCode2 = promoResponse.getPromoCode()) == null) ? null : promoCode2.getDiscount(), (promoResponse == null || (currency = promoResponse.getCurrency()) == null) ? null : currency.getShortName());
        Intrinsics.checkNotNullExpressionValue(string, "{\n            context.ge…e\n            )\n        }");
        return string;
    }
}
