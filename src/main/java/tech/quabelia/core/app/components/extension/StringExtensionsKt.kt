@file:JvmName("StringExtensionsKt")

package tech.quabelia.core.app.components.extension

import android.text.Html
import android.text.Spanned

// Flag 0 is Html.FROM_HTML_MODE_LEGACY. This two-argument overload needs API 24.
fun String.fromHtml(): Spanned = Html.fromHtml(this, 0)
