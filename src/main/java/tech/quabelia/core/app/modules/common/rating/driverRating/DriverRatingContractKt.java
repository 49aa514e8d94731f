/*
 * Holds no members; the class body is empty.
 */
package tech.quabelia.core.app.modules.common.rating.driverRating;

public final class DriverRatingContractKt {
}
