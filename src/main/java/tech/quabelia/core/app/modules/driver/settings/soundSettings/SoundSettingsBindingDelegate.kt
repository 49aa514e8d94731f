/*
 * Lazy delegate that finds the first child of the window's content frame and binds
 * ActivitySoundSettingsBinding to it on first read.
 */
package tech.quabelia.core.app.modules.driver.settings.soundSettings

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.databinding.ActivitySoundSettingsBinding

// Binds the activity's content view on first access and caches the result.
class SoundSettingsBindingDelegate(
    private val activity: AppCompatActivity,
) : Lazy<ActivitySoundSettingsBinding> {
    private var cached: ActivitySoundSettingsBinding? = null

    override fun isInitialized(): Boolean = cached != null

    override val value: ActivitySoundSettingsBinding
        get() {
            if (cached == null) {
                // Needs the layout already inflated into the content frame, because if it is read
                // earlier getChildAt(0) returns null.
                val rootView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                cached = ActivitySoundSettingsBinding.bind(rootView)
            }
            // Non-null here because the branch above has just assigned it if it was empty.
            return cached!!
        }
}
