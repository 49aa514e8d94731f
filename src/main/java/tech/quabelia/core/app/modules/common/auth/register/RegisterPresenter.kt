/*
 * Drives a registration flow by sending profile updates through UserManager and choosing the next
 * RegisterStep from the callbacks it receives as a UserListener. It listens between bindView and
 * unbindView. getUserData starts a fetch, and onUserRequestFinished then resumes at the first
 * missing piece of data. saveData sends an update, and onUpdateRequestFinished then advances the
 * step or closes the screen. currentStep is the shared state that both callbacks read, and the
 * skipped flag in RegisterPreferences lets the flow end before the email or password steps.
 */
package tech.quabelia.core.app.modules.common.auth.register

import javax.inject.Inject

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapEvent
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapParam
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapStatus
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.managers.metadata.RetryViewAction
import tech.quabelia.core.managers.user.UserListener
import tech.quabelia.core.managers.user.UserManager
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.app.request.UpdateUserProfileRequest
import tech.quabelia.core.network.entity.auth.User

class RegisterPresenter : RegisterContract.Presenter(), UserListener {

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var registerPreferences: RegisterPreferences

    @Inject
    lateinit var cleverTapHelper: CleverTapHelper

    /**
     * After init this changes only through setCurrentStep, which also pushes the new step to the
     * view.
     */
    private var currentStep: RegisterStep

    init {
        // Injection has to run before any method touches the lateinit fields, which would
        // otherwise throw UninitializedPropertyAccessException.
        DependencyInjection.coreComponent.inject(this)
        currentStep = RegisterStep.COMMON_INFO
    }

    override fun getCurrentStep(): RegisterStep {
        return currentStep
    }

    /**
     * Returns an empty string while no user is loaded, so callers never get null; the name and
     * email getters below behave the same way.
     */
    override fun getFirstName(): String {
        return userManager.user?.firstName ?: ""
    }

    override fun getLastName(): String {
        return userManager.user?.lastName ?: ""
    }

    /**
     * The fetched user comes back asynchronously through onUserRequestFinished.
     */
    override fun getUserData() {
        userManager.fetchUserInfo()
    }

    override fun getUserEmail(): String {
        return userManager.user?.email ?: ""
    }

    /**
     * Failure analytics follow the step that was showing: the name and email steps report
     * NOT_CONFIRMED, and the other steps send nothing.
     */
    override fun onError(error: ApiError, action: RetryViewAction) {
        view?.setLoading(false)
        showError(error)

        when (currentStep) {
            RegisterStep.COMMON_INFO -> cleverTapHelper.pushEvent(
                CleverTapEvent.ONBOARDING_INPUT_NAME.apply {
                    params[CleverTapParam.STATUS] = CleverTapStatus.NOT_CONFIRMED
                }
            )
            RegisterStep.EMAIL_INFO -> cleverTapHelper.pushEvent(
                CleverTapEvent.ONBOARDING_INPUT_EMAIL.apply {
                    params[CleverTapParam.STATUS] = CleverTapStatus.NOT_CONFIRMED
                }
            )
            else -> {}
        }
    }

    /**
     * The step is left unchanged, so the user can submit the same step again.
     */
    override fun onUpdateRequestError(error: ApiError, action: RetryViewAction) {
        view?.setLoading(false)
        showError(error)
    }

