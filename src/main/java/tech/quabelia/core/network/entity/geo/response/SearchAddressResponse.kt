/*
 * Gson wrapper that unwraps the SearchAddress held under the JSON key "response".
 */
package tech.quabelia.core.network.entity.geo.response

import com.google.gson.annotations.SerializedName

import tech.quabelia.core.network.entity.geo.SearchAddress

data class SearchAddressResponse(@SerializedName("response") val data: SearchAddress)
