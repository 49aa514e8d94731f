/*
 * Groups one reply's payment sources, each nullable so a missing JSON key leaves that source null.
 */
package tech.quabelia.shared.entity.payment.response

import com.google.gson.annotations.SerializedName
import tech.quabelia.shared.entity.app.Wallet
import tech.quabelia.shared.paymentService.response.BusinessData
import tech.quabelia.shared.paymentService.response.CardData
import tech.quabelia.shared.paymentService.response.CashData

data class PaymentResponse(
    @SerializedName("wallet")
    val wallet: Wallet?,
    @SerializedName("cash")
    var cashData: CashData?,
    @SerializedName("credit_cards")
    val cardData: CardData?,
    @SerializedName("business_accounts")
    val businessData: BusinessData?
)
