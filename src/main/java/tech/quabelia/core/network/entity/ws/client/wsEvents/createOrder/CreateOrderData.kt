/*
 * Carries the order-creation payload that CreateOrderWsEvent.serialize wraps under the "data" key;
 * Gson writes each property under its @SerializedName key.
 */
package tech.quabelia.core.network.entity.ws.client.wsEvents.createOrder

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.app.Business
import tech.quabelia.core.network.entity.app.Option
import tech.quabelia.core.network.entity.app.Region
import tech.quabelia.core.network.entity.promo.Promo
import tech.quabelia.core.network.entity.ws.client.CarClass
import tech.quabelia.core.network.entity.ws.client.PaymentType
import tech.quabelia.core.network.entity.ws.client.RoutePoint

/**
 * Only region is non-nullable; the default Gson used by the wrapper drops null properties, so
 * unset fields are left out of the JSON.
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
    var routePoints: List<RoutePoint>?,
    @SerializedName("business_account")
    var businessAccount: Business?,
    @SerializedName("promocode")
    var promoCode: Promo?
)
