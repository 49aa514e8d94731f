/*
 * Raw card details that Gson parses from JSON, matching keys to property names since no field uses
 * @SerializedName.
 */
package tech.quabelia.shared.entity.payment.entity

import com.google.gson.Gson

data class BufferCard(
    val number: String? = null,
    val expiryMonth: Int? = null,
    val expiryYear: Int? = null,
    val cvc: String? = null
) {
    fun fromJson(stripeCard: String): BufferCard {
        return Gson().fromJson(stripeCard, BufferCard::class.java)
    }
}
