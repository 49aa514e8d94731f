/*
 * Actions on a route point, which Gson maps from the strings start, end and finish.
 */
package tech.quabelia.core.network.entity.ws.client;

import com.google.gson.annotations.SerializedName;

public enum RoutePointAction {
    @SerializedName("start")
    START,
    @SerializedName("end")
    END,
    @SerializedName("finish")
    FINISH
}
