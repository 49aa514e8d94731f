/*
 * Gson-mapped route: distance, duration in milliseconds and a polyline string.
 */
package tech.quabelia.shared.entity.routing

import com.google.gson.annotations.SerializedName

data class RoutePath(

    @SerializedName("distance")
    val distanceInMeters: Float,

    // this time represented in milliseconds
    @SerializedName("time")
    val timeInMilliseconds: Int,

    @SerializedName("points")
    val polyline: String

) {
    /**
     * Whole minutes by integer division, e.g. 150000 ms gives 2.
     */
    val time: Int
        get() = timeInMilliseconds / 1000 / 60
}
