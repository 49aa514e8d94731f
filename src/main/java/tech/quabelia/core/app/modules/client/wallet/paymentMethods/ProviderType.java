/*
 * Pairs each provider constant with a lowercase string identifier, exposed through getType.
 */
package tech.quabelia.core.app.modules.client.wallet.paymentMethods;

public enum ProviderType {

    STRIPE("stripe"),
    FONDY("fondy");

    /**
     * Fixed per constant at construction and never reassigned.
     */
    private final String type;

    ProviderType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
