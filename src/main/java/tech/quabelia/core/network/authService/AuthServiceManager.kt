/*
 * Wraps the auth API calls. Each public method builds an Rx Single from one of two service objects
 * bound to the same host and hands it, with the caller's success and error callbacks, to the
 * inherited subscribe. That call runs the request on the io scheduler and delivers the outcome on
 * the main thread. Password login, SMS login and phone verification use authServiceV2, while
 * password reset and role switching use authService. No method returns a result or a handle, so
 * callers see the outcome only through the callbacks.
 */
package tech.quabelia.core.network.authService

import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.core.BaseApiManager
import tech.quabelia.core.network.core.BuildConfigHelper
import tech.quabelia.core.network.core.asHeader
import tech.quabelia.core.network.entity.auth.request.LoginWithPasswordRequest
import tech.quabelia.core.network.entity.auth.request.LoginWithSmsRequest
import tech.quabelia.core.network.entity.auth.request.ResetPasswordRequest
import tech.quabelia.core.network.entity.auth.request.SwitchRoleRequest
import tech.quabelia.core.network.entity.auth.request.VerifyPhoneRequest
import tech.quabelia.core.network.entity.auth.response.LoginResponse
import tech.quabelia.core.network.entity.auth.response.ResetPasswordResponse
import tech.quabelia.core.network.entity.auth.response.SwitchRoleResponse
import tech.quabelia.core.network.entity.auth.response.VerifyPhoneResponse

class AuthServiceManager(
    private val host: String = BuildConfigHelper.INSTANCE.getAuthApiEndpoint()
) : BaseApiManager() {

    /**
     * Built lazily on first use, so creating the manager does not create this service until a
     * method that needs it is called.
     */
    private val authService: AuthService by lazy {
        AuthService.INSTANCE.create(host)
    }

    /**
     * Also lazy and built from the same host, so both service objects always talk to one endpoint.
     */
    private val authServiceV2: AuthServiceV2 by lazy {
        AuthServiceV2.INSTANCE.create(host)
    }

    fun loginWithPassword(
        request: LoginWithPasswordRequest,
        onSuccess: (LoginResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(authServiceV2.loginWithPassword(request), onSuccess, onError)
    }

    fun loginWithSms(
        request: LoginWithSmsRequest,
        onSuccess: (LoginResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(authServiceV2.loginWithSms(request), onSuccess, onError)
    }

    fun resetPassword(
        request: ResetPasswordRequest,
        onSuccess: (ResetPasswordResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(authService.resetPassword(request), onSuccess, onError)
    }

    fun switchRole(
        token: String,
        request: SwitchRoleRequest,
        onSuccess: (SwitchRoleResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        // The raw token is prefixed here, so "abc" goes out as "Bearer abc". Callers must pass the
        // bare token, or the prefix is doubled.
        subscribe(authService.switchRole(token.asHeader(), request), onSuccess, onError)
    }

    fun verifyPhone(
        request: VerifyPhoneRequest,
        onSuccess: (VerifyPhoneResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        subscribe(authServiceV2.verifyPhone(request), onSuccess, onError)
    }

}
