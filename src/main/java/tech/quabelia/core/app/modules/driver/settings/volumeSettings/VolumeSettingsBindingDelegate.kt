/*
 * Lazy delegate that binds ActivityVolumeLevelBinding to the first child of the window's content
 * frame once and returns the cached binding on every later read.
 */
package tech.quabelia.core.app.modules.driver.settings.volumeSettings

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.databinding.ActivityVolumeLevelBinding

// Binds the activity's content view on first access and caches the result.
class VolumeSettingsBindingDelegate(
    private val activity: AppCompatActivity,
) : Lazy<ActivityVolumeLevelBinding> {
    private var cached: ActivityVolumeLevelBinding? = null

    override fun isInitialized(): Boolean = cached != null

    override val value: ActivityVolumeLevelBinding
        get() {
            if (cached == null) {
                // Only valid after the layout is in the content frame, because before that
                // getChildAt(0) returns null.
                val rootView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                cached = ActivityVolumeLevelBinding.bind(rootView)
            }
            return cached!!
        }
}