    /**
     * Chooses what follows the step that was just saved. For example, a non-driver who saves names
     * with isSkipped false moves to EMAIL_INFO, and with isSkipped true the screen closes.
     */
    override fun onUpdateRequestFinished(user: User?) {
        view?.setLoading(false)

        when (currentStep) {
            RegisterStep.COMMON_INFO -> {
                cleverTapHelper.pushEvent(
                    CleverTapEvent.ONBOARDING_INPUT_NAME.apply {
                        params[CleverTapParam.STATUS] = CleverTapStatus.CONFIRMED
                    }
                )
                // From the name step, drivers go only to the personal ID step, and only when it is
                // null or blank; otherwise they finish here and never reach the email step.
                if (userManager.user?.isDriver() == true) {
                    if (userManager.user?.personalId.isNullOrBlank()) {
                        setCurrentStep(RegisterStep.PERSONAL_ID_INFO)
                    } else {
                        view?.finishActivity()
                    }
                } else {
                    if (registerPreferences.isSkipped) {
                        view?.finishActivity()
                    } else {
                        setCurrentStep(RegisterStep.EMAIL_INFO)
                    }
                }
            }
            RegisterStep.EMAIL_INFO -> {
                cleverTapHelper.pushEvent(
                    CleverTapEvent.ONBOARDING_INPUT_EMAIL.apply {
                        params[CleverTapParam.STATUS] = CleverTapStatus.CONFIRMED
                    }
                )
                // user is the response from the update. If it is null or already has a password,
                // the flow ends instead of asking for one.
                if (user?.hasPassword == false && !registerPreferences.isSkipped) {
                    setCurrentStep(RegisterStep.PASSWORD_INFO)
                } else {
                    view?.finishActivity()
                }
            }
            RegisterStep.PASSWORD_INFO -> {
                view?.finishActivity()
            }
            RegisterStep.PERSONAL_ID_INFO -> {
                if (registerPreferences.isSkipped) {
                    view?.finishActivity()
                } else {
                    setCurrentStep(RegisterStep.EMAIL_INFO)
                    view?.setFieldData(user?.email, null)
                }
            }
        }
    }

    /**
     * Resumes at the first incomplete item, checked in this order: names, personal ID (drivers
     * only), email, then password. A driver with names but a blank personalId lands on
     * PERSONAL_ID_INFO even if the email is blank. A null user, or one with nothing missing,
     * leaves currentStep as it is.
     */
    override fun onUserRequestFinished(user: User?) {
        user?.let {
            if (it.firstName.isNullOrBlank() || it.lastName.isNullOrBlank()) {
                setCurrentStep(RegisterStep.COMMON_INFO)
                // Only this branch pre-fills the fields, using whatever partial names are stored.
                view?.setFieldData(
                    firstValue = user.firstName,
                    secondValue = user.lastName
                )
            } else if (user.isDriver() && user.personalId.isNullOrBlank()) {
                setCurrentStep(RegisterStep.PERSONAL_ID_INFO)
            } else if (user.email.isNullOrBlank() && !registerPreferences.isSkipped) {
                setCurrentStep(RegisterStep.EMAIL_INFO)
            } else {
                if (!user.hasPassword && !registerPreferences.isSkipped) {
                    setCurrentStep(RegisterStep.PASSWORD_INFO)
                }
            }
        }
    }

    /**
     * What field1 and field2 mean depends on the step: first and last name, email, password and
     * confirmation, or personal ID. field2 is ignored for the email and personal ID steps. The
     * when has no else, so a new RegisterStep needs a branch here.
     */
    override fun saveData(registerStep: RegisterStep, field1: String, field2: String?) {
        val updateRequestData = when (registerStep) {
            RegisterStep.COMMON_INFO -> UpdateUserProfileRequest(
                firstName = field1,
                lastName = field2
            )
            RegisterStep.EMAIL_INFO -> UpdateUserProfileRequest(email = field1)
            RegisterStep.PASSWORD_INFO -> UpdateUserProfileRequest(
                password = field1,
                confirmPassword = field2
            )
            RegisterStep.PERSONAL_ID_INFO -> UpdateUserProfileRequest(personalId = field1)
        }

        // Loading stays on until one of the update callbacks clears it.
        view?.setLoading(true)
        userManager.updateUserProfile(updateRequestData)
    }

    /**
     * When no view is bound, only the stored step changes.
     */
    override fun setCurrentStep(step: RegisterStep) {
        currentStep = step
        view?.setRegisterStep(step)
    }

    override fun setSkipped() {
        registerPreferences.setSkipped()
    }

    /**
     * The view is bound before the listener is registered, so a callback that arrives straight
     * away can reach it.
     */
    override fun bindView(view: RegisterContract.View) {
        super.bindView(view)
        userManager.bindListener(this)
    }

    /**
     * The reverse order means the listener is removed before the view is released.
     */
    override fun unbindView() {
        userManager.unbindListener(this)
        super.unbindView()
    }
}
