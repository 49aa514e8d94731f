/*
 * Holds a shift snapshot received over the socket, which get parses from a JSON string with a
 * shared Gson instance; the class is Serializable so it can be passed as one object.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

import tech.quabelia.core.network.entity.app.Car
import tech.quabelia.core.network.entity.app.Currency

data class Shift(
    @SerializedName("id") val id: Long,
    @SerializedName("driver") val driver: DriverUser?,
    @SerializedName("car") val car: Car,
    @SerializedName("state") val state: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("is_closed") val _closed: Boolean?,
    @SerializedName("currency") val currency: Currency?,
    @SerializedName("stats") val driverStats: DriverStats?,
    @SerializedName("orders") val orders: ArrayList<Order>?,
) : Serializable {

    /**
     * A missing or null is_closed reads as closed.
     */
    val closed: Boolean
        get() = _closed ?: true

    companion object {
        private val gson = Gson()

        fun get(message: String): Shift? {
            // Malformed JSON throws JsonSyntaxException, and empty input yields null.
            return gson.fromJson(message, Shift::class.java)
        }
    }
}
