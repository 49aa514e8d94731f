/*
 * Holds a typed geometry whose coordinates nest three list levels, the layout a GeoJSON polygon
 * uses; it is Java-Serializable.
 */
package tech.quabelia.core.network.entity.app

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class Area(
  @SerializedName("type") val type: String,
  @SerializedName("coordinates") val coordinates: ArrayList<ArrayList<ArrayList<Double>>>
) : Serializable
