/*
 * Three kinds of address in an order: pickup, stop, dropoff.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.entities;

public enum AddressType {
    PICKUP,
    STOP,
    DROPOFF
}
