/*
 * Address categories for Gson; FAVORITE is spelled favourite in JSON.
 */
package tech.quabelia.core.network.entity.geo;

import com.google.gson.annotations.SerializedName;

public enum AddressTypeKey {
    @SerializedName("favourite")
    FAVORITE,
    @SerializedName("search")
    SEARCH,
    @SerializedName("other")
    OTHER
}
