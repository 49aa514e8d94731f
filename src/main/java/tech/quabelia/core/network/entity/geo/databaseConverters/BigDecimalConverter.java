/*
 * Stores BigDecimal values as plain decimal strings and reads them back, replacing null, blank or
 * unparseable text with zero so that reads never fail.
 */
package tech.quabelia.core.network.entity.geo.databaseConverters;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BigDecimalConverter {
    /**
     * A null value becomes an empty string; otherwise toPlainString avoids exponent form, so 1E+3
     * is written as "1000".
     */
    public final String fromBigDecimal(BigDecimal bigDecimal) {
        String plain;
        if (bigDecimal != null) {
            plain = bigDecimal.toPlainString();
        } else {
            plain = null;
        }
        return plain == null ? "" : plain;
    }

    /**
     * Null does not survive a round trip: it is written as an empty string and read back as 0.0,
     * the same result as for "abc".
     */
    public final BigDecimal toBigDecimal(String value) {
        if (value == null || StringsKt.isBlank(value)) {
            BigDecimal zero = BigDecimal.valueOf(0.0);
            Intrinsics.checkNotNullExpressionValue(zero, "valueOf(0.0)");
            return zero;
        }
        Intrinsics.checkNotNullParameter(value, "<this>");
        BigDecimal bigDecimal = null;
        try {
            bigDecimal = StringsKt.toBigDecimalOrNull(value);
        } catch (NumberFormatException e) {
        }
        if (bigDecimal == null) {
            bigDecimal = BigDecimal.valueOf(0.0);
            Intrinsics.checkNotNullExpressionValue(bigDecimal, "valueOf(0.0)");
        }
        return bigDecimal;
    }
}
