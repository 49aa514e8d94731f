/*
 * Holds the price details carried under the "data" key of a JSON message, decoded by one Gson
 * instance shared across calls.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PriceData(
    @SerializedName("data") val data: PriceInformation
) : Serializable {
    companion object {
        @Suppress("NewApi")
        private val gson = Gson()

        fun get(message: String) : PriceData {
            return gson.fromJson(message, PriceData::class.java)
        }
    }
}
