/*
 * Turns a cost estimate message from the server into a list of price estimates, one per car class.
 */
package tech.quabelia.shared.entity.ws.client.wsEvents.costEstimate

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class CostEstimateResponse(
    @SerializedName("data")
    val data: ArrayList<EstimatedPrice>,
) {
    companion object {
        private val gson = Gson()

        /**
         * Uses one shared Gson instance, which maps the whole message onto EstimatedPrice objects.
         */
        fun get(message: String): CostEstimateResponse = gson.fromJson(message, CostEstimateResponse::class.java)
    }
}
