/*
 * Caches the language screen's binding, which is built on first read from the first child of the
 * activity's content frame. isInitialized reports whether that has happened.
 */
package tech.quabelia.core.app.modules.common.language

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.databinding.ActivityLanguageBinding

class LanguageBindingLazy(private val activity: AppCompatActivity): Lazy<ActivityLanguageBinding> {
  private var cached: ActivityLanguageBinding? = null

  override val value: ActivityLanguageBinding
    get() {
      var binding = cached
      // The layout must already be in the content frame when this runs.
      if (binding == null) cached = ActivityLanguageBinding.bind((activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)).also { binding = it }
      return binding!!
    }

  override fun isInitialized(): Boolean {
    return cached != null
  }
}
