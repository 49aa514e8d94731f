/*
 * Declares an empty class with no fields or methods.
 */
package tech.quabelia.core.app.modules.client.settings.wishes;

public final class WishesContractKt {
}
