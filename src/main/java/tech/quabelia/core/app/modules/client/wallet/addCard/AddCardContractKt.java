/*
 * Declares an empty final class in the add card package that has no members.
 */
package tech.quabelia.core.app.modules.client.wallet.addCard;

public final class AddCardContractKt {}
