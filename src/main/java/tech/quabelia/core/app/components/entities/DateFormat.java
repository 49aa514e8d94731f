/*
 * Binds each constant to one fixed date-time pattern string, which getFormat returns unchanged.
 */
package tech.quabelia.core.app.components.entities;

import androidx.annotation.NonNull;

public enum DateFormat {
    /**
     * The quoted 'T' is literal text. FORMAT_SERVER_RENT adds six fraction digits and a literal
     * 'Z', and FORMAT_SERVER_RENT_HISTORY puts a space where the T is.
     */
    FORMAT_SERVER("yyyy-MM-dd'T'HH:mm:ss"),
    FORMAT_SERVER_RENT("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"),
    FORMAT_SERVER_RENT_HISTORY("yyyy-MM-dd HH:mm:ss"),
    FORMAT_SERVER_DATE("yyyy-MM-dd"),
    FORMAT_HISTORY("EEEE, d MMMM, HH:mm"),
    FORMAT_RATING("EEEE, d MMMM"),
    FORMAT_HOURS_MINUTES("HH:mm"),
    FORMAT_MONTH_YEAR("MM / yy"),
    FORMAT_EARNINGS("d MMM"),
    FORMAT_RENT_PICKER("d MMM | HH:mm"),
    FORMAT_RENT_DETAILS("d MMM, HH:mm"),
    FORMAT_DAY_MONTH("dd MMM"),
    FORMAT_RENT_PERIOD("dd MMM, HH:mm"),
    FORMAT_NEURO_TRANSACTION("dd MMM yyyy / HH:mm");

    private final String format;

    DateFormat(@NonNull String format) {
        this.format = format;
    }

    @NonNull
    public final String getFormat() {
        return this.format;
    }
}
