/*
 * Wraps a Cost under the JSON key calculation, and get parses a message string into it with one
 * shared Gson instance.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CostData(
    @SerializedName("calculation")
    val data: Cost) : Serializable {

    companion object {
        private val gson = Gson()

        fun get(message: String): CostData = gson.fromJson(message, CostData::class.java)
    }
}
