/*
 * Holds one past trip as Gson reads it from JSON, with each property bound to its snake_case key
 * through SerializedName. Nested entities carry the driver, car, client, route points, options and
 * pricing, and nullable types mark the fields the payload may leave out or send as null. Reads of
 * the currency go through a getter that gives a default when none arrived.
 */
package tech.quabelia.core.network.entity.history

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import tech.quabelia.core.network.entity.app.Car
import tech.quabelia.core.network.entity.app.Currency
import tech.quabelia.core.network.entity.app.Endorsement
import tech.quabelia.core.network.entity.app.Option
import tech.quabelia.core.network.entity.app.RatingOptions
import tech.quabelia.core.network.entity.app.Region
import tech.quabelia.core.network.entity.app.Status
import tech.quabelia.core.network.entity.ws.client.CarClass
import tech.quabelia.core.network.entity.ws.client.ClientUser
import tech.quabelia.core.network.entity.ws.client.DriverUser
import tech.quabelia.core.network.entity.ws.client.PaymentType
import tech.quabelia.core.network.entity.ws.client.RoutePoint

/**
 * Only rating, carClass and paymentType are var, so these three can be reassigned after parsing;
 * every other property is read-only.
 */
data class TripHistory(
    @SerializedName("id") val id: Long,
    @SerializedName("driver") val driver: DriverUser,
    @SerializedName("car") val car: Car,
    @SerializedName("client") val client: ClientUser,
    @SerializedName("route_points") val routePoints: ArrayList<RoutePoint>,
    @SerializedName("status") val status: Status?,
    @SerializedName("region") val region: Region?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("closed_at") val closedAt: String?,
    @SerializedName("final_price") val finalPrice: Float,
    @SerializedName("calculated_price") val calculatedPrice: Float?,
    @SerializedName("driver_price") val driverPrice: Float?,
    @SerializedName("rating") var rating: Int?,
    @SerializedName("rating_options") val ratingOptions: RatingOptions,
    @SerializedName("image") val image: String?,
    @SerializedName("endorsements") val endorsements: ArrayList<Endorsement>,
    @SerializedName("options") val options: ArrayList<Option>,
    @SerializedName("car_class") var carClass: CarClass?,
    @SerializedName("payment_type") var paymentType: PaymentType?,
    @SerializedName("currency") val _currency: Currency?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("invoice") val invoice: String?,
) {

    /**
     * Returns Currency.defaultCurrency when _currency is null, so callers always get a non-null
     * Currency; the getter checks again on every read.
     */
    val currency: Currency
        get() = _currency ?: Currency.defaultCurrency
}
