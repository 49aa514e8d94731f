package tech.quabelia.core.app.components.helpers.consentMode

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

import com.google.firebase.analytics.FirebaseAnalytics

import tech.quabelia.core.dagger.DependencyInjection

/**
 * The user's choice about analytics data collection. It is kept on the device and applied to
 * Firebase Analytics each time it is set.
 */
class ConsentModeHelper {
    init {
        DependencyInjection.coreComponent.inject(this)
    }

    @Inject
    lateinit var applicationContext: Context

    private val preferences: SharedPreferences
        get() = applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Enabled until the user turns it off, as analytics collection is by default.
     */
    var isEnabled: Boolean
        get() = preferences.getBoolean(KEY_ENABLED, true)
        set(value) {
            preferences.edit().putBoolean(KEY_ENABLED, value).apply()
            FirebaseAnalytics.getInstance(applicationContext).setAnalyticsCollectionEnabled(value)
        }

    private companion object {
        const val PREFERENCES_NAME = "consent_mode"
        const val KEY_ENABLED = "consent_mode_enabled"
    }
}
