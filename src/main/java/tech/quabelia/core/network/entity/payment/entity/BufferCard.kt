/*
 * Card details with numeric month and year, parsed from JSON.
 */
package tech.quabelia.core.network.entity.payment.entity

import com.google.gson.Gson

data class BufferCard(
        val number: String? = null,
        val expiryMonth: Int? = null,
        val expiryYear: Int? = null,
        val cvc: String? = null
) {

    /**
     * Returns a new instance matched by property names; the receiver's own values play no part.
     */
    fun fromJson(stripeCard: String): BufferCard = Gson().fromJson(stripeCard, BufferCard::class.java)
}
