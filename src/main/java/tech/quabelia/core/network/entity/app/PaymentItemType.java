/*
 * Payment methods Gson maps by lowercase strings; ADD_CARD carries no serialized name, so Gson
 * uses its constant name.
 */
package tech.quabelia.core.network.entity.app;

import com.google.gson.annotations.SerializedName;

public enum PaymentItemType {
    @SerializedName("wallet")
    WALLET,
    @SerializedName("card")
    CARD,
    @SerializedName("business")
    BUSINESS,
    ADD_CARD,
    @SerializedName("cash")
    CASH,
    @SerializedName("")
    NONE
}
