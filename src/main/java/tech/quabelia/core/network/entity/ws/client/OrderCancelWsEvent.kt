/*
 * Builds a cancel event's JSON: serialize wraps the order fields in OrderCancelData, and Gson
 * writes it as {"event": ..., "data": {...}}.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import tech.quabelia.core.network.entity.tracking.TrackingLocation

internal data class OrderCancelWsEvent(
    @SerializedName("event")
    private val event: String,
    @SerializedName("data")
    val orderCancelData: OrderCancelData,
) {
    companion object {
        private val gson = Gson()

        fun serialize(
            wsEvent: WsEvent,
            orderId: Long,
            reasonId: Int?,
            comment: String?,
            location: TrackingLocation?,
        ): String {
            val data = OrderCancelData(orderId, reasonId, comment, location)
            return OrderCancelWsEvent(wsEvent.event, data).run {
                // The default Gson drops null fields, so a missing reason, comment or location is
                // absent from the output rather than written as null.
                gson.toJson(this)
            }
        }
    }
}
