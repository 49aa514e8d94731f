/*
 * Wraps one Cost under the key "calculation" and builds that wrapper from a message string.
 */
package tech.quabelia.shared.entity.ws

import java.io.Serializable

import unnamed.ez3
import unnamed.ji3
import unnamed.uz3

data class CostData(
    @uz3("calculation")
    val data: Cost,
) : Serializable {
    companion object {
        /**
         * Created once and shared by every get call.
         */
        private val gson = ez3()

        // Parses a JSON message into CostData
        fun get(message: String): CostData =
            ji3.R(CostData::class.java).cast(gson.e(message, CostData::class.java))
    }
}
