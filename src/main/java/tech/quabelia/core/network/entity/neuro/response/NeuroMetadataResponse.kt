/*
 * Gson-mapped reply carrying only a balance, which stays null when absent.
 */
package tech.quabelia.core.network.entity.neuro.response

import com.google.gson.annotations.SerializedName

data class NeuroMetadataResponse (

    @SerializedName("balance")
    var balance: Int?
)
