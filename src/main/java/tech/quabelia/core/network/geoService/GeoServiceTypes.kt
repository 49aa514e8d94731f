package tech.quabelia.core.network.geoService

import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.geo.response.SearchAddressResponse

/**
 * Names the managers of this package give to the response and error types of their callbacks.
 */
typealias GeoAddressResult = SearchAddressResponse
typealias GeoAddressResultList = SearchAddressResponse
typealias ServerError = ApiError
