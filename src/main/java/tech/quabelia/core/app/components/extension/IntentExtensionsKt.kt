@file:JvmName("IntentExtensionsKt")

package tech.quabelia.core.app.components.extension

import android.content.Intent
import android.os.Build

import java.io.Serializable

// Same API 33 split as the Bundle helpers; the untyped getSerializableExtra is deprecated
// from API 33.
inline fun <reified T : Serializable> Intent.serializableExtra(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getSerializableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getSerializableExtra(key) as? T
}
