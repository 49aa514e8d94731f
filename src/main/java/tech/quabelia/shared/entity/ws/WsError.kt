/*
 * Decodes a websocket error message from JSON into its numeric code and text through one shared
 * Gson instance. get throws on malformed JSON.
 */
package tech.quabelia.shared.entity.ws

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class WsError(
    @SerializedName("code")
    val code: Int,

    @SerializedName("message")
    val message: String
) {
    companion object {
        private val gson = Gson()

        fun get(message: String): WsError = gson.fromJson(message, WsError::class.java)
    }
}
