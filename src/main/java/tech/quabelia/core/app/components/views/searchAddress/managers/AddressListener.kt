package tech.quabelia.core.app.components.views.searchAddress.managers

import tech.quabelia.core.app.components.views.searchAddress.SearchAddressType
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.address.response.ListAddressResponse

/**
 * Callbacks from AddressManager. A network request calls onRequestStarted, then success or error,
 * then onAddressRequestCompleted. A cached list skips onRequestStarted. Every callback has a no-op
 * body, so implementations override only the ones they need.
 */
interface AddressListener {
    fun onAddressListRequestSuccessful(listAddressResponse: ListAddressResponse?) {}
    fun onAddressChangeRequestSuccessful() {}
    fun onAddressRequestError(apiError: ApiError) {}
    fun onAddressRequestCompleted() {}
    fun onRequestStarted() {}

    fun onAddressListRequestSuccessful(listAddressResponse: ListAddressResponse?, addressTypeSender: SearchAddressType) {}
}
