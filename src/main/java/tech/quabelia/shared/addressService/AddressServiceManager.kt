/*
 * Wraps the address endpoints: each public method builds a call on the lazily created
 * AddressService, passing the token converted with asHeader, and hands it to the inherited
 * subscribe together with the caller's success, error and completion callbacks. The service is
 * created once, on first use, from the host and API version given to the constructor, which
 * default to BuildConfigHelper's endpoint and version 1.
 */
package tech.quabelia.shared.addressService

import tech.quabelia.shared.core.ApiError
import tech.quabelia.shared.core.BaseApiManager
import tech.quabelia.shared.core.BuildConfigHelper
import tech.quabelia.shared.core.asHeader
import tech.quabelia.shared.entity.address.request.AddressRequest
import tech.quabelia.shared.entity.address.response.CreateAddressResponse
import tech.quabelia.shared.entity.address.response.ListAddressResponse

class AddressServiceManager(
    private val host: String = BuildConfigHelper.appApiEndpoint,
    apiVersion: Int = 1
) : BaseApiManager() {

    /**
     * The lazy lambda captures the apiVersion constructor parameter, so the version is fixed for
     * this manager's lifetime even though it is not stored as a property.
     */
    private val addressService: AddressService by lazy {
        // Typed, so the name reads as the interface's Companion field and not its nested class.
        val companion: AddressService.Companion = AddressService.Companion
        companion.create(host, apiVersion)
    }

    fun createNewAddress(
        token: String,
        request: AddressRequest,
        onSuccess: (response: CreateAddressResponse) -> Unit,
        onError: (error: ApiError) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        val call = addressService.createNewAddress(
            token.asHeader(),
            request
        )

        // onComplete defaults to a no-op, so callers that only need success and error can omit it.
        subscribe(call, onSuccess, onError, onComplete)
    }

    /**
     * Success delivers a ListAddressResponse, the same type listAddress yields.
     */
    fun deleteAddress(
        token: String,
        id: Long,
        onSuccess: (response: ListAddressResponse) -> Unit,
        onError: (error: ApiError) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        val request = addressService.deleteAddress(
            token.asHeader(),
            id
        )

        subscribe(request, onSuccess, onError, onComplete)
    }

    fun listAddress(
        token: String,
        onSuccess: (response: ListAddressResponse) -> Unit,
        onError: (error: ApiError) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        val request = addressService.listAddresses(
            token.asHeader()
        )

        subscribe(request, onSuccess, onError, onComplete)
    }

    fun updateAddress(
        token: String,
        id: Long,
        request: AddressRequest,
        onSuccess: (response: ListAddressResponse) -> Unit,
        onError: (error: ApiError) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        val call = addressService.updateAddress(
            token.asHeader(),
            id,
            request
        )

        subscribe(call, onSuccess, onError, onComplete)
    }
}
