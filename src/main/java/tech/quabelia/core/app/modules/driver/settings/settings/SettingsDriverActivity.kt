/*
 * Shows the driver's settings screen, with rows for language, consent mode, order position, sounds
 * and volume, and fills their subtitles from the presenter through the view callbacks. The
 * presenter is bound in onResume and unbound in onPause, so every return to the screen fetches
 * user info again. Loading and error states share one overlay, and the content stays hidden until
 * a fetch finishes. When the language screen returns RESULT_OK, this screen finishes with
 * RESULT_OK too, passing that result on to its own caller.
 */
package tech.quabelia.core.app.modules.driver.settings.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

import java.util.ArrayList

import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.startForResult
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.modules.common.language.LanguageActivity
import tech.quabelia.core.app.modules.driver.settings.ordersPosition.OrdersPositionActivity
import tech.quabelia.core.app.modules.driver.settings.soundSettings.SoundSettingsActivity
import tech.quabelia.core.app.modules.driver.settings.volumeSettings.VolumeSettingsActivity
import tech.quabelia.core.databinding.ActivitySettingsDriverBinding
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.auth.DriverOrdersPosition

class SettingsDriverActivity : BaseActivity<SettingsDriverContract.View, SettingsDriverContract.Presenter>(), SettingsDriverContract.View {
    override val layout: Int
        get() = R.layout.activity_settings_driver
    override val presenter = SettingsDriverPresenter()
    private val binding: ActivitySettingsDriverBinding by lazy {
        // Binds to the first child of the content frame, so it is valid only after the layout has
        // been set; lazy delays the lookup until first use.
        ActivitySettingsDriverBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /**
     * Registered as a property so it exists before the activity starts; only the language row uses
     * it, and any result other than RESULT_OK leaves this screen open.
     */
    private val activityLauncher = startForResult { activityResult ->
        val resultCode = activityResult.resultCode
        if (resultCode == Activity.RESULT_OK) {
            finishWithResult(Activity.RESULT_OK)
        }
    }

    override fun initUI() {
        // Both content and overlay start hidden; the presenter's request-started and
        // request-finished callbacks switch them on.
        showContent(false)
        showLoading(false)
        binding.backArrow.clickWithDebounce { finish() }
        binding.applicationSettings.languageSettings.clickWithDebounce {
            activityLauncher.launch(LanguageActivity.getIntent(this))
        }
        binding.applicationSettings.consentModeSettingsView.setOnSwitchChangedListener {
            presenter.saveConsentMode(it)
        }
        binding.orderSettings.orderPositionSettingsView.clickWithDebounce {
            OrdersPositionActivity.start(this)
        }
        binding.soundSettings.soundSettingsView.clickWithDebounce {
            SoundSettingsActivity.start(this)
        }
        binding.soundSettings.volumeSettingsView.clickWithDebounce {
            VolumeSettingsActivity.start(this)
        }
    }


    /**
     * Unbinding before super stops user callbacks from reaching this view while it is paused.
     */
    override fun onPause() {
        presenter.unbindView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Binding first registers the presenter as a user listener before the request starts, so
        // its start and finish callbacks can reach this view.
        presenter.bindView(this)
        presenter.fetchSettings()
    }

    override fun setConsentMode(isChecked: Boolean) {
        // Returns early when the switch already shows the value, so the repeated fetch on each
        // resume does not set it again.
        if (isChecked == binding.applicationSettings.consentModeSettingsView.switchChecked) return
        binding.applicationSettings.consentModeSettingsView.setChecked(isChecked)
    }

    override fun setLanguageSubtitle(@StringRes languageTitle: Int) {
        binding.applicationSettings.languageSettings.setSubtitleText(string(languageTitle))
    }

    override fun setNewOrderPositionSubtitle(position: DriverOrdersPosition?) {
        // A null or any other position leaves the subtitle empty.
        val title = when (position) {
            DriverOrdersPosition.TOP -> string(R.string.driver_settings_common_position_top)
            DriverOrdersPosition.BOTTOM -> string(R.string.driver_settings_common_position_bottom)
            else -> ""
        }
        binding.orderSettings.orderPositionSettingsView.setSubtitleText(title)
    }

    override fun setSoundSubtitle(soundTitles: ArrayList<Int>) {
        // Each string resource id is resolved and joined with ", "; an empty list gives an empty
        // subtitle.
        val soundsList = soundTitles.joinToString(", ") { string(it) }
        binding.soundSettings.soundSettingsView.setSubtitleText(soundsList)
    }

    override fun setVolumeSubtitle(volume: Int) {
        binding.soundSettings.volumeSettingsView.setSubtitleText(volume.toString())
    }

    override fun showContent(show: Boolean) {
        binding.settingsContent.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showError(error: ApiError) {
        // The retry handler is set each time an error is shown and simply reruns the fetch.
        binding.errorOverlay.showErrorOverlay(error.statusCode, error.message)
        binding.errorOverlay.setOnRetryClickEvent { presenter.fetchSettings() }
    }

    override fun showLoading(isLoading: Boolean) {
        // Passing false hides the whole overlay, including an error that is being shown, so
        // callers must show errors after this call.
        when {
            isLoading -> binding.errorOverlay.showLoadingOverlay()
            else -> binding.errorOverlay.hide()
        }
    }

    companion object {
        /** Returns intent for start activity */
        fun getIntent(context: AppCompatActivity): Intent {
            return Intent(context, SettingsDriverActivity::class.java)
        }
    }
}
