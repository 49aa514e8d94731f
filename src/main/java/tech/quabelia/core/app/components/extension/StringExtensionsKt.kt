@file:JvmName("StringExtensionsKt")

package tech.quabelia.core.app.components.extension

import android.text.Html
import android.text.Spanned

// This two-argument overload needs API 24.
fun String.fromHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
