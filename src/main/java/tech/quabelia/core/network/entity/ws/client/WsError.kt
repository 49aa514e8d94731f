/*
 * Holds an error reply from the socket, which get parses from JSON into a numeric code and a
 * message with a shared Gson.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class WsError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String,
) {
    companion object {
        private val gson = Gson()

        fun get(message: String): WsError {
            return gson.fromJson(message, WsError::class.java)
        }
    }
}
