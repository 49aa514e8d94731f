/*
 * Declares an empty final class with no fields or methods.
 */
package tech.quabelia.core.app.modules.driver.paymentProcessing;

public final class PaymentProcessingContractKt {
}
