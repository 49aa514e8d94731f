/*
 * Lists the kinds of route-point edit that an address search can make.
 */
package tech.quabelia.core.app.modules.client.trip.stops.search;

import com.google.gson.annotations.SerializedName;

public enum EditType {

    @SerializedName("pickup")
    PICKUP,

    @SerializedName("destination")
    DESTINATION,

    @SerializedName("stop")
    STOP,

    /**
     * ADD_STOP has no SerializedName, so Gson reads and writes it under its own constant name.
     */
    ADD_STOP,

}
