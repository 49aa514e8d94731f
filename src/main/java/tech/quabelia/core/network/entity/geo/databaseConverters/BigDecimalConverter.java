package tech.quabelia.core.network.entity.geo.databaseConverters;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BigDecimalConverter {
    public final String fromBigDecimal(BigDecimal bigDecimal) {
        String plain;
        if (bigDecimal != null) {
            plain = bigDecimal.toPlainString();
        } else {
            plain = null;
        }
        return plain == null ? "" : plain;
    }

    public final BigDecimal toBigDecimal(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            BigDecimal zero = BigDecimal.valueOf(0.0);
            Intrinsics.checkNotNullExpressionValue(zero, "valueOf(0.0)");
            return zero;
        }
        Intrinsics.checkNotNullParameter(str, "<this>");
        BigDecimal bigDecimal = null;
        try {
            bigDecimal = StringsKt.toBigDecimalOrNull(str);
        } catch (NumberFormatException e) {
        }
        if (bigDecimal == null) {
            bigDecimal = BigDecimal.valueOf(0.0);
            Intrinsics.checkNotNullExpressionValue(bigDecimal, "valueOf(0.0)");
        }
        return bigDecimal;
    }
}
