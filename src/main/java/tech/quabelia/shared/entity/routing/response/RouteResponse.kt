/*
 * Gson model of a routing reply whose "paths" JSON array fills a mutable list of route paths.
 */
package tech.quabelia.shared.entity.routing.response

import com.google.gson.annotations.SerializedName
import tech.quabelia.shared.entity.routing.RoutePath

data class RouteResponse(
    @SerializedName("paths")
    val paths: MutableList<RoutePath>
)
