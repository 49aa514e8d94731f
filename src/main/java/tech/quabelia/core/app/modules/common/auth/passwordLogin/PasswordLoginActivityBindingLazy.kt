/*
 * Provides the password login binding on demand. The first read of value binds the view at index
 * zero of the content frame and stores it, and later reads return the stored binding.
 * isInitialized is true only after that first read.
 */
package tech.quabelia.core.app.modules.common.auth.passwordLogin

import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import tech.quabelia.core.databinding.ActivityPasswordLoginBinding

// Binds the layout that is already set as the activity's content view.
class PasswordLoginActivityBindingLazy(private val activity: AppCompatActivity) : Lazy<ActivityPasswordLoginBinding> {

    private var cached: ActivityPasswordLoginBinding? = null

    override fun isInitialized(): Boolean = cached != null

    override val value: ActivityPasswordLoginBinding
        get() {
            val binding = cached
            return if (binding == null) {
                val inflated = ActivityPasswordLoginBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
                cached = inflated
                inflated
            } else binding
        }
}
