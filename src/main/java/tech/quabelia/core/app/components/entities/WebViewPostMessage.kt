/*
 * Reads a JSON string posted from a web view into an action name and a success flag, parsed with
 * one shared Gson instance.
 */
package tech.quabelia.core.app.components.entities

import com.google.gson.Gson

data class WebViewPostMessage(
    var action: String? = "",
    var success: Boolean? = false
) {
    companion object {
        private val gson = Gson()
        fun fromMessage(message: String): WebViewPostMessage =
            gson.fromJson(message, WebViewPostMessage::class.java)
    }
}
