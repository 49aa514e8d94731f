/*
 * Holds one car model, an id and a name read by Gson from matching JSON keys.
 */
package tech.quabelia.core.network.entity.app

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CarModel(@SerializedName("id") val id : Long,
                    @SerializedName("name") val name : String) : Serializable
