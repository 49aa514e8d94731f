/*
 * Gson maps a JSON object whose "order" key holds one trip into a TripHistory.
 */
package tech.quabelia.core.network.entity.history.response

import com.google.gson.annotations.SerializedName

import tech.quabelia.core.network.entity.history.TripHistory

data class TripDetailsResponse(
    @SerializedName("order")
    val order: TripHistory
)
