/*
 * Holds a latitude and longitude pair read from the lat and lng keys.
 */
package tech.quabelia.shared.entity.geo

import java.io.Serializable

import unnamed.JsonKey

data class AddressLocation(
    @field:JsonKey("lat") val lat: Double,
    @field:JsonKey("lng") val lng: Double
) : Serializable
