/*
 * Enumerates two values, MAIN_VIEW and DIALOG, with no behaviour attached to either.
 */
package tech.quabelia.core.app.modules.client.wallet.paymentMethods;

public enum PaymentViewType {

    MAIN_VIEW,
    DIALOG;
}
