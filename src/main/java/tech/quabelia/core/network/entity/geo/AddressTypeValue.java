/*
 * Address labels Gson maps from the lowercase strings custom, work, home, address and other.
 */
package tech.quabelia.core.network.entity.geo;

import com.google.gson.annotations.SerializedName;

public enum AddressTypeValue {
    @SerializedName("custom")
    CUSTOM,
    @SerializedName("work")
    WORK,
    @SerializedName("home")
    HOME,
    @SerializedName("address")
    ADDRESS,
    @SerializedName("other")
    OTHER
}
