/*
 * Models an order's price as Gson reads it from snake_case JSON keys: optional line items, the
 * calculated, discounted and final amounts, currency, payment type and status, and the order id.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import tech.quabelia.core.network.entity.app.Currency

data class PriceInformation(
    @SerializedName("parts") val parts: ArrayList<PricePartData>?,
    @SerializedName("calculated_price") val calculatedPrice: Double,
    @SerializedName("discounted_calculated_price") val discountedPrice: Double?,
    @SerializedName("final_price") val finalPrice: Double,
    @SerializedName("currency") val currency: Currency,
    @SerializedName("payment_type") var paymentType: PaymentType,
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("payment_status") val paymentStatus: PaymentStatus
) : Serializable {
    companion object {
        @Suppress("NewApi")
        private val gson = Gson()

        /**
         * Parses a bare price object, whereas PriceData.get expects the same object nested under
         * "data".
         */
        fun get(message: String) : PriceInformation {
            return gson.fromJson(message, PriceInformation::class.java)
        }
    }

}
