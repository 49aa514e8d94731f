/*
 * Empty holder class in the marketingView package, with no members.
 */
package tech.quabelia.core.app.modules.client.marketingView;

public final class MarketingViewContractKt {
}
