/*
 * Gson turns the "data" array of a JSON response into an ArrayList of TripHistory entries, in
 * array order.
 */
package tech.quabelia.core.network.entity.history.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import tech.quabelia.core.network.entity.history.TripHistory

data class TripHistoryResponse(
    @SerializedName("data")
    val historyList: ArrayList<TripHistory>
)
