/*
 * Loads the driver's settings by asking the user manager for user info and listening for the
 * result as a UserListener. A finished request reveals the content and, when a user was returned,
 * pushes the order position, enabled sounds, volume, current language and consent flag to the
 * view. The listener is registered in bindView and removed in unbindView, and each bind also
 * records the screen for analytics. Both error callbacks hide content and show the error overlay.
 */
package tech.quabelia.core.app.modules.driver.settings.settings

import com.yariksoffice.lingver.Lingver

import javax.inject.Inject

import tech.quabelia.core.R
import tech.quabelia.core.app.components.entities.Language
import tech.quabelia.core.app.components.entities.Sound
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapScreen
import tech.quabelia.core.app.components.helpers.consentMode.ConsentModeHelper
import tech.quabelia.core.app.components.util.AudioPlayer
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.managers.metadata.RetryViewAction
import tech.quabelia.core.managers.session.SessionManager
import tech.quabelia.core.managers.user.UserListener
import tech.quabelia.core.managers.user.UserManager
import tech.quabelia.core.mvp.BasePresenter
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.auth.User

class SettingsDriverPresenter : BasePresenter<SettingsDriverContract.View>(),
    SettingsDriverContract.Presenter, UserListener {
    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var audioPlayer: AudioPlayer

    @Inject
    lateinit var cleverTapHelper: CleverTapHelper

    @Inject
    lateinit var consentModeHelper: ConsentModeHelper

    /**
     * mapOf keeps insertion order, so the sound subtitle lists enabled sounds in this order.
     */
    private val sounds = mapOf(
        Sound.NEW_ORDER to R.string.driver_settings_sound_new_order,
        Sound.PERSONAL_ORDER to R.string.driver_settings_sound_personal_order,
        Sound.CANCELED_ORDER to R.string.driver_settings_sound_canceled_order,
        Sound.CHANGED_ORDER to R.string.driver_settings_sound_updated_order,
        Sound.TEXT_TO_SPEECH to R.string.driver_settings_sound_read_orders
    )

    init {
        // Injection runs in init, so the lateinit fields are set before any method can use them.
        DependencyInjection.coreComponent.inject(this)
    }

    /**
     * Only starts the request; results arrive through the listener callbacks below.
     */
    override fun fetchSettings() {
        userManager.fetchUserInfo()
    }

    private fun setLanguageSubtitle() {
        // The language comes from the current Lingver locale code; an unmatched language maps to
        // the empty string resource.
        val language = (Language.Companion as Language.Companion).fromString(Lingver.getInstance().getLocale().language)
        val languageTitle = when (language) {
            Language.ROMANIAN -> R.string.language_common_romanian
            Language.ENGLISH -> R.string.language_common_english
            Language.RUSSIAN -> R.string.language_common_russian
            Language.UKRAINIAN -> R.string.language_common_russian
            else -> R.string.core_common_empty_string
        }
        view?.setLanguageSubtitle(languageTitle)
    }

    private fun setSoundsSubtitle() {
        val soundsTitles = arrayListOf<Int>()
        // Only sounds the audio player reports as enabled are added; if none are, the view gets an
        // empty list.
        sounds.forEach { (sound, soundTitle) ->
            if (audioPlayer.getSoundSetting(sound)) soundsTitles.add(soundTitle)
        }
        view?.setSoundSubtitle(soundsTitles)
    }

    private fun setVolumeSubtitle() {
        view?.setVolumeSubtitle(audioPlayer.getUserVolumeLevel())
    }

    override fun saveConsentMode(isEnabled: Boolean) {
        // Stored directly in the helper; nothing is sent to the server.
        consentModeHelper.isEnabled = isEnabled
    }

    private fun showError(error: ApiError) {
        // The error comes last because showLoading(false) hides the shared overlay.
        view?.let {
            it.showContent(false)
            it.showLoading(false)
            it.showError(error)
        }
    }

    override fun unbindView() {
        // Listener removal comes before the base unbind, so no user callbacks arrive once the view
        // is released.
        userManager.unbindListener(this)
        super.unbindView()
    }

    override fun bindView(view: SettingsDriverContract.View) {
        super.bindView(view)
        // Registered after super.bindView so the view is set before any callback arrives.
        userManager.bindListener(this)
        cleverTapHelper.recordScreen(CleverTapScreen.DRIVER_SETTINGS)
    }

    /**
     * retryAction is unused; retry goes through the overlay, which calls fetchSettings.
     */
    override fun onUpdateRequestError(error: ApiError, retryAction: RetryViewAction) {
        showError(error)
    }

    override fun onUserRequestFinished(user: User?) {
        // Loading is hidden and content shown even when the user is null; subtitles are filled
        // only for a non-null user.
        view?.let {
            it.showLoading(false)
            it.showContent(true)
        }

        user?.let {
            view?.setNewOrderPositionSubtitle(user.driverOrderPosition)

            setSoundsSubtitle()
            setVolumeSubtitle()
            setLanguageSubtitle()

            // The switch reflects the value stored in the consent helper, not a field of the user.
            view?.setConsentMode(consentModeHelper.isEnabled)
        }
    }

    override fun onError(error: ApiError, retryAction: RetryViewAction) {
        showError(error)
    }

    override fun onUserRequestStarted() {
        view?.showLoading(true)
    }

}
