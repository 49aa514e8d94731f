/*
 * Runs block only when both arguments are non-null; otherwise returns null.
 */
@file:JvmName("KotlinExtensionsKt")

package tech.quabelia.core.app.components.extension

fun <T1, T2, R> let2(t1: T1?, t2: T2?, block: (T1, T2) -> R?): R? =
    if (t1 != null && t2 != null) block(t1, t2) else null
