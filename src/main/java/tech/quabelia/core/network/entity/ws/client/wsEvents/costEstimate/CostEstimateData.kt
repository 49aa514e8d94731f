/*
 * Payload of a cost estimate request, written by Gson under the keys points, car_class_ids and
 * promocode; default Gson leaves out a null class list or promo.
 */
package tech.quabelia.core.network.entity.ws.client.wsEvents.costEstimate

import com.google.gson.annotations.SerializedName

import tech.quabelia.core.network.entity.promo.Promo
import tech.quabelia.core.network.entity.tracking.TrackingLocation

data class CostEstimateData(
    @SerializedName("points") val points: ArrayList<TrackingLocation>,
    @SerializedName("car_class_ids") val carClassIds: List<Int>?,
    @SerializedName("promocode") val promoCode: Promo?
)
