/*
 * Builds the JSON text of a cost estimate request: each serialize overload wraps a
 * CostEstimateData with the event name taken from the given WsEvent. Gson then writes it as an
 * object with an event key and a data key. One overload takes exactly a pickup and a destination;
 * the other takes any point list and nullable class ids.
 */
package tech.quabelia.core.network.entity.ws.client.wsEvents.costEstimate

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import tech.quabelia.core.network.entity.promo.Promo
import tech.quabelia.core.network.entity.tracking.TrackingLocation
import tech.quabelia.core.network.entity.ws.client.WsEvent

data class CostEstimateWsEvent(
    @SerializedName("event") private val event: String,
    @SerializedName("data") val costEstimateData: CostEstimateData
) {

    companion object {

        private val gson = Gson()

        /**
         * The points list always has two entries, pickup first; an empty class id list is still
         * sent.
         */
        fun serialize(
            wsEvent: WsEvent,
            pickupPoint: TrackingLocation,
            destinationPoint: TrackingLocation,
            carClassIds: List<Int>,
            promo: Promo?
        ): String {
            val data = CostEstimateData(
                points = arrayListOf(pickupPoint, destinationPoint),
                carClassIds = carClassIds,
                promoCode = promo
            )
            val event = CostEstimateWsEvent(wsEvent.event, data)
            return gson.toJson(event)
        }

        /**
         * Points keep their given order and count; a null list drops car_class_ids under default
         * Gson settings.
         */
        fun serialize(
            event: WsEvent,
            points: ArrayList<TrackingLocation>,
            list: List<Int>?,
            promo: Promo?
        ): String {
            val data = CostEstimateData(
                points = points,
                carClassIds = list,
                promoCode = promo
            )
            val wsEvent = CostEstimateWsEvent(event.event, data)
            return gson.toJson(wsEvent)
        }


    }

}
