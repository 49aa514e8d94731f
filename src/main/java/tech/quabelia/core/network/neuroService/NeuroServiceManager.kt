/*
 * Wraps the neuro service's single info request: the token is turned into a header value with
 * asHeader, and the request goes through BaseApiManager's subscribe to the success or error
 * callback.
 */
package tech.quabelia.core.network.neuroService

import tech.quabelia.core.network.core.BaseApiManager
import tech.quabelia.core.network.core.BuildConfigHelper
import tech.quabelia.core.network.core.asHeader

class NeuroServiceManager(private val host: String = BuildConfigHelper.INSTANCE.appApiEndpoint) : BaseApiManager() {

    private val neuroService: NeuroService by lazy { NeuroService.INSTANCE.create(host) }

    fun getInfo(
            token: String,
            onSuccess: (NeuroClientInfoResult) -> Unit,
            onError: (ServerError) -> Unit
    ) {
        subscribe(
                neuroService.getInfo(token.asHeader()),
                onSuccess = onSuccess,
                onError = onError
        )
    }
}
