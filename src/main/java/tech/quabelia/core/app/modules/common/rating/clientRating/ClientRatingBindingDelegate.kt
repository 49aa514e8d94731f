/*
 * Supplies an activity's rating-screen binding lazily: the first read binds the view that
 * setContentView placed as the first child of the content frame, and later reads return that same
 * cached binding.
 */
package tech.quabelia.core.app.modules.common.rating.clientRating

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.databinding.ActivityClientRatingBinding

class ClientRatingBindingDelegate(private val activity: AppCompatActivity) : Lazy<ActivityClientRatingBinding> {
    private var cached: ActivityClientRatingBinding? = null
    override val value: ActivityClientRatingBinding
        get() {
            if (cached == null) {
                // The layout must already be set on the activity before the first read, or the
                // content frame has no child to bind.
                val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                cached = ActivityClientRatingBinding.bind(root)
            }
            return cached!!
        }

    override fun isInitialized(): Boolean = cached != null
}
