/*
 * Declares an empty final class with no members in this package.
 */
package tech.quabelia.core.app.modules.common.neuroWallet;

public final class NeuroWalletContractKt {
}
