/*
 * Builds the JSON text of a location-sharing socket message, {"event": ..., "data": {"order_id":
 * ...}}.
 */
package tech.quabelia.core.network.entity.ws.client.wsEvents.location

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.ws.client.WsEvent

data class ShareClientLocationWsEvent(
    @SerializedName("event")
    private val event: String,
    @SerializedName("data")
    val shareLocationData: ShareLocationData
){
    companion object{
        private val gson = Gson()

        /**
         * Takes the order id directly and builds the ShareLocationData itself, so callers never
         * construct the payload.
         */
        fun serialize(wsEvent: WsEvent, orderID: Long): String{
            return gson.toJson(ShareClientLocationWsEvent(wsEvent.event, ShareLocationData(orderID)))
        }
    }
}
