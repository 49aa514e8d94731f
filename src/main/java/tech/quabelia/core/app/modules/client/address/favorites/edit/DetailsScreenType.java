/*
 * Two modes for the address details screen: saving a new address or editing one.
 */
package tech.quabelia.core.app.modules.client.address.favorites.edit;

public enum DetailsScreenType {
    SAVE, EDIT
}
