package tech.quabelia.core.app.components.customTabs

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

import tech.quabelia.core.customTabs.WebViewActivity

object CustomTabsHelper {

    /**
     * Opens the page in a Custom Tab drawn in the app's light or dark scheme. With no browser
     * installed, it opens in the app's own WebView screen instead.
     */
    fun openURL(context: Activity, url: String, isDarkMode: Boolean) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .setColorScheme(if (isDarkMode) CustomTabsIntent.COLOR_SCHEME_DARK else CustomTabsIntent.COLOR_SCHEME_LIGHT)
            .setShowTitle(true)
            .build()
        try {
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra(WebViewActivity.extraUrl, url))
        }
    }
}
