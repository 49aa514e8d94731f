/*
 * Maps a transactions reply into a Wallet and a list of TransactionDay groups.
 */
package tech.quabelia.core.network.entity.app.response

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.app.TransactionDay
import tech.quabelia.core.network.entity.app.Wallet

data class DriverTransactionsResponse(
  @SerializedName("balance") val wallet: Wallet,
  @SerializedName("transactions") val transactions: ArrayList<TransactionDay>
)
