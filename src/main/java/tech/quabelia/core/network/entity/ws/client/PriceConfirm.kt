/*
 * Builds the final taximeter confirmation JSON, and unlike the other events here, its event name
 * is fixed rather than passed in.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

internal data class PriceConfirm(
    @SerializedName("event")
    private val event: String,
    @SerializedName("data")
    val data: PriceConfirmData,
) {
    companion object {
        private val gson = Gson()

        fun serialize(orderId: Long, driverPrice: Double?): String {
            // The default Gson drops a null driverPrice from "data".
            return gson.toJson(PriceConfirm(WsEvent.TAXIMETER_FINAL_CONFIRM.event, PriceConfirmData(orderId, driverPrice)))
        }
    }
}
