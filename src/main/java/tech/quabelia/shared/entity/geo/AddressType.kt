/*
 * Pairs a key with a nullable value; an instance built without arguments has both set to OTHER.
 */
package tech.quabelia.shared.entity.geo

import java.io.Serializable

import unnamed.JsonKey

data class AddressType(
    @field:JsonKey("key") val key: AddressTypeKey = AddressTypeKey.OTHER,
    @field:JsonKey("value") val value: AddressTypeValue? = AddressTypeValue.OTHER
) : Serializable
