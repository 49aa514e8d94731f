/*
 * Holds a shape type string plus coordinates nested three ArrayList levels deep, matching the JSON
 * array layout.
 */
package tech.quabelia.shared.entity.app

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class Area(
    @SerializedName("type")
    val type: String,
    @SerializedName("coordinates")
    val coordinates: ArrayList<ArrayList<ArrayList<Double>>>
) : Serializable
