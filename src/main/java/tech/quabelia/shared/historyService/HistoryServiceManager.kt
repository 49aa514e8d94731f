/*
 * Provides trip history calls for two roles, client and driver, each with a list call and a
 * details call for one trip id. Every method turns the raw token into a header value with
 * asHeader() before calling the lazily built HistoryService. It then passes the request and
 * callbacks to the inherited subscribe.
 */
package tech.quabelia.shared.historyService

import tech.quabelia.shared.core.ApiError
import tech.quabelia.shared.core.BaseApiManager
import tech.quabelia.shared.core.BuildConfigHelper
import tech.quabelia.shared.core.asHeader
import tech.quabelia.shared.entity.history.response.TripDetailsResponse
import tech.quabelia.shared.entity.history.response.TripHistoryResponse

class HistoryServiceManager(
    private val host: String = BuildConfigHelper.getAppApiEndpoint(),
    apiVersion: Int = 1)
    : BaseApiManager() {
    
    /**
     * Created on first access; host is kept as a property, while apiVersion is only captured by
     * this initializer.
     */
    private val historyService: HistoryService by lazy {  HistoryService.companion.create(host,apiVersion) }


    fun clientListTrips(token: String, onSuccess: (response: TripHistoryResponse) -> Unit,
                        onError: (error: ApiError?) -> Unit) {
        subscribe(historyService.clientListTrips(token.asHeader()), onSuccess, onError)
    }

    /**
     * tripId is forwarded unchanged; list calls return TripHistoryResponse, while details calls
     * return TripDetailsResponse.
     */
    fun clientTripDetails(token: String, tripId: Long, onSuccess: (response: TripDetailsResponse) -> Unit,
                          onError: (error: ApiError?) -> Unit) {
        subscribe(historyService.clientTripDetails(token.asHeader(), tripId), onSuccess, onError)
    }

    fun driverListTrips(token: String, onSuccess: (response: TripHistoryResponse) -> Unit,
                        onError: (error: ApiError?) -> Unit) {
        subscribe(historyService.driverListTrips(token.asHeader()), onSuccess, onError)
    }

    fun driverTripDetails(token: String, tripId: Long, onSuccess: (response: TripDetailsResponse) -> Unit,
                          onError: (error: ApiError?) -> Unit) {
        subscribe(historyService.driverTripDetails(token.asHeader(), tripId), onSuccess, onError)
    }

}
