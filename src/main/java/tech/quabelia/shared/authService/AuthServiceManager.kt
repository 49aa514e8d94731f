/*
 * Wraps the auth service calls so that each request goes through BaseApiManager.subscribe, which
 * delivers either the typed response or an ApiError to the caller's callbacks. The service is
 * created from the host only on first use, so building the manager does no network setup. Each
 * public method gets a Single from authService and passes it to subscribe together with the two
 * callbacks. The lazy service instance is the only state the methods share.
 */
package tech.quabelia.shared.authService

import tech.quabelia.shared.core.ApiError
import tech.quabelia.shared.core.BaseApiManager
import tech.quabelia.shared.core.BuildConfigHelper
import tech.quabelia.shared.entity.auth.request.LoginWithPasswordRequest
import tech.quabelia.shared.entity.auth.request.LoginWithSmsRequest
import tech.quabelia.shared.entity.auth.request.ResetPasswordRequest
import tech.quabelia.shared.entity.auth.request.VerifyPhoneRequest
import tech.quabelia.shared.entity.auth.response.LoginResponse
import tech.quabelia.shared.entity.auth.response.VerifyPhoneResponse

class AuthServiceManager(
    private val host: String = BuildConfigHelper.authApiEndpoint
) : BaseApiManager() {

    /**
     * Built once, on first access; Kotlin's default lazy mode synchronizes that first creation
     * across threads.
     */
    private val authService: AuthService by lazy {
        // Typed, so the name reads as the interface's Companion field and not its nested class.
        val companion: AuthService.Companion = AuthService.Companion
        companion.create(host)
    }

    fun loginWithPassword(
        request: LoginWithPasswordRequest,
        onSuccess: (LoginResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            authService.loginWithPassword(request),
            onSuccess,
            onError
        )
    }

    fun loginWithSms(
        request: LoginWithSmsRequest,
        onSuccess: (LoginResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            authService.loginWithSms(request),
            onSuccess,
            onError
        )
    }

    /**
     * The success callback takes Any, so it accepts whatever body type the service's resetPassword
     * declares.
     */
    fun resetPassword(
        request: ResetPasswordRequest,
        onSuccess: (Any) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            authService.resetPassword(request),
            onSuccess,
            onError
        )
    }

    fun verifyPhone(
        request: VerifyPhoneRequest,
        onSuccess: (VerifyPhoneResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(
            authService.verifyPhone(request),
            onSuccess,
            onError
        )
    }
}
