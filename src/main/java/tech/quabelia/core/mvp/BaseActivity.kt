/*
 * Gives every screen activity a common shell. onCreate fixes portrait orientation, styles the
 * status bar from the theme, sends system back presses to handleBackAction, inflates layout and
 * then calls initUI. Errors arriving through the contract's View are shown as alerts, and the
 * string-resource overloads resolve to the String versions. The cancel-order popup is kept in
 * cancelOrderDialog so later dismiss and error calls reach the same instance. onDestroy unbinds
 * the presenter and detaches the back callback and any inbox listener set by
 * displayCleverTapInbox.
 */
package tech.quabelia.core.mvp

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.CTInboxStyleConfig
import com.clevertap.android.sdk.CleverTapAPI

import java.util.ArrayList

import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.colorAsString
import tech.quabelia.core.app.components.extension.commitWhenStarted
import tech.quabelia.core.app.components.extension.showAlert
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.helpers.ThemeHelper
import tech.quabelia.core.app.components.ui.cancelRide.CancelOrderDialog
import tech.quabelia.core.app.components.util.AlertUtils
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.network.entity.app.OrderCancelReason
import tech.quabelia.core.network.entity.ws.client.Performance

@Suppress("LeakingThis")
abstract class BaseActivity<V : BaseContract.View, out P : BaseContract.Presenter<V>> :
    AppCompatActivity(), BaseContract.View {

    abstract val layout: Int
    /**
     * Only unbindView is called on it here, in onDestroy, so binding the view is up to subclasses.
     */
    abstract val presenter: P

    var cancelOrderDialog: CancelOrderDialog? = null
    /**
     * True while the location alert is on screen, so requestEnableLocation does not stack a second
     * copy.
     */
    private var isGpsRequested = false
    /**
     * Kept only so onDestroy can clear the inbox listener, whose anonymous object holds a
     * reference to this activity.
     */
    private var inboxCleverTap: CleverTapAPI? = null

    private val sessionManager = DependencyInjection.coreComponent.sessionManager
    val userManager = DependencyInjection.coreComponent.userManager

    val themeHelper = ThemeHelper()

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackAction()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Driver screens keep the display on while this window is visible.
        if (isDriver()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        if (themeHelper.isDarkModeEnabled()) {
            themeHelper.clearLightStatusBar(this)
        } else {
            themeHelper.setLightStatusBar(this)
        }

        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        setContentView(layout)

        // Runs after setContentView so subclass overrides can find views from layout.
        initUI()
    }

    override fun onDestroy() {
        // Unbound before super.onDestroy so the presenter stops addressing this view as it is torn
        // down.
        presenter.unbindView()
        onBackPressedCallback.remove()
        inboxCleverTap?.setCTNotificationInboxListener(null)
        inboxCleverTap = null
        super.onDestroy()
    }

    /**
     * The back callback is always enabled and always calls this, so subclasses override it to
     * intercept back presses.
     */
    open fun handleBackAction() {
        finish()
    }

    override fun showErrorWithRetry(@StringRes error: Int, action: () -> Unit) {
        showErrorWithRetry(string(error), action)
    }

    override fun showError(@StringRes error: Int) {
        showError(string(error))
    }

    /**
     * The tag is the fully qualified class name, and a back stack entry and open transition are
     * added only when addToBackStack is true. Does nothing once the activity is destroyed.
     */
    fun addFragment(fragment: Fragment, @IdRes containerId: Int, addToBackStack: Boolean = false) {
        if (!isDestroyed) {
            supportFragmentManager.beginTransaction().apply {
                add(containerId, fragment, fragment.javaClass.name)
                if (addToBackStack) {
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    addToBackStack(fragment.javaClass.name)
                }
            }.commitWhenStarted(lifecycle)
        }
    }

    /**
     * No back stack entry and no animation. The tag is the simple class name, unlike addFragment,
     * so a tag lookup must use the form matching how the fragment was placed.
     */
    fun replaceFragment(fragment: Fragment, @IdRes containerId: Int) {
        if (!isDestroyed) {
            supportFragmentManager.beginTransaction().apply {
                replace(containerId, fragment, fragment.javaClass.simpleName)
                setTransition(FragmentTransaction.TRANSIT_NONE)
            }.commitWhenStarted(lifecycle)
        }
    }

    open fun initUI() {}

    /**
     * The flag turns true in onShow and false in onDismiss, so once the user closes the alert it
     * can be shown again.
     */
    fun requestEnableLocation() {
        if (isGpsRequested) return
        AlertUtils.showAlert(
            context = this,
            message = string(R.string.core_common_location_not_enabled),
            positiveButton = string(R.string.core_common_open_settings),
            negativeButton = string(android.R.string.cancel),
            onPositiveButton = { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) },
            onShow = { isGpsRequested = true },
            onDismiss = { isGpsRequested = false },
            cancelable = true
        )
    }

    /**
     * Empty here, so screens that show the cancel popup must override it to send the cancellation.
     */
    open fun onCancelOrderPressed(orderId: Long, reason: OrderCancelReason?, message: String) {}

    override fun showCancelOrderPopup(
        orderId: Long,
        cancelReasons: ArrayList<OrderCancelReason>,
        performance: Performance?
    ) {
        // The dialog is stored before it is shown so dismiss and error calls can reach it, and
        // orderId is captured to go with the chosen reason and message.
        CancelOrderDialog(
            context = this,
            cancelReasons = cancelReasons,
            performance = performance,
            onCancelButtonPressed = { reason, cancelMessage ->
                onCancelOrderPressed(
                    orderId,
                    reason,
                    cancelMessage
                )
            },
            onNoInternetConnection = { onCancelError() }
        ).also { cancelOrderDialog = it }.showAlert()
    }

    override fun dismissCancelOrderPopup() {
        cancelOrderDialog?.closeAlert()
        cancelOrderDialog = null
    }

    /**
     * The message is shown only while a cancel popup is open; its loading state is then turned off
     * so the user can try again.
     */
    override fun onCancelOrderError(message: String) {
        if (cancelOrderDialog != null) {
            showError(message)
        }
        cancelOrderDialog?.setLoading(false)
    }

    /**
     * runOnUiThread lets the dialog's no-internet callback call this from any thread.
     */
    fun onCancelError() {
        runOnUiThread {
            onCancelOrderError(string(R.string.core_common_error_no_internet))
        }
    }

    fun finishWithResult(resultCode: Int, intent: Intent? = null) {
        setResult(resultCode, intent)
        finish()
    }

    override fun closeView() {
        finish()
    }

    override fun showError(error: String) {
        AlertUtils.showAlert(this, error)
    }

    override fun showErrorWithCode(error: String, code: Int) {
        AlertUtils.showAlert(this, error, getString(R.string.core_common_error_with_code, code))
    }

    /**
     * Retry runs action, while cancel finishes the whole activity.
     */
    override fun showErrorWithRetry(error: String, action: () -> Unit) {
        AlertUtils.showAlert(
            context = this,
            message = error,
            positiveButton = string(R.string.core_common_retry),
            negativeButton = string(R.string.core_common_cancel),
            onPositiveButton = action,
            onNegativeButton = { finish() },
        )
    }

    fun isDriver() = this.userManager.isDriver()

    // Styles and opens the CleverTap inbox once it has been initialized.
    fun displayCleverTapInbox(cleverTapDefaultInstance: CleverTapAPI?, recordInboxScreen: () -> Unit) {
        // A null instance shows nothing. The listener is set before initializeInbox so it is
        // already in place when initialization finishes, and recordInboxScreen runs only after
        // showAppInbox.
        cleverTapDefaultInstance?.run {
            inboxCleverTap = this
            setCTNotificationInboxListener(object : CTInboxListener {
                override fun inboxDidInitialize() {
                    val config = CTInboxStyleConfig()
                    config.navBarTitle = string(R.string.core_drawer_notifications)
                    config.navBarColor = colorAsString(R.color.background)
                    config.navBarTitleColor = colorAsString(R.color.onSurfaceStrong)
                    config.backButtonColor = colorAsString(R.color.onSurfaceStrong)
                    config.inboxBackgroundColor = colorAsString(R.color.background)
                    config.noMessageViewText = string(R.string.inbox_default)
                    config.noMessageViewTextColor = colorAsString(R.color.onSurfaceStrong)
                    showAppInbox(config)
                    recordInboxScreen()
                }

                override fun inboxMessagesDidUpdate() {
                    // no-op
                }
            })
            initializeInbox()
        }
    }
}
