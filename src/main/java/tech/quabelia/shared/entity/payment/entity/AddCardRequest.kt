/*
 * Card request body, serialized by Gson under the annotated snake_case keys and filled from a
 * BufferCard.
 */
package tech.quabelia.shared.entity.payment.entity

import com.google.gson.annotations.SerializedName

data class AddCardRequest(
    @SerializedName("card_number")
    val cardNumber: String? = null,
    @SerializedName("card_exp_month")
    val expiryMonth: String? = null,
    @SerializedName("card_exp_year")
    val expiryYear: String? = null,
    @SerializedName("card_cvc")
    val cardCvc: String? = null
) {
    /**
     * Reads only the given card, not this instance's fields, so an expiry month of 3 becomes "03"
     * while 12 stays "12".
     */
    fun fromBufferCard(card: BufferCard): AddCardRequest {
        return AddCardRequest(
            card.number,
            // Single-digit months are zero-padded
            if (card.expiryMonth != null && card.expiryMonth < 10) "0${card.expiryMonth}" else card.expiryMonth.toString(),
            card.expiryYear.toString(),
            card.cvc
        )
    }
}
