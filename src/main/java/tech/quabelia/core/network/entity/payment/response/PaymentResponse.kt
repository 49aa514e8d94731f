/*
 * Gson groups wallet, cash, card and business-account data into one reply, and every group is
 * nullable, so callers must handle any section being absent.
 */
package tech.quabelia.core.network.entity.payment.response

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.app.Wallet
import tech.quabelia.core.network.entity.payment.BusinessData
import tech.quabelia.core.network.entity.payment.CardData
import tech.quabelia.core.network.entity.payment.CashData

data class PaymentResponse(
    @SerializedName("wallet")
    var wallet: Wallet?,
    @SerializedName("cash")
    var cashData: CashData?,
    @SerializedName("credit_cards")
    val cardData: CardData?,
    @SerializedName("business_accounts")
    val businessData: BusinessData?,
    @SerializedName("can_top_up")
    val canTopUp: Boolean,
    @SerializedName("provider")
    val provider: String?
)
