/*
 * Wraps the price details that Gson parses from the data key of an incoming JSON message.
 */
package tech.quabelia.shared.entity.ws

import java.io.Serializable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class PriceData(
    @SerializedName("data")
    val data: PriceInformation
) : Serializable {

    companion object {
        private val gson = Gson()

        /**
         * Called as PriceData[message]; Gson ignores any keys other than data.
         */
        operator fun get(message: String): PriceData {
            return gson.fromJson(message, PriceData::class.java)
        }
    }
}
