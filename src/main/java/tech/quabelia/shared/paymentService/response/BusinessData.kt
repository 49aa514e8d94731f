/*
 * Holds a payment type and its business accounts, mapped from JSON keys payment_type and list.
 */
package tech.quabelia.shared.paymentService.response

import tech.quabelia.shared.entity.app.Business
import tech.quabelia.shared.entity.ws.PaymentType
import unnamed.JsonName

data class BusinessData(
    @JsonName("payment_type")
    val paymentType: PaymentType,
    @JsonName("list")
    var businessAccounts: ArrayList<Business>
)
