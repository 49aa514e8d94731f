/*
 * Business account record where Gson fills each property from its annotated key, so the JSON
 * "phone" value lands in phoneNumber.
 */
package tech.quabelia.shared.entity.payment.response

import com.google.gson.annotations.SerializedName

data class BusinessAccountData(
    @SerializedName("id")
    val id : Long,

    @SerializedName("first_name")
    val firstName : String,

    @SerializedName("last_name")
    val lastName : String,

    @SerializedName("phone")
    val phoneNumber : String,

    @SerializedName("status")
    val status : String
)
