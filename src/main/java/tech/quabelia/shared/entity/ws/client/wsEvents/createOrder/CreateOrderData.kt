/*
 * Holds the order-creation payload that CreateOrderWsEvent places under the "data" key, with each
 * property written under the snake_case JSON key named in its SerializedName annotation.
 */
package tech.quabelia.shared.entity.ws.client.wsEvents.createOrder

import tech.quabelia.shared.entity.app.Business
import tech.quabelia.shared.entity.app.Option
import tech.quabelia.shared.entity.app.Region
import tech.quabelia.shared.entity.promo.Promo
import tech.quabelia.shared.entity.ws.CarClass
import tech.quabelia.shared.entity.ws.PaymentType
import tech.quabelia.shared.entity.ws.RoutePoint

import com.google.gson.annotations.SerializedName

/**
 * Every property except region is nullable, and a default Gson instance leaves null properties out
 * of its output, so unset fields simply do not appear in the JSON.
 */
data class CreateOrderData(
    @SerializedName("car_class")
    var carClass: CarClass?,

    @SerializedName("comment")
    var comment: String?,

    @SerializedName("options")
    var options: List<Option>?,

    @SerializedName("payment_type")
    var paymentType: PaymentType?,

    @SerializedName("region")
    var region: Region,

    @SerializedName("route_points")
    var routePoints: ArrayList<RoutePoint>?,

    @SerializedName("business_account")
    var businessAccount: Business?,

    @SerializedName("promocode")
    var promoCode: Promo?
)
