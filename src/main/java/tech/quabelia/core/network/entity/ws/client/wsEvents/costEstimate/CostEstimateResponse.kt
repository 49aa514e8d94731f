/*
 * Parses a cost estimate reply, mapping each entry of its data array to one EstimatedPrice.
 */
package tech.quabelia.core.network.entity.ws.client.wsEvents.costEstimate

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class CostEstimateResponse(
    @SerializedName("data") val data: ArrayList<EstimatedPrice>
) {

    companion object {

        private val gson = Gson()

        /**
         * Malformed JSON makes fromJson throw a JsonSyntaxException rather than return a value.
         */
        fun get(message: String): CostEstimateResponse {
            return gson.fromJson(message, CostEstimateResponse::class.java)
        }

    }

}
