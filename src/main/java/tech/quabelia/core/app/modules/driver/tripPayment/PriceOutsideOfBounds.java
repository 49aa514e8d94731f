/*
 * Outcome of PriceInputTextWatcher's check: price above, below, or within the band.
 */
package tech.quabelia.core.app.modules.driver.tripPayment;

public enum PriceOutsideOfBounds {
    HIGHER,
    LOWER,
    NONE
}
