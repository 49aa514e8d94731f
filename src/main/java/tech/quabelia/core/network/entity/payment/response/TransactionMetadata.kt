/*
 * Gson fills this from the "meta" object of a TransactionData, and only companyId and description
 * are nullable.
 */
package tech.quabelia.core.network.entity.payment.response

import com.google.gson.annotations.SerializedName

data class TransactionMetadata(
    @SerializedName("type")
    val type: String,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("topup_user_id")
    val topupUserId: Long,
    @SerializedName("company_id")
    val companyId: Long? = null,
    @SerializedName("card")
    val cardNumber: String,
    @SerializedName("transaction_id")
    val transactionId: String,
    @SerializedName("description")
    val description: String?
)
