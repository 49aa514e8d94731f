/*
 * Pairs a type key with a nullable value; both are OTHER by default, as in Address's default type.
 */
package tech.quabelia.core.network.entity.geo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressType(
    @SerializedName(value = "key")
    val key: AddressTypeKey = AddressTypeKey.OTHER,
    @SerializedName(value = "value")
    val value: AddressTypeValue? = AddressTypeValue.OTHER
) : Serializable
