/*
 * Singleton holding one integer constant, DRIVER_PRICE_CHEAT, set to 4023.
 */
package tech.quabelia.core.network.entity.ws.client;

public final class WsErrorCode {
    public static final int DRIVER_PRICE_CHEAT = 4023;
    public static final WsErrorCode INSTANCE = new WsErrorCode();

    private WsErrorCode() {
    }
}
