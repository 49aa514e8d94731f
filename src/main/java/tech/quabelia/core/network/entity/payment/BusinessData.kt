/*
 * Pairs a payment type with business accounts read from the "list" key; the list property, unlike
 * the type, can be reassigned.
 */
package tech.quabelia.core.network.entity.payment

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.app.Business
import tech.quabelia.core.network.entity.ws.client.PaymentType

data class BusinessData(
        @SerializedName("payment_type")
        val paymentType: PaymentType,

        @SerializedName("list")
        var businessAccounts: ArrayList<Business>
)
