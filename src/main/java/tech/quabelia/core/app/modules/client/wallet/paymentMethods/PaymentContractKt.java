/*
 * Declares an empty final class holding no fields or methods.
 */
package tech.quabelia.core.app.modules.client.wallet.paymentMethods;

public final class PaymentContractKt {}
