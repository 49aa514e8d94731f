/*
 * Shows the client settings, whose values the presenter pushes in through the set methods. The
 * presenter is bound and asked to fetch settings on each resume and unbound on each pause, so
 * values refresh after returning from another screen. Switch changes go to the presenter to be
 * saved. The language screen is launched for a result, and the error overlay's retry fetches
 * again.
 */
package tech.quabelia.core.app.modules.client.settings.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.startForResult
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.modules.client.settings.wishes.WishesActivity
import tech.quabelia.core.app.modules.common.language.LanguageActivity
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.app.Option

class SettingsClientActivity : BaseActivity<SettingsClientContract.View, SettingsClientContract.Presenter>(),
    SettingsClientContract.View {

    override val layout = R.layout.activity_settings_client
    override val presenter = SettingsClientPresenter()
    private val binding by SettingsClientBindingLazy(this)
    /**
     * Only RESULT_OK from the language screen is passed on, through finishWithResult; any other
     * result leaves this screen open.
     */
    private val activityLauncherLanguage =
        startForResult {
            if (it.resultCode == Activity.RESULT_OK) {
                finishWithResult(Activity.RESULT_OK)
            }
        }

    override fun hideContent() {
        binding.settingsContent.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.errorOverlay.hide()
    }

    override fun initUI() {
        super.initUI()
        // Content and overlay start hidden until the presenter calls showContent or showLoading.
        hideContent()
        hideLoading()
        with(binding) {
            backArrow.setOnClickListener { finish() }
            locationSettingsView.setOnSwitchChangedListener { presenter.saveShareLocation(it) }
            languageSettingsView.clickWithDebounce {
                activityLauncherLanguage.launch(LanguageActivity.getIntent(this@SettingsClientActivity))
            }
            consentModeSettingsView.setOnSwitchChangedListener { presenter.saveConsentMode(it) }
        }
    }

    override fun onPause() {
        // Unbinding here pairs with bindView in onResume, so each visible period has one binding.
        presenter.unbindView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.bindView(this)
        // Fetching after bindView lets the results reach this view, and it runs on every resume.
        presenter.fetchSettings()
    }

    override fun resetShareLocation(shareLocation: Boolean) {
        // Unlike setShareLocation, this calls forceCheck with no check against the switch's
        // current state.
        binding.locationSettingsView.forceCheck(shareLocation)
    }

    override fun setConsentMode(consentMode: Boolean) {
        // An equal value returns early, so setChecked runs only on a change; passing true while
        // the switch is already checked does nothing.
        if (consentMode == binding.consentModeSettingsView.switchChecked)
            return

        binding.consentModeSettingsView.setChecked(consentMode)
    }

    override fun setLanguageSubtitle(valueId: Int) {
        binding.languageSettingsView.setSubtitleText(string(valueId))
    }

    override fun setOtherNotifications(otherNotifications: ArrayList<Any>?) {
        binding.accountNotificationsSettingsView.setSubtitleText(string(R.string.settings_value_not_specified))
    }

    override fun setPromoNotifications(promoNotifications: Boolean) {
        binding.newsNotificationsSettingsView.setSubtitleText(string(if (promoNotifications) R.string.settings_value_on else R.string.settings_value_off))
    }

    override fun setShareLocation(shareLocation: Boolean) {
        if (shareLocation == binding.locationSettingsView.switchChecked)
            return

        binding.locationSettingsView.setChecked(shareLocation)
    }

    override fun setWishes(wishes: ArrayList<Option>?) {
        binding.wishesSettingsView.let {
            // A null list leaves the subtitle as it was but still sets the click handler. An empty
            // list clears the subtitle, and options named A and B give "A, B".
            wishes?.let { value ->
                it.setSubtitleText(
                    when {
                        value.isEmpty() -> ""
                        else -> value.joinToString(separator = ", ", transform = { option -> option.name })
                    }
                )
            }

            it.clickWithDebounce {
                // Here this is the activity, since it names the view. Each call replaces the
                // handler, so the handler carries the latest list.
                WishesActivity.start(this, wishes)
            }
        }

    }

    override fun showContent() {
        binding.settingsContent.visibility = View.VISIBLE
    }

    override fun showError(error: ApiError) {
        with(binding.errorOverlay) {
            showErrorOverlay(error.statusCode, error.message)
            // Retry fetches all the settings again through the presenter.
            setOnRetryClickEvent {
                presenter.fetchSettings()
            }
        }
    }

    override fun showLoading() {
        binding.errorOverlay.showLoadingOverlay()
    }

    companion object {
        fun getIntent(context: AppCompatActivity): Intent {
            return Intent(context, SettingsClientActivity::class.java)
        }
    }

}
