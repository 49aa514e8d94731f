/*
 * Holds the payload of a cost estimate request: the route points, optional car class ids and an
 * optional promo, written by Gson under snake_case keys.
 */
package tech.quabelia.shared.entity.ws.client.wsEvents.costEstimate

import com.google.gson.annotations.SerializedName
import tech.quabelia.shared.entity.promo.Promo
import tech.quabelia.shared.entity.tracking.TrackingLocation

data class CostEstimateData(
    @SerializedName("points")
    val points: ArrayList<TrackingLocation>,
    @SerializedName("car_class_ids")
    val carClassIds: List<Int>?,
    @SerializedName("promocode")
    val promoCode: Promo?,
)
