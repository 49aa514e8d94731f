/*
 * Order states Gson maps from numeric strings, so "30" reads as DRIVER_FOUND. Codes rise in steps
 * of ten, except MANUAL_SEARCHING at 15. Declaration order follows code order, so ordinal
 * comparisons match code comparisons.
 */
package tech.quabelia.core.network.entity.ws.client;

import com.google.gson.annotations.SerializedName;

public enum OrderStatus {
    @SerializedName("0")
    NONE,
    @SerializedName("10")
    CREATED,
    @SerializedName("15")
    MANUAL_SEARCHING,
    @SerializedName("20")
    SEARCHING,
    @SerializedName("30")
    DRIVER_FOUND,
    @SerializedName("40")
    DRIVER_ON_ROAD,
    @SerializedName("50")
    DRIVER_ON_SPOT,
    @SerializedName("60")
    GOING_TO_DESTINATION,
    @SerializedName("70")
    AT_DESTINATION,
    @SerializedName("80")
    COMPLETED,
    @SerializedName("90")
    NOT_COMPLETED
}
