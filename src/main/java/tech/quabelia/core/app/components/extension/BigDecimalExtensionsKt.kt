package tech.quabelia.core.app.components.extension;

import java.math.BigDecimal;
import java.math.RoundingMode;

import unnamed.Intrinsics;

public final class BigDecimalExtensionsKt {
    /**
     * Rounds to two decimal places, with halves going away from zero. For example, 2.345 → 2.35,
     * 2.344 → 2.34 and -2.345 → -2.35.
     */
    public static final BigDecimal pricingFormat(final BigDecimal bigDecimal) {
        Intrinsics.checkNotNullParameter(bigDecimal, "<this>");
        BigDecimal scale = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        Intrinsics.checkNotNullExpressionValue(scale, "pricingFormat");
        return scale;
    }
}
