/*
 * Gson pairs one Wallet with one TransactionData; the JSON key "transactions" holds a single
 * object here, not a list.
 */
package tech.quabelia.core.network.entity.payment.response

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.app.Wallet

data class TopUpResponse(
    @SerializedName("wallet")
    val wallet: Wallet,
    @SerializedName("transactions")
    val transaction: TransactionData
)
