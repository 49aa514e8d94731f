/*
 * Payment update payload with the id under "id", a required PaymentType and a nullable business
 * account.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName

import tech.quabelia.core.network.entity.app.Business

internal data class PaymentUpdateData(
    @SerializedName("id")
    val id: Long,
    @SerializedName("payment_type")
    val paymentType: PaymentType,
    @SerializedName("business_account")
    val businessAccount: Business?,
)
