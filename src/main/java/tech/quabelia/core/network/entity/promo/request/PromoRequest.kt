/*
 * Request body carrying a promo code and region, with JSON names set by the annotations.
 */
package tech.quabelia.core.network.entity.promo.request

import tech.quabelia.core.network.entity.app.Region
import tech.quabelia.core.network.entity.ws.client.PaymentType
import tech.quabelia.core.network.entity.ws.client.RoutePoint
import com.google.gson.annotations.SerializedName

data class PromoRequest(
        @SerializedName("promo_code")
        val promoCode: String,
        val region: Region,
        @SerializedName("route_points")
        val routePoints: List<RoutePoint>? = null,
        @SerializedName("payment_type")
        val paymentType: PaymentType? = null
)
