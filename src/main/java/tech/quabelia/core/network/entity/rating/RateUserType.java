/*
 * Two user kinds Gson maps from the JSON strings client and driver.
 */
package tech.quabelia.core.network.entity.rating;

import com.google.gson.annotations.SerializedName;

public enum RateUserType {
    @SerializedName("client")
    CLIENT,
    @SerializedName("driver")
    DRIVER
}
