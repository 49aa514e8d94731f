package tech.quabelia.core.network.neuroService

import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.neuro.response.NeuroInfoResponse

/**
 * Names the managers of this package give to the response and error types of their callbacks.
 */
typealias NeuroClientInfoResult = NeuroInfoResponse
typealias ServerError = ApiError
