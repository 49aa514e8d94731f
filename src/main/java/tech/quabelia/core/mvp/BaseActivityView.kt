/*
 * Gives MVP screens a common activity base that inflates the subclass layout, may keep the screen
 * on, and detaches the presenter on destroy. It also offers shared helpers: adding fragments only
 * once resumed, alert dialogs for errors, retries and settings, an order-cancel dialog, handling
 * of one permission request code, and a GPS check with a dialog that cannot stack. Subclasses hook
 * in through initViews, onPermissionGranted and onOrderCancelled, which do nothing by default.
 */
package tech.quabelia.core.mvp

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import tech.quabelia.core.R
import tech.quabelia.shared.entity.app.OrderCancelReason
import tech.quabelia.shared.entity.ws.Performance
import unnamed.AndroidUtils
import unnamed.DialogHelper
import unnamed.MvpPresenter
import unnamed.MvpView
import unnamed.OrderCancelDialog

abstract class BaseActivityView<V : MvpView, P : MvpPresenter<V>> : AppCompatActivity(), MvpView {

    /**
     * Guard for showLocationDisabledDialog; it is public, so other code can also read or reset it.
     */
    var locationDialogShown = false
    var cancelDialog: OrderCancelDialog? = null

    abstract fun getLayoutId(): Int
    abstract fun getPresenter(): P

    /**
     * Preferably init your views here
     */
    open fun initViews() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AndroidUtils.shouldKeepScreenOn(this)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // The keep-screen-on flag is already on the window, and initViews runs only after the
        // layout is inflated, so the views it looks up exist.
        setContentView(getLayoutId())
        initViews()
    }

    override fun onDestroy() {
        // getPresenter is called during teardown, so it must still return the presenter at this
        // point; detaching happens before super.onDestroy.
        getPresenter().detachView()
        super.onDestroy()
    }

    /**
     * The fragment is tagged with its class name; with addToBackStack that name also labels the
     * back-stack entry and an open transition is used, so Back removes it again.
     */
    protected fun commitFragment(fragment: Fragment, containerId: Int, addToBackStack: Boolean = false) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(containerId, fragment, fragment.javaClass.name)
        if (addToBackStack) {
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            fragmentTransaction.addToBackStack(fragment.javaClass.name)
        }

        // Commit right away when resumed, otherwise wait until the lifecycle gets there
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            fragmentTransaction.commit()
        } else {
            // The observer removes itself on the first ON_RESUME, so the transaction commits once;
            // if the activity is destroyed without resuming, it is never committed.
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        lifecycle.removeObserver(this)
                        fragmentTransaction.commit()
                    }
                }
            })
        }
    }


    override fun closeView() {
        finish()
    }

    override fun showError(error: String) {
        DialogHelper.showAlertDialog(this, error)
    }

    override fun showErrorWithCode(error: String, code: Int) {
        DialogHelper.showAlertDialog(this, error, getString(R.string.core_common_error_with_code, code))
    }

    override fun showError(messageId: Int) {
        DialogHelper.showAlertDialog(this, AndroidUtils.getString(this, messageId))
    }

    /**
     * Retry runs the caller's action, while Exit finishes the whole activity rather than just
     * closing the dialog; the overload below differs only in reading the message from a resource.
     */
    override fun showRetryableError(error: String, action: () -> Unit) {
        DialogHelper.showAlertDialog(
            context = this,
            message = error,
            positiveText = AndroidUtils.getString(this, R.string.core_common_retry),
            negativeText = AndroidUtils.getString(this, R.string.core_common_exit),
            positiveAction = action,
            negativeAction = { finish() })
    }

    override fun showRetryableError(messageId: Int, action: () -> Unit) {
        DialogHelper.showAlertDialog(
            context = this,
            message = getString(messageId),
            positiveText = AndroidUtils.getString(this, R.string.core_common_retry),
            negativeText = AndroidUtils.getString(this, R.string.core_common_exit),
            positiveAction = action,
            negativeAction = { finish() })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only this request code is handled and only the first result is checked, so a request
            // for several permissions counts as granted when its first one is.
            1854 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted()
                }
            }
        }
    }

    open fun onPermissionGranted() {

    }

    override fun showOrderCancelDialog(
        orderId: Long,
        cancelReasons: ArrayList<OrderCancelReason>,
        performance: Performance?
    ) {
        // The first callback forwards the chosen reason and message together with the captured
        // orderId to onOrderCancelled; the second closes the dialog on the UI thread and clears
        // the field.
        cancelDialog = OrderCancelDialog(
            this,
            cancelReasons,
            performance,
            { reason: OrderCancelReason?, cancelMessage: String ->
                onOrderCancelled(orderId, reason, cancelMessage)
            },
            {
                runOnUiThread {
                    cancelDialog?.dismiss()
                    cancelDialog = null
                }
            }
        )
        // Not cancelable, so Back or an outside tap does not close it; closing goes through the
        // dialog's own callbacks.
        cancelDialog?.setCancelable(false)
        cancelDialog?.show()
    }

    open fun onOrderCancelled(orderId: Long, reason: OrderCancelReason?, message: String) {

    }

    protected fun finishWithResult(resultCode: Int, intent: Intent? = null) {
        // setResult comes before finish so the caller receives it; a null intent returns just the
        // code.
        setResult(resultCode, intent)
        finish()
    }

    fun isLocationEnabled(): Boolean {
        var gpsEnabled = false
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so network-based location alone reports false; if the
        // query throws, the stack trace is printed and false is returned.
        try {
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return gpsEnabled
    }

    fun showLocationDisabledDialog() {
        // The flag is set while the dialog shows and cleared when it is dismissed or cancelled.
        // While it is set, further calls show nothing.
        if (locationDialogShown) {
            return
        }
        locationDialogShown = true

        DialogHelper.showAlertDialog(this,
            message = AndroidUtils.getString(this, R.string.core_common_location_not_enabled),
            positiveText = AndroidUtils.getString(this, R.string.core_common_open_settings),
            negativeText = AndroidUtils.getString(this, android.R.string.cancel),
            positiveAction = {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            },
            dismissAction = { locationDialogShown = false },
            cancelAction = { locationDialogShown = false },
            cancelable = true
        )
    }

    fun showErrorWithSettings(messageId: Int, action: () -> Unit) {
        // Unlike the retryable variants, the negative button has no action of its own, and which
        // screen to open is left to the caller's action.
        DialogHelper.showAlertDialog(this, message = AndroidUtils.getString(this, messageId),
            positiveText = AndroidUtils.getString(this, R.string.core_common_open_settings),
            negativeText = AndroidUtils.getString(this, android.R.string.cancel),
            positiveAction = { action() })
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
