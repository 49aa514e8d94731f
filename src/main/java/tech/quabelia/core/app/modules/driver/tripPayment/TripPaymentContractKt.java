/*
 * Empty final class with no fields or methods.
 */
package tech.quabelia.core.app.modules.driver.tripPayment;

public final class TripPaymentContractKt {
}
