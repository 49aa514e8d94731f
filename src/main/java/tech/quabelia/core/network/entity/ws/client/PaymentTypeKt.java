/*
 * Holds a single constant, NO_CARD_ID, whose value is -1.
 */
package tech.quabelia.core.network.entity.ws.client;

public final class PaymentTypeKt {
    public static final int NO_CARD_ID = -1;
}
