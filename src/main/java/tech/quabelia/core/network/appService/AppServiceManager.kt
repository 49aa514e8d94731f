/*
 * Gives callback-style access to the app service's permission, driver, metadata, user, region and
 * log endpoints. Every method follows one path: the token, where there is one, becomes a header
 * through asHeader, the service builds the call, and the inherited subscribe runs it with the
 * caller's callbacks. The service is created lazily from host and apiVersion on first use and is
 * shared by all methods. Profile updates and log uploads are sent as multipart bodies, while the
 * other requests are passed on as given.
 */
package tech.quabelia.core.network.appService

import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.core.BaseApiManager
import tech.quabelia.core.network.core.BuildConfigHelper
import tech.quabelia.core.network.core.asHeader
import tech.quabelia.core.network.core.toMultipart
import tech.quabelia.core.network.entity.app.request.MetadataRequest
import tech.quabelia.core.network.entity.app.request.PermissionsRequest
import tech.quabelia.core.network.entity.app.request.UpdateUserProfileRequest
import tech.quabelia.core.network.entity.app.request.UpdateUserSettingsRequest
import tech.quabelia.core.network.entity.app.request.UploadLogRequest
import tech.quabelia.core.network.entity.app.response.DriverEarningsResponse
import tech.quabelia.core.network.entity.app.response.DriverTransactionsResponse
import tech.quabelia.core.network.entity.app.response.GetMyUserResponse
import tech.quabelia.core.network.entity.app.response.MetadataResponse
import tech.quabelia.core.network.entity.app.response.RegionsResponse
import tech.quabelia.core.network.entity.app.response.UpdateUserResponse
import tech.quabelia.core.network.entity.app.response.UploadLogResponse

class AppServiceManager(
    private val host: String = BuildConfigHelper.INSTANCE.getAppApiEndpoint(),
    apiVersion: Int = 1
) : BaseApiManager() {

    /**
     * Created once, on first access by any method; apiVersion is captured from the constructor
     * parameter rather than stored as a property.
     */
    private val appService by lazy { AppService.INSTANCE.create(host, apiVersion) }

    /**
     * Both callbacks default to no-ops, so a caller can send permissions without handling the
     * reply, and the success value arrives untyped as Any?.
     */
    fun appPermissions(
        token: String,
        request: PermissionsRequest,
        onSuccess: (Any?) -> Unit = {},
        onError: (ApiError) -> Unit = {}
    ) {
        subscribe(appService.appPermissions(token.asHeader(), request), onSuccess, onError)
    }

    /**
     * startDate and endDate are forwarded as plain strings with no check here, so their format
     * must match what the service call expects.
     */
    fun getDriverEarnings(
        token: String,
        startDate: String,
        endDate: String,
        onSuccess: (DriverEarningsResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(appService.getDriverEarnings(token.asHeader(), startDate, endDate), onSuccess, onError)
    }

    fun getDriverTransactions(
        token: String,
        currency: String,
        onSuccess: (DriverTransactionsResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(appService.getDriverTransactions(token.asHeader(), currency), onSuccess, onError)
    }

    fun getMetadata(
        token: String,
        request: MetadataRequest,
        onSuccess: (MetadataResponse) -> Unit,
        onError: (ApiError) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        subscribe(appService.getMetadata(token.asHeader(), request), onSuccess, onError, onComplete)
    }

    fun getMyUser(
        token: String,
        onSuccess: (GetMyUserResponse) -> Unit,
        onError: (ApiError) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        subscribe(appService.getMyUser(token.asHeader()), onSuccess, onError, onComplete)
    }

    /**
     * This is the only call made without a token header, and onError defaults to a no-op, so a
     * failure can go unhandled.
     */
    fun getRegions(
        onSuccess: (RegionsResponse) -> Unit,
        onError: (ApiError) -> Unit = {}
    ) {
        subscribe(appService.getRegions(), onSuccess, onError)
    }

    fun updateUserProfile(
        token: String,
        request: UpdateUserProfileRequest,
        onSuccess: (UpdateUserResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        // The request is converted into multipart parts with toMultipart before the call, unlike
        // updateUserSettings, which sends its request object unchanged.
        return subscribe(
            appService.updateUserProfile(token.asHeader(), request.toMultipart()),
            onSuccess, onError
        )
    }

    fun updateUserSettings(
        token: String,
        request: UpdateUserSettingsRequest,
        onSuccess: (UpdateUserResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        return subscribe(
            appService.updateUserSettings(token.asHeader(), request),
            onSuccess, onError
        )
    }

    fun uploadLogs(
        token: String,
        request: UploadLogRequest,
        onSuccess: (UploadLogResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        // Logs are sent as multipart too, through the same toMultipart conversion used for the
        // profile update.
        return subscribe(
            appService.uploadLogs(token.asHeader(), request.toMultipart()),
            onSuccess, onError
        )
    }
}
