/*
 * Keeps the signed-in user's profile in memory and runs login, role switching, profile fetches and
 * profile updates against the auth and app services. Each network call gets private callback
 * lambdas that first update shared state (the cached user, the default tab, the session auth
 * token) and then pass the outcome to every bound UserListener. A listener must be bound before a
 * request starts to hear its result. Logout clears the cached user, the session, stored addresses
 * and registration preferences.
 */
package tech.quabelia.core.managers.user

import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import tech.quabelia.core.app.components.helpers.CrashlyticsHelper
import tech.quabelia.core.app.components.helpers.FreshchatHelper
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapEvent
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper
import tech.quabelia.core.app.modules.common.auth.register.RegisterPreferences
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.db.address.AddressStorage
import tech.quabelia.core.managers.metadata.RetryViewAction
import tech.quabelia.core.managers.session.SessionManager
import tech.quabelia.core.network.appService.AppServiceManager
import tech.quabelia.core.network.authService.AuthServiceManager
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.app.Card
import tech.quabelia.core.network.entity.app.Tab
import tech.quabelia.core.network.entity.app.request.UpdateUserProfileRequest
import tech.quabelia.core.network.entity.app.request.UpdateUserSettingsRequest
import tech.quabelia.core.network.entity.app.response.UpdateUserResponse
import tech.quabelia.core.network.entity.auth.User
import tech.quabelia.core.network.entity.auth.request.LoginWithPasswordRequest
import tech.quabelia.core.network.entity.auth.request.LoginWithSmsRequest
import tech.quabelia.core.network.entity.auth.request.SwitchRoleRequest
import tech.quabelia.core.network.entity.auth.response.LoginResponse
import tech.quabelia.core.network.entity.auth.response.SwitchRoleResponse
import tech.quabelia.core.network.entity.ws.client.PaymentType

class UserManager {

    /**
     * setUserDetails never writes null here, so only logout or a direct assignment clears the
     * cached user.
     */
    var user: User? = null

    /**
     * Stays RIDE until a getMyUser response carries a non-null tab; a null tab in a later response
     * keeps the previous value.
     */
    var defaultTab: Tab = Tab.RIDE
        private set

    @Inject lateinit var addressStorage: AddressStorage
    @Inject lateinit var appService: AppServiceManager
    @Inject lateinit var authServiceManager: AuthServiceManager
    @Inject lateinit var cleverTapHelper: CleverTapHelper
    @Inject lateinit var crashlyticsHelper: CrashlyticsHelper
    @Inject lateinit var freshchatHelper: FreshchatHelper
    @Inject lateinit var registerPreferences: RegisterPreferences
    @Inject lateinit var sessionManager: SessionManager

    /**
     * Stops repeated non-forced fetches while one is in flight; only the trailing lambda passed to
     * getMyUser resets it.
     */
    private var isPerformingRequest = false
    /**
     * addIfAbsent keeps each listener in the list once, and forEach iterates over a snapshot, so a
     * listener may unbind itself inside a callback.
     */
    private val listeners = CopyOnWriteArrayList<UserListener>()

    init {
        DependencyInjection.coreComponent.inject(this)
    }

    /**
     * Listeners receive the cached user, not the response's user, so a response without a user
     * reports the previous profile.
     */
    private val onUpdateRequestFinished: (UpdateUserResponse) -> Unit = {
        setUserDetails(it.user)
        listeners.forEach { listener -> listener.onUpdateRequestFinished(user) }
    }

    private val onUpdateError = { apiError: ApiError ->
        listeners.forEach { listener ->
            listener.onUpdateRequestError(apiError, RetryViewAction.USER)
        }
    }

    private val onError: (ApiError) -> Unit = { apiError: ApiError ->
        listeners.forEach { listener ->
            listener.onError(apiError, RetryViewAction.USER)
        }
    }

    /**
     * The token is stored before listeners are told, so any request they start from onLoginSuccess
     * uses the new token; the profile itself is not fetched here.
     */
    private val onLoginSuccess: (LoginResponse) -> Unit = {
        sessionManager.authToken = it.accessToken
        listeners.forEach { listener -> listener.onLoginSuccess() }
    }

    private val onLoginError = { apiError: ApiError ->
        listeners.forEach { listener -> listener.onLoginError(apiError) }
    }

    private val onRoleSwitchSuccess: (SwitchRoleResponse) -> Unit = {
        sessionManager.authToken = it.accessToken
        listeners.forEach { listener -> listener.onRoleSwitchSuccess() }
    }

