/*
 * Pairs a Wallet, keyed "balance" rather than "wallet", with the TransactionDay list keyed
 * "transactions".
 */
package tech.quabelia.shared.entity.app.response

import tech.quabelia.shared.entity.app.TransactionDay
import tech.quabelia.shared.entity.app.Wallet
import unnamed.JsonKey

data class DriverTransactionsResponse(
    @field:JsonKey("balance")
    val wallet: Wallet,
    @field:JsonKey("transactions")
    val transactions: ArrayList<TransactionDay>,
)
