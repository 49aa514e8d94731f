/*
 * Card request body whose fields all default to null and map to snake_case keys.
 */
package tech.quabelia.core.network.entity.payment.entity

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
     * Converts a BufferCard, padding months below 10 so 3 becomes "03" and 12 stays "12"; a null
     * month or year stays null.
     */
    fun fromBufferCard(card: BufferCard) = AddCardRequest(
        card.number,
        if (card.expiryMonth != null && card.expiryMonth < 10)
            "0" + card.expiryMonth else card.expiryMonth?.toString(),
        card.expiryYear?.toString(),
        card.cvc
    )
}
