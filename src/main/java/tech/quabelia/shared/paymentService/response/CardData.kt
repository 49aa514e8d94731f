/*
 * Holds a payment type and its card list, mapped from JSON keys payment_type and list.
 */
package tech.quabelia.shared.paymentService.response

import tech.quabelia.shared.entity.app.Card
import tech.quabelia.shared.entity.ws.PaymentType
import unnamed.JsonName

data class CardData(
    @JsonName("payment_type")
    val paymentType: PaymentType,
    @JsonName("list")
    var cards: ArrayList<Card>
)
