/*
 * Exposes the application's base component cast to CoreComponent on first access.
 */
package tech.quabelia.core.dagger

import android.annotation.SuppressLint
import tech.quabelia.core.CoreApplication

@SuppressLint("StaticFieldLeak")
object DependencyInjection {

    val coreComponent = CoreApplication.baseComponent as CoreComponent
}
