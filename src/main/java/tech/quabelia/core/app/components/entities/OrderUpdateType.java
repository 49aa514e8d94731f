/*
 * Names four kinds of order update as plain constants that carry no data.
 */
package tech.quabelia.core.app.components.entities;

public enum OrderUpdateType {
    NORMAL_UPDATE,
    PAYMENT_CHANGED,
    ROUTE_CHANGED,
    OPTIONS_CHANGED
}
