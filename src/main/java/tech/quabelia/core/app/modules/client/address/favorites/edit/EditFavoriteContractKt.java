/*
 * Empty final class with no fields or methods.
 */
package tech.quabelia.core.app.modules.client.address.favorites.edit;

public final class EditFavoriteContractKt {
}
