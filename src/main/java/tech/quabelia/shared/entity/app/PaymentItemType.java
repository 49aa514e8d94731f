/*
 * Payment choices, each tagged with a uz3 string except ADD_CARD, which has none.
 */
package tech.quabelia.shared.entity.app;

import unnamed.uz3;

public enum PaymentItemType {
    @uz3("wallet") WALLET,
    @uz3("card") CARD,
    @uz3("business") BUSINESS,
    ADD_CARD,
    @uz3("cash") CASH,
    @uz3("") NONE
}
