/*
 * One point of a Cost route, with latitude and longitude as doubles.
 */
package tech.quabelia.shared.entity.ws

import java.io.Serializable
import unnamed.uz3

data class CostRoutePoint(
    @uz3("latitude")
    val lat: Double,
    @uz3("longitude")
    val lng: Double,
) : Serializable