    private val onRoleSwitchError = { apiError: ApiError ->
        listeners.forEach { listener -> listener.onRoleSwitchError(apiError) }
    }

    private fun onUpdateRequestStarted() {
        listeners.forEach { listener -> listener.onUpdateRequestStarted() }
    }

    private fun onUserRequestStarted() {
        listeners.forEach { listener -> listener.onUserRequestStarted() }
    }

    private fun onUserRequestFinished(user: User?) {
        listeners.forEach { listener -> listener.onUserRequestFinished(user) }
    }

    /**
     * A null user leaves all state and the helpers untouched and yields null.
     */
    private fun setUserDetails(user: User?): CleverTapEvent? {
        var cleverTapEvent : CleverTapEvent? = null
        if (user != null) {
            this.user = user
            crashlyticsHelper.setExternalId(user.id)
            freshchatHelper.setUserDetails(user)
            cleverTapEvent = cleverTapHelper.setUserDetails(user)
        }
        return cleverTapEvent
    }

    private fun userExists(): Boolean {
        return this.user != null
    }

    fun bindListener(listener: UserListener): Boolean {
        return listeners.addIfAbsent(listener)
    }

    fun fetchUserInfo(force: Boolean = false) {
        // && binds tighter than ||, so this reads (no cached user and no request in flight) or
        // force; with force = true a second request starts even while one is pending.
        if (!userExists() && !isPerformingRequest || force) {
            isPerformingRequest = true
            onUserRequestStarted()
            appService.getMyUser(sessionManager.authToken,
                {
                    if (it.defaultTab != null) this.defaultTab = it.defaultTab!!
                    setUserDetails(it.user)
                    onUserRequestFinished(this.user)
                },
                onError
            ) { isPerformingRequest = false }
        } else {
            // Answers immediately with the current value, which is still null if a first fetch is
            // pending.
            onUserRequestFinished(user)
        }
    }

    fun getDefaultCard(): Card? {
        return this.user?.paymentMethod?.card
    }

    fun getFormattedCardPaymentMethod(): PaymentType? {
        // Without a payment method the result is null rather than an empty PaymentType.
        val paymentMethod = this.user?.paymentMethod ?: return null
        return PaymentType(
            paymentMethod.id,
            key = paymentMethod.key
        )
    }

    fun isDriver(): Boolean {
        // Needs both an authorized session and a cached driver user; with no cached user the
        // result is false.
        return isLoggedIn() && user?.isDriver() == true
    }

    fun isLoggedIn(): Boolean {
        return sessionManager.isAuthorized
    }

    fun loginWithPassword(request: LoginWithPasswordRequest) {
        authServiceManager.loginWithPassword(request, onLoginSuccess, onLoginError)
    }

    fun loginWithSms(request: LoginWithSmsRequest) {
        authServiceManager.loginWithSms(request, onLoginSuccess, onLoginError)
    }

    /**
     * Runs locally only: no server call is made and no listener is notified.
     */
    fun logout() {
        user = null
        crashlyticsHelper.logoutUser()
        freshchatHelper.logoutUser()
        sessionManager.clear()
        addressStorage.deleteAll()
        registerPreferences.clear()
    }

    /**
     * Passes force, bypassing both the cached-user check and the in-flight check.
     */
    fun refresh() {
        fetchUserInfo(true)
    }

    fun switchRole(switchRoleRequest: SwitchRoleRequest) {
        authServiceManager.switchRole(
            sessionManager.authToken,
            switchRoleRequest,
            onRoleSwitchSuccess,
            onRoleSwitchError
        )
    }

    fun unbindListener(listener: UserListener): Boolean {
        return listeners.remove(listener)
    }

    fun updateDefaultCard(card: Card?) {
        // Changes only the in-memory user, without a server request; it does nothing if the user
        // or the payment method is null.
        user?.paymentMethod?.card = card
    }

    fun updateUserProfile(request: UpdateUserProfileRequest) {
        // Unlike fetchUserInfo there is no in-flight guard, so each call sends its own request and
        // fires its own started event.
        onUpdateRequestStarted()
        appService.updateUserProfile(sessionManager.authToken, request, onUpdateRequestFinished, onUpdateError )
    }

    fun updateUserSettings(request: UpdateUserSettingsRequest) {
        onUpdateRequestStarted()
        appService.updateUserSettings(sessionManager.authToken, request, onUpdateRequestFinished, onUpdateError )
    }

}
