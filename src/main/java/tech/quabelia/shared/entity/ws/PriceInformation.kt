/*
 * Parses a JSON price message into one record holding its line items, calculated, discounted and
 * final totals, currency, payment type and order id, each read from the key named in its
 * annotation.
 */
package tech.quabelia.shared.entity.ws

import java.io.Serializable
import java.util.ArrayList

import tech.quabelia.shared.entity.app.Currency

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class PriceInformation(
    @SerializedName("parts")
    val parts: ArrayList<PricePartData>,
    @SerializedName("calculated_price")
    val calculatedPrice: Double,
    @SerializedName("discounted_calculated_price")
    val discountedPrice: Double?,
    @SerializedName("final_price")
    val finalPrice: Double,
    @SerializedName("currency")
    val currency: Currency,
    @SerializedName("payment_type")
    val paymentType: PaymentType,
    @SerializedName("order_id")
    val orderId: Long,
) : Serializable {

    companion object {

        private val gson = Gson()

        /**
         * Gson throws JsonSyntaxException when the text is not valid JSON.
         */
        fun get(message: String): PriceInformation {
            return gson.fromJson(message, PriceInformation::class.java)
        }
    }

}
