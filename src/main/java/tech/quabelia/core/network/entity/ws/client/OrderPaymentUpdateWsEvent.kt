/*
 * Wraps a ready PaymentUpdateData with an event name, and serialize has Gson write the pair as
 * event/data JSON.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

internal data class OrderPaymentUpdateWsEvent(
    @SerializedName("event")
    private val event: String,
    @SerializedName("data")
    val paymentUpdateData: PaymentUpdateData,
) {
    companion object {
        /**
         * Gson reads fields reflectively, so the private event field still appears in the JSON.
         */
        private val gson = Gson()

        fun serialize(wsEvent: WsEvent, paymentUpdateData: PaymentUpdateData): String {
            return OrderPaymentUpdateWsEvent(wsEvent.event, paymentUpdateData).run {
                gson.toJson(this)
            }
        }
    }
}
