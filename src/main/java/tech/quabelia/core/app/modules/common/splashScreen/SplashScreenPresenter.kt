/*
 * Runs the splash screen's startup flow. After a short timer it checks for app updates, then sends
 * the user to the tutorial, to sign-in, or to a profile refresh. The presenter registers itself as
 * a listener on the update, user, metadata and location managers, and each callback either calls
 * decideNextAction again or tells the view which screen comes next. A signed-in user with a blank
 * name goes to registration, as does a driver with a blank personal id. Other drivers go to a
 * location permission check, and metadata and location callbacks lead them on to the driver
 * screens, while everyone else goes to the client main screen.
 */
package tech.quabelia.core.app.modules.common.splashScreen

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.common.api.ResolvableApiException

import javax.inject.Inject

import tech.quabelia.core.R
import tech.quabelia.core.app.components.helpers.BranchHelper
import tech.quabelia.core.app.components.helpers.FreshchatHelper
import tech.quabelia.core.app.modules.common.tutorial.models.TutorialAction
import tech.quabelia.core.app.modules.common.tutorial.tutorial.Tutorial
import tech.quabelia.core.app.modules.driver.alerts.DriverBlockedReason
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.eventBus.AuthenticationEvent
import tech.quabelia.core.managers.location.LocationListener
import tech.quabelia.core.managers.location.LocationManager
import tech.quabelia.core.managers.metadata.MetadataListener
import tech.quabelia.core.managers.metadata.MetadataManager
import tech.quabelia.core.managers.metadata.RetryViewAction
import tech.quabelia.core.managers.update.UpdateListener
import tech.quabelia.core.managers.update.UpdateManager
import tech.quabelia.core.managers.user.UserListener
import tech.quabelia.core.managers.user.UserManager
import tech.quabelia.core.mvp.BasePresenter
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.app.response.MetadataResponse
import tech.quabelia.core.network.entity.auth.User
import tech.quabelia.core.network.eventBus.Event
import tech.quabelia.core.network.eventBus.NetworkEvent
import tech.quabelia.core.rxTimers.SingleTimer

import com.google.android.play.core.appupdate.AppUpdateInfo

