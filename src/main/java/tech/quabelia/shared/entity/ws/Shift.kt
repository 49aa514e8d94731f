/*
 * Models a driver shift decoded from JSON, holding the driver, car, numeric state and status,
 * currency, stats and orders. get turns a message string into a Shift through one shared Gson
 * instance, and closed turns the optional is_closed flag into a plain Boolean.
 */
package tech.quabelia.shared.entity.ws

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import tech.quabelia.shared.entity.app.Car
import tech.quabelia.shared.entity.app.Currency

data class Shift(
    @SerializedName("id")
    val id: Long,

    @SerializedName("driver")
    val driver: DriverUser,

    @SerializedName("car")
    val car: Car,

    @SerializedName("state")
    val state: Int,

    @SerializedName("status")
    val status: Int,

    @SerializedName("is_closed")
    val _closed: Boolean?,

    @SerializedName("currency")
    val currency: Currency?,

    @SerializedName("stats")
    val driverStats: DriverStats,

    @SerializedName("orders")
    val orders: ArrayList<Order>?
) : Serializable {
    companion object {
        private val gson = Gson()

        /**
         * Gson returns null for an empty message and throws on malformed JSON.
         */
        fun get(message: String): Shift? = gson.fromJson(message, Shift::class.java)
    }

    // A missing "is_closed" value counts as closed
    val closed: Boolean
        get() = _closed ?: true
}
