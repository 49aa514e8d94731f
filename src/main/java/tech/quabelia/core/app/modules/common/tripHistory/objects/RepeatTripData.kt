/*
 * Bundles what is needed to repeat a trip (route points, a reversal flag, comment, options and car
 * class) as one Serializable value.
 */
package tech.quabelia.core.app.modules.common.tripHistory.objects

import java.io.Serializable
import java.util.ArrayList

import tech.quabelia.core.network.entity.app.Option
import tech.quabelia.core.network.entity.ws.client.RoutePoint

/**
 * The lists are ArrayList, which implements Serializable unlike List; comment and carClass may be
 * null.
 */
data class RepeatTripData(
    val isReversed: Boolean,
    val routePoints: ArrayList<RoutePoint>,
    val comment: String?,
    val wishes: ArrayList<Option>,
    val carClass: Int?
) : Serializable
