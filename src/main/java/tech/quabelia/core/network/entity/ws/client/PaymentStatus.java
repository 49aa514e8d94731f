/*
 * Payment states Gson maps from the numeric strings 0, 10, 20 and 30, declared in ascending order.
 */
package tech.quabelia.core.network.entity.ws.client;

import com.google.gson.annotations.SerializedName;

public enum PaymentStatus {
    @SerializedName("0")
    NONE,
    @SerializedName("10")
    PROCESSING,
    @SerializedName("20")
    SUCCESS,
    @SerializedName("30")
    FAILED
}