class SplashScreenPresenter : BasePresenter<SplashScreenContract.View>(),
  SplashScreenContract.Presenter, UserListener, UpdateListener, MetadataListener,
  LocationListener {

  /**
   * Holds the pending splash delay, so startCountDown can replace it and unbindView can stop it.
   */
  private var timer: SingleTimer? = null
  /**
   * Keeps sign-in from launching twice when decideNextAction runs again, for example after both
   * noUpdates and a logout. Once set, it stays true for this presenter.
   */
  private var signInStarted = false

  @Inject
  lateinit var updateManager: UpdateManager

  @Inject
  lateinit var userManager: UserManager

  @Inject
  lateinit var branchHelper: BranchHelper

  @Inject
  lateinit var freshchatHelper: FreshchatHelper

  @Inject
  lateinit var metadataManager: MetadataManager

  @Inject
  lateinit var locationManager: LocationManager

  @Inject
  lateinit var tutorial: Tutorial

  /**
   * Injection must run first, because the lines after it read lateinit fields that would throw if
   * they were still unset.
   */
  init {
    DependencyInjection.coreComponent.inject(this)
    freshchatHelper.initialize(R.drawable.ic_stat_onesignal_default, SplashScreenActivity::class.java.name)
    createTutorial()
    locationManager.setDefaultLocationHeaders()
  }

  /**
   * Delay before the splash screen continues.
   */
  private var timerTimeout = 1000L

  /**
   * An unauthorized response clears the session through logout. That call runs decideNextAction
   * again, which starts sign-in only if it has not been started already.
   */
  override val networkEventReceived: (Event) -> Unit = { networkEvent ->
    if (networkEvent is NetworkEvent.Unauthorized) {
      logout()
    }
  }

  /**
   * A successful sign-in goes through the same profile checks as a refreshed user. A canceled
   * sign-in closes the splash screen.
   */
  override val onEventReceived: (Event) -> Unit = { event ->
    if (event is AuthenticationEvent.Success) {
      // The metadata fetched on the phone screen, before the session, has no balance of the user's own.
      metadataManager.clear()
      fullUserChecks(userManager.user)
    } else if(event is AuthenticationEvent.Canceled) {
      view?.exit()
    }
  }

  private fun createTutorial() {
    tutorial.clearTutorialPages()

    tutorial.addTutorialPage(R.string.clientapp_splash_tutorial_page1_title,
        R.string.clientapp_splash_tutorial_page1_subtitle,
        R.string.clientapp_splash_tutorial_page1_action,
        R.drawable.tutorial_page1_image,
        TutorialAction.ENABLE_LOCATION)

    // The notification page is added only on Android 13 and later, where notifications need a
    // runtime permission. It reuses the first page's action text.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      tutorial.addTutorialPage(R.string.clientapp_splash_tutorial_page2_title,
          R.string.clientapp_splash_tutorial_page2_subtitle,
          R.string.clientapp_splash_tutorial_page1_action,
          R.drawable.tutorial_page2_image,
          TutorialAction.ENABLE_NOTIFICATIONS)
    }
  }

  /**
   * A null user changes nothing. Names are checked for everyone, but the personal id only for
   * drivers. A driver with both names and a blank personalId registers, while a client with a
   * blank personalId still reaches startMainClient.
   */
  private fun fullUserChecks(user: User?) {
    if (user != null) {
      val lastNameBlank = user.lastName.isNullOrBlank()
      val firstNameBlank = user.firstName.isNullOrBlank()
      val personalIdBlank = user.isDriver() && user.personalId.isNullOrBlank()
      val hasEmptyFields = lastNameBlank || firstNameBlank || personalIdBlank
      when {
        hasEmptyFields -> view?.startRegister()
        user.isDriver() -> view?.checkLocationPermission()
        else -> view?.startMainClient()
      }
    }
  }

  fun isDriver(): Boolean {
    val currentUser = userManager.user
    return currentUser?.isDriver() ?: false
  }

  /**
   * Metadata is cleared before fetching so that a stale response is not reused. A user without a
   * company gets the general fetch, and any other user gets the fetch for their company's region.
   */
  override fun checkDriverMetadata() {
    val user = userManager.user
    if( user != null ) {
      metadataManager.bindListener(this)
      metadataManager.clear()
      if (user.company == null) {
        metadataManager.fetchMetadata()
      } else {
        metadataManager.fetchMetadataForRegion(user.company?.regionId)
      }
    }
  }

  override fun checkForUpdates() {
    updateManager.bindListener(this)
    updateManager.checkForUpdates()
  }

  override fun continueAfterRootCheck() {
    locationManager.addLocationListener(this)
    locationManager.startLocationTracking()
  }

  override fun continueAuth() {
    view?.showLoading(true)
    userManager.bindListener(this)
    userManager.refresh()
  }

  /**
   * The tutorial check is skipped when no view is bound, so routing then falls through to the
   * session check.
   */
  override fun decideNextAction() {
    if (view != null && tutorial.isTutorialNotCompleted) {
      view?.startTutorial()
      return
    }

    if (!userManager.isLoggedIn()) {
      if (!signInStarted) {
        signInStarted = true
        view?.startSignIn()
      }
    } else {
      continueAuth()
    }
  }

  override fun enableLocationAlert(resolvableApiException: ResolvableApiException) {
    view?.locationNotAvailable(resolvableApiException)
  }

  override fun flexibleUpdatePostponed() {
    decideNextAction()
  }

  override fun flexibleUpdateStarted() {
    decideNextAction()
  }

  override fun logout() {
    userManager.logout()
    decideNextAction()
  }

  override fun noUpdates() {
    decideNextAction()
  }

  /**
   * Retrying restarts routing from decideNextAction.
   */
  override fun onError(error: ApiError, action: RetryViewAction) {
    showErrorWithRetry(error) {
      decideNextAction()
    }
  }

  /**
   * The first location fix is enough. Stopping tracking and removing the listener keeps later
   * fixes from opening the driver screen again.
   */
  override fun onLocationUpdated(location: Location) {
    locationManager.stopLocationTracking()
    locationManager.removeLocationListener(this)
    view?.startMainDriver()
  }

  /**
   * A forced update happens only when forceUpdate is exactly true. A null response or null flag
   * counts as finished.
   */
  override fun onRegionAvailable(metadata: MetadataResponse?) {
    metadataManager.unbindListener(this)
    if( metadata?.forceUpdate == true ) {
      view?.onForcedUpdate()
    } else {
      view?.onMetadataFinished()
    }
  }

  /**
   * Every region error is shown to the driver as an unavailable area.
   */
  override fun onRegionError(metadata: MetadataResponse?) {
    metadataManager.unbindListener(this)
    view?.showDriverBlocked(DriverBlockedReason.UNAVAILABLE_AREA)
  }

  override fun onUserRequestFinished(userData: User?) {
    userManager.unbindListener(this)
    fullUserChecks(userData)
  }

  override fun processBranchIntent(context: AppCompatActivity, uri: Uri?) {
    branchHelper.processBranchIntent(context, uri)
  }

  override fun getTutorialIntent(context: AppCompatActivity): Intent {
    return tutorial.getTutorialIntent(context)
  }

  override fun immediateUpdateCanceled() {
    view?.exit()
  }
  /**
   * Delays start so a user can see splash screen.
   * On finish checks for updates.
   */
  override fun startCountDown() {
    // Stopping any earlier timer keeps repeated calls from running the update check twice.
    this.timer?.stop()
    timer = SingleTimer {
      view?.showLoading(true)
      checkForUpdates()
    }
    timer?.start(timerTimeout)
  }

  override fun unbindView() {
    // The timer is stopped so that its callback cannot show loading or check for updates after the
    // view is gone.
    timer?.stop()
    super.unbindView()
  }

  override fun startUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo, updateType: Int) {
    updateManager.startUpdate(activity, appUpdateInfo, updateType)
  }
}
