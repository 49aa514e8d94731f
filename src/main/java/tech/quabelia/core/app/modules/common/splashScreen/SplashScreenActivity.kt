/*
 * Serves as the splash screen and the view half of a presenter, which calls back into it as it
 * walks a startup sequence. Creation binds the presenter and starts its countdown. From there the
 * code gates on location permission, then driver metadata, then a root check, before the presenter
 * continues. Results from the register, welcome/settings and location-resolution launchers return
 * to decideNextAction, logout or finish. Paths end in the login, register, update, driver or
 * client screens, and the view is unbound on destroy.
 */
package tech.quabelia.core.app.modules.common.splashScreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import com.google.android.gms.common.api.ResolvableApiException
import com.scottyab.rootbeer.RootBeer

import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.settingsIntent
import tech.quabelia.core.app.components.extension.showAlert
import tech.quabelia.core.app.components.extension.startForResult
import tech.quabelia.core.app.components.extension.startForResultIntentSender
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.util.AlertUtils
import tech.quabelia.core.app.modules.client.main.MainClientActivity
import tech.quabelia.core.app.modules.common.auth.login.LoginActivity
import tech.quabelia.core.app.modules.common.auth.register.RegisterActivity
import tech.quabelia.core.app.modules.common.update.UpdateActivity
import tech.quabelia.core.app.modules.driver.alerts.DriverBlockedAlert
import tech.quabelia.core.app.modules.driver.alerts.DriverBlockedReason
import tech.quabelia.core.app.modules.driver.main.MainDriverActivity
import tech.quabelia.core.databinding.ActivitySplashBinding
import tech.quabelia.core.managers.permissions.PermissionStatus
import tech.quabelia.core.managers.permissions.PermissionsManager
import tech.quabelia.core.mvp.BaseActivity

import com.google.android.play.core.appupdate.AppUpdateInfo

class SplashScreenActivity : BaseActivity<SplashScreenContract.View, SplashScreenContract.Presenter>(), SplashScreenContract.View {

    override val layout = R.layout.activity_splash
    override val presenter: SplashScreenPresenter = SplashScreenPresenter()

    // Binds the view set as the root of the activity's content
    private val binding by lazy {
        // Wraps the first child of the content frame, so it is usable only after the layout has
        // been inflated into it.
        ActivitySplashBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    companion object {
        fun start(context: AppCompatActivity) {
            val intent = Intent(context, SplashScreenActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * A result of OK re-runs the decision step; any other result, including backing out, logs out.
     */
    private val activityLauncherRegister = startForResult { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.decideNextAction()
        } else {
            presenter.logout()
        }
    }

    /**
     * Ignores the result code, so returning from the tutorial or from system settings both resume
     * at decideNextAction.
     */
    private val activityLauncherWelcome = startForResult {
        presenter.decideNextAction()
    }

    /**
     * Declining the location-resolution dialog closes the splash.
     */
    private val activityLauncherLocation = startForResultIntentSender { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.decideNextAction()
        } else {
            finish()
        }
    }

    /**
     * DENIED and BLOCKED both lead to the settings prompt. Statuses other than these and APPROVED
     * are ignored.
     */
    private val permissionManager = PermissionsManager(this) { status: PermissionStatus, _: String ->
        when (status) {
            PermissionStatus.APPROVED -> presenter.checkDriverMetadata()
            PermissionStatus.DENIED -> openAppSettings()
            PermissionStatus.BLOCKED -> openAppSettings()

            else -> {
            }
        }
    }

    private fun openAppSettings() {
        // Cancel closes the splash; the settings action returns through activityLauncherWelcome.
        AlertUtils.showAlert(
            this,
            message = string(R.string.driver_splash_screen_location_denied),
            positiveButton = string(R.string.driver_splash_screen_settings_action),
            negativeButton = string(R.string.core_common_cancel),
            onPositiveButton = {
                activityLauncherWelcome.launch(settingsIntent)
            },
            onNegativeButton = { finish() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bindView(this)
        // The view is bound first so that callbacks triggered by the countdown have a view to
        // reach.
        presenter.startCountDown()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps the newest intent so that onStart passes its data to the presenter.
        setIntent(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the grant results to the manager, which reports through the callback above.
        permissionManager.onRequestPermissionResult(permissions, grantResults)
    }

    override fun onDestroy() {
        // Unbinds before destruction so that late presenter callbacks do not reach a dead
        // activity.
        presenter.unbindView()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, setting the flag on the activity's intent before its data URI is
        // processed.
        intent.putExtra("branch_force_new_session", true)
        presenter.processBranchIntent(this, intent.data)
    }

    override fun showDriverBlocked(driverBlockedReason: DriverBlockedReason) {
        DriverBlockedAlert(this, driverBlockedReason) {
            // These three reasons log out; any other reason, including ROOTED, only closes the
            // screen.
            if (arrayOf(
                    DriverBlockedReason.BLOCKED,
                    DriverBlockedReason.UNEMPLOYED,
                    DriverBlockedReason.UNAVAILABLE_AREA
                ).contains(it)
            ) {
                presenter.logout()
            } else {
                finish()
            }
        }.showAlert()
    }

    override fun showLoading(show: Boolean) {
        binding.loading.isVisible = show
    }

    override fun onMetadataFinished() {
        val rootBeer = RootBeer(this)
        // A rooted device is reported as a ROOTED block, which closes the splash once the alert is
        // answered.
        if (rootBeer.isRooted) {
            showDriverBlocked(DriverBlockedReason.ROOTED)
        } else {
            presenter.continueAfterRootCheck()
        }
    }

    override fun requestUpdate(updateInfo: AppUpdateInfo, updateType: Int) {
        presenter.startUpdate(this, updateInfo, updateType)
    }

    override fun onForcedUpdate() {
        UpdateActivity.start(this)
        // Finishes so that Back cannot return past the forced update.
        finish()
    }

    override fun checkLocationPermission() {
        // Only DENIED triggers a request; other non-APPROVED statuses do nothing here.
        when (permissionManager.checkLocationPermission()) {
            PermissionStatus.DENIED -> permissionManager.requestLocationPermission()
            PermissionStatus.APPROVED -> presenter.checkDriverMetadata()
            else -> {
            }
        }
    }

    override fun locationNotAvailable(exception: ResolvableApiException) {
        // Launches the resolution from the exception; the outcome is handled by
        // activityLauncherLocation.
        val sender = exception.resolution.intentSender
        activityLauncherLocation.launch(IntentSenderRequest.Builder(sender).build())
    }

    override fun startSignIn() {
        // Unlike the main screens, opening sign-in leaves the splash in the back stack.
        LoginActivity.start(this)
    }

    override fun startRegister() {
        // The result is handled by activityLauncherRegister.
        activityLauncherRegister.launch(RegisterActivity.getIntent(this))
    }

    override fun startMainDriver() {
        MainDriverActivity.start(this)
        finish()
    }

    override fun startMainClient() {
        MainClientActivity.start(this)
        finish()
    }

    override fun startTutorial() {
        // The presenter supplies the tutorial intent; coming back continues the decision flow.
        activityLauncherWelcome.launch(presenter.getTutorialIntent(this))
    }

    override fun exit() {
        finish()
    }
}
