package tech.quabelia.core.app.components.customTabs

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.os.Bundle

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection

/**
 * Keeps the browser's Custom Tabs service bound and warmed up while an activity is started, so a
 * page opened from it with CustomTabsHelper loads faster. The binding is dropped when the
 * activity stops.
 */
class CustomTabsActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    private val connections = HashMap<Activity, CustomTabsServiceConnection>()

    override fun onActivityStarted(activity: Activity) {
        // No browser with Custom Tabs support: nothing to bind.
        val packageName = CustomTabsClient.getPackageName(activity, null) ?: return
        val connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                client.warmup(0L)
            }

            override fun onServiceDisconnected(name: ComponentName) {
            }
        }
        if (CustomTabsClient.bindCustomTabsService(activity, packageName, connection)) {
            connections[activity] = connection
        }
    }

    override fun onActivityStopped(activity: Activity) {
        connections.remove(activity)?.let { activity.unbindService(it) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
