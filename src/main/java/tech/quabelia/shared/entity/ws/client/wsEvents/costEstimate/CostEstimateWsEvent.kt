/*
 * Builds the JSON text of a cost estimate request sent over the websocket. The request holds an
 * event name taken from the given WsEvent and a CostEstimateData payload under the data key. Both
 * serialize overloads wrap their arguments, pass them to one shared Gson instance and return the
 * string.
 */
package tech.quabelia.shared.entity.ws.client.wsEvents.costEstimate

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import tech.quabelia.shared.entity.promo.Promo
import tech.quabelia.shared.entity.tracking.TrackingLocation
import tech.quabelia.shared.entity.ws.WsEvent

/**
 * The event field is private, but Gson still writes it because it serializes fields by reflection.
 */
data class CostEstimateWsEvent(
    @SerializedName("event")
    private val event: String,
    @SerializedName("data")
    val costEstimateData: CostEstimateData,
) {
    companion object {
        private val gson = Gson()

        /**
         * Two-point form: the points become [pickup, destination] in that order, and car class ids
         * are required.
         */
        fun serialize(
            wsEvent: WsEvent,
            pickupPoint: TrackingLocation,
            destinationPoint: TrackingLocation,
            carClassIds: List<Int>,
            promo: Promo?
        ): String =
            gson.toJson(
                CostEstimateWsEvent(
                    wsEvent.event,
                    CostEstimateData(
                        points = arrayListOf(pickupPoint, destinationPoint),
                        carClassIds = carClassIds,
                        promoCode = promo
                    )
                )
            )

        /**
         * General form: passes the caller's point list as given and allows null car class ids,
         * which Gson leaves out of the output by default.
         */
        fun serialize(
            event: WsEvent,
            points: ArrayList<TrackingLocation>,
            carClassIds: List<Int>?,
            promoCode: Promo?
        ): String =
            gson.toJson(
                CostEstimateWsEvent(
                    event.event,
                    CostEstimateData(
                        points = points,
                        carClassIds = carClassIds,
                        promoCode = promoCode
                    )
                )
            )
    }
}
