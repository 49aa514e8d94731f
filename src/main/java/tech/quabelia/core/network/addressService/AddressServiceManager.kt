/*
 * Wraps the address endpoints for callers that work with callbacks. Each public method turns the
 * raw token into a header with asHeader, asks the lazily built address service for the matching
 * call, and hands that call with the caller's callbacks to the inherited subscribe. The service
 * object is created once, on first use, from the host and API version given at construction, so
 * constructing the manager sets up no service.
 */
package tech.quabelia.core.network.addressService

import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.core.BaseApiManager
import tech.quabelia.core.network.core.BuildConfigHelper
import tech.quabelia.core.network.core.asHeader
import tech.quabelia.core.network.entity.address.request.AddressRequest
import tech.quabelia.core.network.entity.address.response.CreateAddressResponse
import tech.quabelia.core.network.entity.address.response.ListAddressResponse

class AddressServiceManager(
    private val host: String = BuildConfigHelper.INSTANCE.getAppApiEndpoint(),
    apiVersion: Int = 1
) : BaseApiManager() {

    /**
     * Built on first access by any of the four methods and then reused; apiVersion is read here
     * straight from the constructor parameter, so it needs no field of its own.
     */
    private val addressService by lazy { AddressService.INSTANCE.create(host, apiVersion) }

    fun createNewAddress(
        token: String,
        request: AddressRequest,
        onSuccess: (CreateAddressResponse) -> Unit,
        onError: (ApiError) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        subscribe(addressService.createNewAddress(token.asHeader(), request), onSuccess, onError, onComplete)
    }

    fun deleteAddress(
        token: String,
        id: Long,
        onSuccess: (ListAddressResponse) -> Unit,
        onError: (ApiError) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        // Delete and update report success with a ListAddressResponse rather than a single
        // address, unlike create, which yields a CreateAddressResponse.
        subscribe(addressService.deleteAddress(token.asHeader(), id), onSuccess, onError, onComplete)
    }

    fun listAddress(
        token: String,
        onSuccess: (ListAddressResponse) -> Unit,
        onError: (ApiError) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        subscribe(addressService.listAddresses(token.asHeader()), onSuccess, onError, onComplete)
    }

    fun updateAddress(
        token: String,
        id : Long,
        request: AddressRequest,
        onSuccess: (ListAddressResponse) -> Unit,
        onError: (ApiError) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        subscribe(addressService.updateAddress(token.asHeader(), id, request), onSuccess, onError, onComplete)
    }
}
