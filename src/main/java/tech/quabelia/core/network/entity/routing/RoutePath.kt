/*
 * Gson-mapped route result holding distance, duration and an encoded points string.
 */
package tech.quabelia.core.network.entity.routing

import com.google.gson.annotations.SerializedName

data class RoutePath(
    @SerializedName("distance")
    val distanceInMeters: Float,
    @SerializedName("time")
    val timeInMilliseconds: Int,
    @SerializedName("points")
    val polyline: String
) {

    /**
     * Truncates to whole minutes by integer division: 150000 ms gives 150 s, then 2.
     */
    val time: Int
        get() = timeInMilliseconds / 1000 / 60
}
