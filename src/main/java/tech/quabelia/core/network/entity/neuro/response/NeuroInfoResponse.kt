/*
 * Gson-mapped reply holding a balance plus transaction and operation lists; every field is
 * nullable, so a key absent from the JSON leaves it null.
 */
package tech.quabelia.core.network.entity.neuro.response

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.neuro.TransactionListItem
import tech.quabelia.core.network.entity.neuro.WalletOperationItem

data class NeuroInfoResponse(
    @SerializedName("balance")
    var balance: Int?,

    @SerializedName("transactions")
    var transactions: ArrayList<TransactionListItem>?,

    @SerializedName("operations")
    var operations: ArrayList<WalletOperationItem>?
)
