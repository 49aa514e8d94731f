/*
 * Declares an empty final class with no fields or methods.
 */
package tech.quabelia.core.app.modules.driver.wallet;

public final class WalletContractKt {
}
