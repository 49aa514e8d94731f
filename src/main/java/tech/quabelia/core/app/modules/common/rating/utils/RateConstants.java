/*
 * Holds the rating keys and NO_RATE, which is zero, behind a private constructor and one shared
 * instance.
 */
package tech.quabelia.core.app.modules.common.rating.utils;

public final class RateConstants {
    public static final int NO_RATE = 0;
    public static final String ORDER_ID = "orderId";
    public static final String RATE = "rate";
    public static final RateConstants INSTANCE = new RateConstants();

    private RateConstants() {}
}
