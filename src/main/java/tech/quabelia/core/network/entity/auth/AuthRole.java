/*
 * User roles Gson maps to and from the lowercase strings client and driver.
 */
package tech.quabelia.core.network.entity.auth;

import com.google.gson.annotations.SerializedName;

public enum AuthRole {
    @SerializedName("client")
    CLIENT,
    @SerializedName("driver")
    DRIVER
}
