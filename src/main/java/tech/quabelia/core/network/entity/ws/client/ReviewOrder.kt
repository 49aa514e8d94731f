/*
 * Carries what a client needs to rate a finished order, read from one JSON message; get parses the
 * text with a single shared Gson instance, mapping each snake_case key onto its property.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import tech.quabelia.core.network.entity.app.Car
import tech.quabelia.core.network.entity.app.Endorsement

data class ReviewOrder(
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("rating_reasons") val reasons: ReviewReasons,
    @SerializedName("client") var client: ClientUser,
    @SerializedName("endorsements") val endorsements: ArrayList<Endorsement>?,
    @SerializedName("car") val car: Car?,
    @SerializedName("driver") val driver: DriverUser,
    @SerializedName("route_points") val routePoints: ArrayList<RoutePoint>?
) :
    Serializable {
    companion object {
        private val gson = Gson()
        /**
         * Malformed JSON makes Gson throw JsonSyntaxException; nothing else checks the message
         * first.
         */
        fun get(message: String): ReviewOrder = gson.fromJson(message, ReviewOrder::class.java)
    }
}
