/*
 * Holds TIMEOUT as 5000. The private constructor leaves INSTANCE as the only object.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.entities;

public final class OrderConstants {
    public static final OrderConstants INSTANCE = new OrderConstants();
    public static final long TIMEOUT = 5000L;

    private OrderConstants() {
    }
}
