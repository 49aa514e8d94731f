/*
 * Helpers that read typed Parcelable and Serializable values from a Bundle on every API level, and
 * store a value of unknown type through the matching typed setter.
 */
@file:JvmName("BundleExtensionsKt")

package tech.quabelia.core.app.components.extension

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

// The split is at API 33, where the untyped getter becomes deprecated.
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}

/**
 * Returns the same bundle, so calls can be chained.
 */
fun Bundle.put(key: String, obj: Any?): Bundle {
    // Branch order matters: a String is also Serializable, so it is tested first. A null or
    // unmatched value stores nothing.
    when (obj) {
        is Boolean -> putBoolean(key, obj)
        is Int -> putInt(key, obj)
        is Long -> putLong(key, obj)
        is Double -> putDouble(key, obj)
        is Float -> putFloat(key, obj)
        is String -> putString(key, obj)
        is Serializable -> putSerializable(key, obj)
        is Parcelable -> putParcelable(key, obj)
    }
    return this
}

// Same API 33 split as parcelable.
inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getSerializable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getSerializable(key) as? T
}
