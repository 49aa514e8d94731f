/*
 * Carries a list of trips that is nullable, so callers handle null apart from empty.
 */
package tech.quabelia.shared.entity.history.response

import tech.quabelia.shared.entity.history.TripHistory

import unnamed.uz3

data class TripHistoryResponse(
    @field:uz3("data") val historyList: ArrayList<TripHistory>?,
)
