/*
 * Lazily binds the generated view binding to the root view the activity has already set, then
 * caches it for later reads.
 */
package tech.quabelia.core.app.modules.client.address.favorites.edit

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.databinding.ActivityEditFavoriteBinding

class EditFavoriteBindingDelegate<in T : AppCompatActivity>(
    private val activity: T
) : Lazy<ActivityEditFavoriteBinding>{

    private var cached: ActivityEditFavoriteBinding? = null

    override val value: ActivityEditFavoriteBinding
        get() = cached ?: ActivityEditFavoriteBinding.bind(
            activity.findViewById<ViewGroup>(android.R.id.content)
                .getChildAt(0)
        ).also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
