package tech.quabelia.core.network.authService

import tech.quabelia.core.network.core.ApiResponse
import tech.quabelia.core.network.core.ApiStatusCode
import tech.quabelia.core.network.core.BaseApiManager
import tech.quabelia.core.network.core.BuildConfigHelper
import tech.quabelia.core.network.core.asHeader
import tech.quabelia.core.network.entity.auth.request.LoginWithPasswordRequest
import tech.quabelia.core.network.entity.auth.request.LoginWithSmsRequest
import tech.quabelia.core.network.entity.auth.request.ResetPasswordRequest
import tech.quabelia.core.network.entity.auth.request.SwitchRoleRequest
import tech.quabelia.core.network.entity.auth.request.VerifyPhoneRequest
import tech.quabelia.core.network.entity.auth.response.AuthResponse

/**
 * Both service clients use this host, so V1 and V2 calls always go to the same auth endpoint.
 */
class AuthServiceManager(
    private val host: String = BuildConfigHelper.getAuthApiEndpoint()
) : BaseApiManager() {

    /**
     * Built on first use, so a manager that only ever calls V2 endpoints never creates this
     * client.
     */
    private val authService: AuthService by lazy {
        AuthService.create(host)
    }

    private val authServiceV2: AuthServiceV2 by lazy {
        AuthServiceV2.create(host)
    }

    fun loginWithPassword(
        request: LoginWithPasswordRequest,
        onSuccess: (ApiResponse<AuthResponse>) -> Unit,
        onError: (ApiStatusCode) -> Unit
    ) {
        // Login, SMS login and phone verification go through V2, while reset password and switch
        // role stay on V1.
        subscribe(authServiceV2.loginWithPassword(request), onSuccess, onError)
    }

    fun loginWithSms(
        request: LoginWithSmsRequest,
        onSuccess: (ApiResponse<AuthResponse>) -> Unit,
        onError: (ApiStatusCode) -> Unit
    ) {
        subscribe(authServiceV2.loginWithSms(request), onSuccess, onError)
    }

    fun resetPassword(
        request: ResetPasswordRequest,
        onSuccess: (ApiResponse<Nothing>) -> Unit,
        onError: (ApiStatusCode) -> Unit
    ) {
        subscribe(authService.resetPassword(request), onSuccess, onError)
    }

    fun switchRole(
        token: String,
        request: SwitchRoleRequest,
        onSuccess: (ApiResponse<Any?>) -> Unit,
        onError: (ApiStatusCode) -> Unit
    ) {
        // The raw token is turned into "Bearer <token>" here, so callers must not pass a value
        // that already has the prefix.
        subscribe(authService.switchRole(token.asHeader(), request), onSuccess, onError)
    }

    fun verifyPhone(
        request: VerifyPhoneRequest,
        onSuccess: (ApiResponse<AuthResponse>) -> Unit,
        onError: (ApiStatusCode) -> Unit
    ) {
        subscribe(authServiceV2.verifyPhone(request), onSuccess, onError)
    }

}
