/*
 * Payment entry that carries only its type, with no account or card list.
 */
package tech.quabelia.core.network.entity.payment

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.ws.client.PaymentType

data class CashData (
        @SerializedName("payment_type")
        val paymentType: PaymentType
)
