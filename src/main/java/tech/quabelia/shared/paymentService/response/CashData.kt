/*
 * Holds only a payment type, read from JSON key payment_type.
 */
package tech.quabelia.shared.paymentService.response

import tech.quabelia.shared.entity.ws.PaymentType
import unnamed.JsonName

data class CashData(
    @JsonName("payment_type")
    val paymentType: PaymentType
)
