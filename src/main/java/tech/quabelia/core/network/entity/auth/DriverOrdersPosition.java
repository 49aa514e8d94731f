/*
 * Two positions Gson maps to and from the JSON strings top and bottom.
 */
package tech.quabelia.core.network.entity.auth;

import com.google.gson.annotations.SerializedName;

public enum DriverOrdersPosition {
    @SerializedName("top")
    TOP,
    @SerializedName("bottom")
    BOTTOM
}
