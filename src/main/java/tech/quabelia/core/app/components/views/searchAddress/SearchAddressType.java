/*
 * Kinds of address search: pickup, destination, delivery, or none.
 */
package tech.quabelia.core.app.components.views.searchAddress;

public enum SearchAddressType {
    PICKUP, DESTINATION, NONE, DELIVERY
}
