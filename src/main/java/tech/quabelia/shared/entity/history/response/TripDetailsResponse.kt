/*
 * Wraps exactly one TripHistory, held in the order field.
 */
package tech.quabelia.shared.entity.history.response

import tech.quabelia.shared.entity.history.TripHistory

import unnamed.uz3

data class TripDetailsResponse(
    @field:uz3("order") val order: TripHistory,
)
