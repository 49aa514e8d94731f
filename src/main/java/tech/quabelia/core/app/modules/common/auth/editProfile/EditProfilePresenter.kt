/*
 * Drives the edit-profile screen by turning user and connectivity updates into view calls.
 * bindView attaches the view, registers this presenter with the user manager and the connection
 * monitor, and records the screen. unbindView removes both listeners before the base unbind.
 * Fetches, refreshes and picture uploads go to the user manager. Its started, finished and error
 * callbacks toggle loading, fill the fields or show the error. The file given to
 * uploadProfilePicture is kept so it can be deleted once the update finishes or fails.
 */
package tech.quabelia.core.app.modules.common.auth.editProfile

import java.io.File
import javax.inject.Inject

import tech.quabelia.core.app.components.extension.deleteFile
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapScreen
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.managers.metadata.RetryViewAction
import tech.quabelia.core.managers.user.UserListener
import tech.quabelia.core.managers.user.UserManager
import tech.quabelia.core.network.connectionMonitor.ConnectionListener
import tech.quabelia.core.network.connectionMonitor.ConnectionMonitor
import tech.quabelia.core.network.connectionMonitor.ConnectionStatus
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.app.request.UpdateUserProfileRequest
import tech.quabelia.core.network.entity.auth.User

class EditProfilePresenter : EditProfileContract.Presenter(), UserListener, ConnectionListener{

   /**
    * Picture file from the latest upload, deleted by updateView and onUpdateRequestError.
    */
   private var file: File? = null

   @Inject
   lateinit var userManager: UserManager

   @Inject
   lateinit var connectionMonitor: ConnectionMonitor

   @Inject lateinit var cleverTapHelper: CleverTapHelper

   init {
      DependencyInjection.coreComponent.inject(this)
   }

   /**
    * Both finished callbacks share this method: it drops any stored upload file, stops loading
    * and, for a non-null user, pushes every profile field; a null user only ends loading.
    */
   private fun updateView(user: User?) {
      file?.deleteFile()
      view?.let { view ->
         view.setLoading(false)

         user?.let {
            view.setUserProfilePicture(it.profilePicture)
            view.setUsername(it.firstName, it.lastName)
            // Presence and verification are passed as flags from null checks, so an email with a
            // null emailVerifiedAt shows as present but unverified.
            view.setEmail(it.email != null, it.email, it.emailVerifiedAt != null)
            view.setPhoneNumber(it.phone, it.phoneVerifiedAt != null)
            view.setPassword(it.hasPassword)
            view.setDriverInfo(it)
         }
      }
   }

   override fun getData() {
      userManager.fetchUserInfo()
   }

   override fun logoutUser() {
      userManager.logout()
   }

   override fun onConnectionStatusChanged(status: ConnectionStatus) {
      // Only a change to AVAILABLE reaches the view; every other status is ignored.
      if (status == ConnectionStatus.AVAILABLE)
         view?.onConnectionRestored()
   }

   override fun onError(error: ApiError, action: RetryViewAction) {
      view?.setLoading(false)
      showError(error)
   }

   override fun onUpdateRequestError(error: ApiError, action: RetryViewAction) {
      // Unlike onError, a failed update also removes the pending picture file.
      file?.deleteFile()
      view?.setLoading(false)
      showError(error)
   }

   override fun onUpdateRequestFinished(user: User?) {
      updateView(user)
   }

   override fun onUpdateRequestStarted() {
      view?.setLoading(true)
   }

   override fun onUserRequestFinished(user: User?) {
      updateView(user)
   }

   override fun onUserRequestStarted() {
      view?.setLoading(true)
   }

   override fun refreshData() {
      userManager.refresh()
   }

   override fun unbindView() {
      userManager.unbindListener(this)
      connectionMonitor.unbindListener(this)
      // Both listeners are removed before the base unbind, so neither source is left holding this
      // presenter.
      super.unbindView()
   }

   override fun uploadProfilePicture(file: File) {
      this.file = file
      userManager.updateUserProfile(UpdateUserProfileRequest(profilePicture = file))
   }

   override fun bindView(view: EditProfileContract.View) {
      // The view is set first, so callbacks arriving once the listeners are registered can reach
      // it.
      super.bindView(view)
      userManager.bindListener(this)
      connectionMonitor.bindListener(this)
      cleverTapHelper.recordScreen(CleverTapScreen.PROFILE_INFO)
   }
}
