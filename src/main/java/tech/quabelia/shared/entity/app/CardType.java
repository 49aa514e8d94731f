/*
 * Card brands: VISA and MASTERCARD carry uz3 strings, while OTHER carries none.
 */
package tech.quabelia.shared.entity.app;

import unnamed.uz3;

public enum CardType {
    @uz3("visa") VISA,
    @uz3("mastercard") MASTERCARD,
    OTHER
}
