/*
 * Two tab kinds Gson reads and writes as the strings rent and ride.
 */
package tech.quabelia.core.network.entity.app;

import com.google.gson.annotations.SerializedName;

public enum Tab {
    @SerializedName("rent")
    RENT,
    @SerializedName("ride")
    RIDE
}
