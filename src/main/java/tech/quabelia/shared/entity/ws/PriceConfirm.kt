/*
 * Builds the JSON text that confirms a final order cost. The event name is always
 * ORDER_COST_FINAL_CONFIRM, and data carries only the order id.
 */
package tech.quabelia.shared.entity.ws

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class PriceConfirm(
    @SerializedName("event")
    private val event: String,
    @SerializedName("data")
    val data: PriceConfirmData
) {

    companion object {
        private val gson = Gson()

        /**
         * The order id ends up under the key id, not order_id, as PriceConfirmData maps it.
         */
        fun serialize(orderId: Long): String {
            return gson.toJson(
                PriceConfirm(
                    event = WsEvent.ORDER_COST_FINAL_CONFIRM.event,
                    data = PriceConfirmData(orderId = orderId)
                )
            )
        }
    }
}
