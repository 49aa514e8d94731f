/*
 * Pairs a payment type with saved cards read from the "list" key, the same key BusinessData uses
 * for its accounts.
 */
package tech.quabelia.core.network.entity.payment

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.app.Card
import tech.quabelia.core.network.entity.ws.client.PaymentType

data class CardData(
        @SerializedName("payment_type")
        val paymentType: PaymentType,

        @SerializedName("list")
        var cards: ArrayList<Card>
)
