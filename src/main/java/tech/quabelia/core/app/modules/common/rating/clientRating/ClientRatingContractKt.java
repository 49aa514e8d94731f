/*
 * Holds no members; the class body is empty.
 */
package tech.quabelia.core.app.modules.common.rating.clientRating;

public final class ClientRatingContractKt {
}
