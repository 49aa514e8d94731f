/*
 * Wraps the app API behind one callback-style manager. Each public method turns its arguments into
 * the form the matching AppService call takes, then hands that call to the inherited subscribe
 * along with the caller's callbacks. Every method except getMetadata takes a raw token string and
 * converts it with asHeader first. Five methods send their request as a multipart body built with
 * toMultipartBody; the rest pass the request object or plain strings unchanged. The only shared
 * state is the lazily built appService, so no method needs another to run first.
 */
package tech.quabelia.shared.appService

import tech.quabelia.shared.core.ApiError
import tech.quabelia.shared.core.BaseApiManager
import tech.quabelia.shared.core.BuildConfigHelper
import tech.quabelia.shared.core.asHeader
import tech.quabelia.shared.core.toMultipartBody
import tech.quabelia.shared.entity.app.request.AddAttachmentRequest
import tech.quabelia.shared.entity.app.request.AddCarAttachmentRequest
import tech.quabelia.shared.entity.app.request.ListCarDocumentsRequest
import tech.quabelia.shared.entity.app.request.ListCarModelsRequest
import tech.quabelia.shared.entity.app.request.ListCompaniesRequest
import tech.quabelia.shared.entity.app.request.ListRequiredCarDocumentsRequest
import tech.quabelia.shared.entity.app.request.ListRequiredDocumentsRequest
import tech.quabelia.shared.entity.app.request.MetadataRequest
import tech.quabelia.shared.entity.app.request.SubmitApplicationRequest
import tech.quabelia.shared.entity.app.request.UpdateCarRequest
import tech.quabelia.shared.entity.app.request.UpdateUserProfileRequest
import tech.quabelia.shared.entity.app.request.UpdateUserSettingsRequest
import tech.quabelia.shared.entity.app.request.UploadLogRequest
import tech.quabelia.shared.entity.app.response.AddAttachmentResponse
import tech.quabelia.shared.entity.app.response.AddCarAttachmentResponse
import tech.quabelia.shared.entity.app.response.DriverTransactionsResponse
import tech.quabelia.shared.entity.app.response.GetCarResponse
import tech.quabelia.shared.entity.app.response.GetMyUserResponse
import tech.quabelia.shared.entity.app.response.ListCarBrandsResponse
import tech.quabelia.shared.entity.app.response.ListCarChassisResponse
import tech.quabelia.shared.entity.app.response.ListCarColorsResponse
import tech.quabelia.shared.entity.app.response.ListCarDocumentsResponse
import tech.quabelia.shared.entity.app.response.ListCarEnginesResponse
import tech.quabelia.shared.entity.app.response.ListCarModelsResponse
import tech.quabelia.shared.entity.app.response.ListCarRequiredDocumentsResponse
import tech.quabelia.shared.entity.app.response.ListCompaniesResponse
import tech.quabelia.shared.entity.app.response.ListDocumentsResponse
import tech.quabelia.shared.entity.app.response.ListRegionsResponse
import tech.quabelia.shared.entity.app.response.ListRequiredDocumentsResponse
import tech.quabelia.shared.entity.app.response.MetadataResponse
import tech.quabelia.shared.entity.app.response.SubmitApplicationResponse
import tech.quabelia.shared.entity.app.response.UpdateCarResponse
import tech.quabelia.shared.entity.app.response.UpdateUserResponse
import tech.quabelia.shared.entity.app.response.UploadLogResponse

/**
 * host and apiVersion are fixed when the manager is constructed. Their defaults are evaluated at
 * each constructor call, so managers built with different hosts each end up with their own
 * service.
 */
