/*
 * Wraps the trip-history requests for clients and drivers in callback form. Each method turns the
 * raw token into a header value with asHeader, builds the request from a lazily created history
 * service and passes it to BaseApiManager's subscribe with the success and error callbacks. No
 * subscription callback is offered, so callers get no Disposable from these methods.
 */
package tech.quabelia.core.network.historyService

import tech.quabelia.core.network.core.BaseApiManager
import tech.quabelia.core.network.core.BuildConfigHelper
import tech.quabelia.core.network.core.asHeader

class HistoryServiceManager(private val host: String = BuildConfigHelper.INSTANCE.appApiEndpoint, apiVersion: Int = 2) : BaseApiManager() {

    /**
     * The service is built on first access from host and apiVersion, and apiVersion defaults to 2
     * here.
     */
    private val historyService: HistoryService by lazy {
        HistoryService.INSTANCE.create(host, apiVersion)
    }

    /**
     * page and pageSize are passed through without any checks, and driverListTrips does the same.
     */
    fun clientListTrips(
            token: String,
            page: Int,
            pageSize: Int,
            onSuccess: (ListTripsForClientResult) -> Unit,
            onError: (ServerError) -> Unit
    ) {
        subscribe(
                historyService.clientListTrips(token.asHeader(), page, pageSize),
                onSuccess = onSuccess,
                onError = onError
        )
    }

    /**
     * The caller passes the raw token, and asHeader formats it for the request, as in the other
     * three methods.
     */
    fun clientTripDetails(
            token: String,
            tripId: Long,
            onSuccess: (ClientTripDetailsResult) -> Unit,
            onError: (ServerError) -> Unit
    ) {
        subscribe(
                historyService.clientTripDetails(token.asHeader(), tripId),
                onSuccess = onSuccess,
                onError = onError
        )
    }

    fun driverListTrips(
            token: String,
            page: Int,
            pageSize: Int,
            onSuccess: (HistoryListTripsForDriverResult) -> Unit,
            onError: (ServerError) -> Unit
    ) {
        subscribe(
                historyService.driverListTrips(token.asHeader(), page, pageSize),
                onSuccess = onSuccess,
                onError = onError
        )
    }

    fun driverTripDetails(
            token: String,
            tripId: Long,
            onSuccess: (DriverTripDetailsResult) -> Unit,
            onError: (ServerError) -> Unit
    ) {
        subscribe(
                historyService.driverTripDetails(token.asHeader(), tripId),
                onSuccess = onSuccess,
                onError = onError
        )
    }
}
