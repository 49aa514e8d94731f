package tech.quabelia.core.app.components.extension;

import android.content.res.Resources;

import java.util.Locale;

import tech.quabelia.core.app.components.entities.MeasureUnit;

import unnamed.MathKt;
import unnamed.Intrinsics;
import unnamed.StringFormatHelper;
import unnamed.StringConcatHelper;
import unnamed.Function2;

public final class NumberExtensionsKt {
    public static final String format(double value, final int digits) {
        // Builds "%.<digits>f". For example, (3.14159, 2) gives "3.14".
        return StringFormatHelper.formatArgs(new Object[] { value }, 1, StringConcatHelper.concat("%.", digits, "f"), "format(this, *args)");
    }

    public static final String format(float value, final int digits) {
        return StringFormatHelper.formatArgs(new Object[] { value }, 1, StringConcatHelper.concat("%.", digits, "f"), "format(this, *args)");
    }

    public static final int getDp(final int value) {
        // dp to px using the system display density, not a context's. The +0.5 rounds halves up:
        // at density 2.75, 10 → 27.5 → 28.
        return (int)(value * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static final int getPx(final int value) {
        // px to dp with the same rounding: at density 2.75, 28 → 10.18 → 10.
        return (int)(value / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Distances at or above 9950 show as whole km (12345 → "12"). From 500 up to that, one decimal
     * km (1234 → "1.2"). From 100 to under 500, metres rounded to the nearest 10 (234 → "230").
     * Anything lower, including negative values and NaN, shows as whole metres. The decimal
     * separator follows the default locale.
     */
    public static final void toDistance(final float distance, final Function2 result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (distance >= 9950.0f) {
            result.invoke(StringFormatHelper.formatArgsLocale(new Object[] { distance / 1000 }, 1, Locale.getDefault(), "%.0f", "format(locale, format, *args)"), MeasureUnit.KILOMETER);
        }
        else if (distance < 9950.0f && distance >= 500.0f) {
            result.invoke(StringFormatHelper.formatArgsLocale(new Object[] { distance / 1000 }, 1, Locale.getDefault(), "%.1f", "format(locale, format, *args)"), MeasureUnit.KILOMETER);
        }
        else if (distance < 500.0f && distance >= 100.0f) {
            // 495 rounds up to "500" METER, while exactly 500 shows as "0.5" KILOMETER.
            final int rounded = MathKt.roundToInt(distance / 10.0f) * 10;
            result.invoke(StringFormatHelper.formatArgsLocale(new Object[] { rounded }, 1, Locale.getDefault(), "%d", "format(locale, format, *args)"), MeasureUnit.METER);
        }
        else {
            result.invoke(StringFormatHelper.formatArgsLocale(new Object[] { distance }, 1, Locale.getDefault(), "%.0f", "format(locale, format, *args)"), MeasureUnit.METER);
        }
    }

    /**
     * Expects min ≤ max. The min check runs first, so if min > max, any value up to min returns
     * min.
     */
    public static final int clamp(int value, final int min, final int max) {
        if (value <= min) {
            value = min;
        } else if (value >= max) {
            value = max;
        }
        return value;
    }
}
