/*
 * Gson model for a routing reply, holding the list of route paths read from "paths".
 */
package tech.quabelia.core.network.entity.routing.response

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.routing.RoutePath

data class RouteResponse(
    @SerializedName("paths") val paths: List<RoutePath>
)