class AppServiceManager(
    private val host: String = BuildConfigHelper.appApiEndpoint,
    apiVersion: Int = 1,
) : BaseApiManager() {

    /**
     * Built on the first call to any method rather than in the constructor. Kotlin's default lazy
     * mode builds it only once, even when several threads reach it together. Later calls reuse the
     * same instance, so the host and version chosen at construction hold for the manager's whole
     * lifetime.
     */
    private val appService: AppService by lazy {
        // Typed, so the name reads as the interface's Companion field and not its nested class.
        val companion: AppService.Companion = AppService.Companion
        // apiVersion is a constructor parameter, not a property. This lambda captures it, which is
        // why it can still be read here after construction has finished.
        companion.create(host, apiVersion)
    }

    /**
     * Calls the service method spelled addAtachments. The request is converted to a multipart body
     * before the call, as also happens in addCarAttachment, updateCar, updateUserProfile and
     * uploadLogs.
     */
    fun addAttachments(
        token: String,
        request: AddAttachmentRequest,
        onSuccess: (AddAttachmentResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        // This and most other methods use the three-argument subscribe, so callers cannot pass a
        // completion callback here. Only getMetadata and getMyUser forward an onComplete.
        subscribe(
            appService.addAtachments(
                token.asHeader(),
                request.toMultipartBody()
            ),
            onSuccess,
            onError
        )
    }

    fun addCarAttachment(
        token: String,
        request: AddCarAttachmentRequest,
        onSuccess: (AddCarAttachmentResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            appService.addCarAttachment(
                token.asHeader(),
                request.toMultipartBody()
            ),
            onSuccess,
            onError
        )
    }

    /**
     * Sends only the token header and yields a SubmitApplicationResponse, the same type
     * submitApplication receives, so one handler can serve both calls.
     */
    fun getApplication(
        token: String,
        onSuccess: (SubmitApplicationResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            appService.getApplication(
                token.asHeader()
            ),
            onSuccess,
            onError
        )
    }

    fun getCar(
        token: String,
        onSuccess: (GetCarResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            appService.getCar(
                token.asHeader()
            ),
            onSuccess,
            onError
        )
    }

    /**
     * startDate and endDate sit between currency and the callbacks and default to null, so a
     * caller who omits them must pass onSuccess by name. For example, getDriverTransactions(token,
     * currency, onSuccess = {...}) {...} sends null for both dates, and those nulls reach the
     * service unchanged.
     */
    fun getDriverTransactions(
        token: String,
        currency: String,
        startDate: String? = null,
        endDate: String? = null,
        onSuccess: (DriverTransactionsResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            appService.getDriverTransactions(
                token.asHeader(),
                currency,
                startDate,
                endDate
            ),
            onSuccess,
            onError
        )
    }


    /**
     * This is the one call without a token: the request object is passed on its own, with no
     * header. onComplete defaults to an empty lambda, so callers may leave it out and keep the
     * same two-callback shape as the other methods.
     */
    fun getMetadata(
        request: MetadataRequest,
        onSuccess: (MetadataResponse) -> Unit,
        onError: (ApiError) -> Unit,
        onComplete: () -> Unit = {},
    ) {
        subscribe(
            appService.getMetadata(
                request
            ),
            onSuccess,
            onError,
            onComplete
        )
    }


    /**
     * Like getMetadata, this forwards onComplete to the four-argument subscribe. With the default
     * empty lambda, that completion step does nothing.
     */
    fun getMyUser(
        token: String,
        onSuccess: (GetMyUserResponse) -> Unit,
        onError: (ApiError) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        subscribe(
            appService.getMyUser(
                token.asHeader()
            ),
            onSuccess,
            onError,
            onComplete
        )
    }

    /**
     * listCarBrands, listCarChassis, listCarColors, listCarEngines, listDocuments and listRegions
     * share this shape: a token header and no request body.
     */
    fun listCarBrands(
        token: String,
        onSuccess: (ListCarBrandsResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            appService.listCarBrands(
                token.asHeader()
            ),
            onSuccess,
            onError
        )
    }

    fun listCarChassis(
        token: String,
        onSuccess: (ListCarChassisResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            appService.listCarChassis(
                token.asHeader()
            ),
            onSuccess,
            onError
        )
    }

    fun listCarColors(
        token: String,
        onSuccess: (ListCarColorsResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            appService.listCarColors(
                token.asHeader()
            ),
            onSuccess,
            onError
        )
    }

    /**
     * The request object is passed as it is, not converted to multipart. The same holds for
     * listCarModels, listCarRequiredDocuments, listCompanies, listRequiredDocuments,
     * submitApplication and updateUserSettings.
     */
    fun listCarDocuments(
        token: String,
        request: ListCarDocumentsRequest,
        onSuccess: (ListCarDocumentsResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            appService.listCarDocuments(
                token.asHeader(),
                request
            ),
            onSuccess,
            onError
        )
    }

    fun listCarEngines(
        token: String,
        onSuccess: (ListCarEnginesResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            appService.listCarEngines(
                token.asHeader()
            ),
            onSuccess,
            onError
        )
    }

    fun listCarModels(
        token: String,
        request: ListCarModelsRequest,
        onSuccess: (ListCarModelsResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        // The trailing comma after request is allowed by Kotlin and changes nothing about the
        // call.
        subscribe(
            appService.listCarModels(
                token.asHeader(),
                request,
            ),
            onSuccess,
            onError
        )
    }


    /**
     * The parameter is named requestBody here and in listRequiredDocuments. Callers using named
     * arguments must write requestBody, not request as in the other methods.
     */
    fun listCarRequiredDocuments(
        token: String,
        requestBody: ListRequiredCarDocumentsRequest,
        onSuccess: (ListCarRequiredDocumentsResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            appService.listCarRequiredDocuments(
                token.asHeader(),
                requestBody
            ),
            onSuccess,
            onError
        )
    }


    fun listCompanies(
        token: String,
        request: ListCompaniesRequest,
        onSuccess: (ListCompaniesResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            appService.listCompanies(
                token.asHeader(),
                request
            ),
            onSuccess,
            onError
        )
    }

    fun listDocuments(
        token: String,
        onSuccess: (ListDocumentsResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            appService.listDocuments(
                token.asHeader()
            ),
            onSuccess,
            onError
        )
    }


    fun listRegions(
        token: String,
        onSuccess: (ListRegionsResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            appService.listRegions(
                token.asHeader()
            ),
            onSuccess,
            onError
        )
    }


    fun listRequiredDocuments(
        token: String,
        requestBody: ListRequiredDocumentsRequest,
        onSuccess: (ListRequiredDocumentsResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            appService.listRequiredDocuments(
                token.asHeader(),
                requestBody
            ),
            onSuccess,
            onError
        )
    }

    /**
     * The token header and the request object go to the service unchanged. The response type
     * matches getApplication's, so the same handler can process either result.
     */
    fun submitApplication(
        token: String,
        request: SubmitApplicationRequest,
        onSuccess: (SubmitApplicationResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            appService.submitApplication(
                token.asHeader(),
                request
            ),
            onSuccess,
            onError
        )
    }

    /**
     * updateCar converts its request to multipart, but listCarDocuments and listCarModels send
     * theirs as plain objects. Changing a request type's shape therefore needs checking against
     * the right encoding.
     */
    fun updateCar(
        token: String,
        request: UpdateCarRequest,
        onSuccess: (UpdateCarResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            appService.updateCar(
                token.asHeader(),
                request.toMultipartBody()
            ),
            onSuccess,
            onError
        )
    }


    /**
     * Shares UpdateUserResponse with updateUserSettings, but this method sends a multipart body
     * while updateUserSettings sends the request object as is.
     */
    fun updateUserProfile(
        token: String,
        request: UpdateUserProfileRequest,
        onSuccess: (UpdateUserResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            appService.updateUserProfile(
                token.asHeader(),
                request.toMultipartBody()
            ),
            onSuccess,
            onError
        )
    }

    fun updateUserSettings(
        token: String,
        request: UpdateUserSettingsRequest,
        onSuccess: (UpdateUserResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            appService.updateUserSettings(
                token.asHeader(),
                request
            ),
            onSuccess,
            onError
        )
    }

    /**
     * The request is converted to multipart before the service call, the same way as in the other
     * four upload methods.
     */
    fun uploadLogs(
        token: String,
        request: UploadLogRequest,
        onSuccess: (UploadLogResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            appService.uploadLogs(
                token.asHeader(),
                request.toMultipartBody()
            ),
            onSuccess,
            onError
        )
    }

}
