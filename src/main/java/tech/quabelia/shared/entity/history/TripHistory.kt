/*
 * Holds one past trip as read from the server: its driver, car, client, route, status, timing,
 * prices, rating and payment details. Currency is stored raw as a nullable value and read through
 * a derived property that substitutes a default, so callers always get a non-null currency.
 */
package tech.quabelia.shared.entity.history

import tech.quabelia.shared.entity.app.Car
import tech.quabelia.shared.entity.app.Currency
import tech.quabelia.shared.entity.app.Endorsement
import tech.quabelia.shared.entity.app.Option
import tech.quabelia.shared.entity.app.RatingOptions
import tech.quabelia.shared.entity.app.Region
import tech.quabelia.shared.entity.app.Status
import tech.quabelia.shared.entity.ws.CarClass
import tech.quabelia.shared.entity.ws.ClientUser
import tech.quabelia.shared.entity.ws.DriverUser
import tech.quabelia.shared.entity.ws.PaymentType
import tech.quabelia.shared.entity.ws.RoutePoint

import unnamed.uz3

/**
 * Timestamps stay as unparsed strings. finalPrice is required, while calculatedPrice, rating,
 * status and region may be null. carClass and paymentType are the only mutable fields, and equals
 * and hashCode include them, so reassigning either changes equality.
 */
data class TripHistory(
    @field:uz3("id") val id: Long,
    @field:uz3("driver") val driver: DriverUser,
    @field:uz3("car") val car: Car,
    @field:uz3("client") val client: ClientUser,
    @field:uz3("route_points") val routePoints: ArrayList<RoutePoint>,
    @field:uz3("status") val status: Status?,
    @field:uz3("region") val region: Region?,
    @field:uz3("created_at") val createdAt: String,
    @field:uz3("closed_at") val closedAt: String,
    @field:uz3("final_price") val finalPrice: Float,
    @field:uz3("calculated_price") val calculatedPrice: Float?,
    @field:uz3("rating") val rating: Int?,
    @field:uz3("rating_options") val ratingOptions: RatingOptions,
    @field:uz3("image") val image: String?,
    @field:uz3("endorsements") val endorsements: ArrayList<Endorsement>,
    @field:uz3("options") val options: ArrayList<Option>,
    @field:uz3("car_class") var carClass: CarClass?,
    @field:uz3("payment_type") var paymentType: PaymentType?,
    @field:uz3("currency") val _currency: Currency?,
) {
    // Falls back to the default currency when the server sent none
    val currency: Currency
        get() = _currency ?: Currency.defaultCurrency
}
