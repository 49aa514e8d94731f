package tech.quabelia.core.network.historyService

import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.history.response.TripDetailsResponse
import tech.quabelia.core.network.entity.history.response.TripHistoryResponse

/**
 * Names the managers of this package give to the response and error types of their callbacks.
 */
typealias ListTripsForClientResult = TripHistoryResponse
typealias HistoryListTripsForDriverResult = TripHistoryResponse
typealias ClientTripDetailsResult = TripDetailsResponse
typealias DriverTripDetailsResult = TripDetailsResponse
typealias ServerError = ApiError
