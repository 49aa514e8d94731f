/*
 * Gson fills this flat record from JSON keys, and the Kotlin name phoneNumber maps to the key
 * "phone", so renaming the property must keep its annotation.
 */
package tech.quabelia.core.network.entity.payment.response

import com.google.gson.annotations.SerializedName

data class BusinessAccountData(
    @SerializedName("id")
    val id: Long,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("phone")
    val phoneNumber: String,
    @SerializedName("status")
    val status: String
)
