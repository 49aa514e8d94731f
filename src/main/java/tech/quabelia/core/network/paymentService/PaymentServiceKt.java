/*
 * Path templates for payment endpoints. Each starts with a v{api_version} segment filled from a
 * path argument, and some add {id} or {currency}; api_version 2 turns CREDIT_CARDS into
 * v2/credit-cards.
 */
package tech.quabelia.core.network.paymentService;

public final class PaymentServiceKt {
    public static final String BUSINESS_ACCOUNTS = "v{api_version}/business-accounts";
    public static final String CREDIT_CARDS = "v{api_version}/credit-cards";
    public static final String DELETE_CARD = "v{api_version}/credit-cards/{id}";
    public static final String MAKE_DEFAULT = "v{api_version}/credit-cards/{id}/makeDefault";
    public static final String PAYMENT_URL = "v{api_version}/getPaymentMethodsByRegion";
    public static final String TOP_UP_WALLET = "v{api_version}/wallet/{currency}/topup";
    public static final String VERSION_NAME = "v{api_version}/";
}
