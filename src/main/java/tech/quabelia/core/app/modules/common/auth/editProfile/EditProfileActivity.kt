/*
 * Shows the signed-in user's profile and sends each edit to another screen or to the presenter. On
 * create, the activity sets placeholder rows, binds itself to the presenter and asks for data; the
 * presenter then fills the screen through the View setters. Name, email and password rows open the
 * update screen for a result, and a RESULT_OK return makes the presenter refresh. A picked,
 * cropped photo goes to the presenter as a File for upload. Logout is confirmed in an alert, and
 * the screen then closes with RESULT_OK.
 */
package tech.quabelia.core.app.modules.common.auth.editProfile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.github.dhaval2404.imagepicker.ImagePicker
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.load
import tech.quabelia.core.app.components.extension.startForResult
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.util.AlertUtils
import tech.quabelia.core.app.modules.common.auth.updateProfile.UpdateProfileActivity
import tech.quabelia.core.app.modules.common.auth.updateProfile.UpdateProfileType
import tech.quabelia.core.databinding.ActivityEditProfileBinding
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.entity.auth.User
import java.io.File

class EditProfileActivity : BaseActivity<EditProfileContract.View, EditProfileContract.Presenter>(), EditProfileContract.View {

    override val layout: Int
        get() = R.layout.activity_edit_profile

    override val presenter = EditProfilePresenter()
    /**
     * Binds to the first child of the content frame instead of inflating, so it only works once
     * the layout is set as content; the first access is in setupViews, after super.onCreate.
     */
    private val binding by lazy {
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0).run {
            ActivityEditProfileBinding.bind(this)
        }
    }

    /**
     * Only a RESULT_OK with a non-null data URI path is uploaded; a cancelled pick or a missing
     * path does nothing.
     */
    private val activityLauncherPicker = startForResult {
        if (it.resultCode == RESULT_OK) {
            // The URI's path is used directly as a file path, which relies on the picker having
            // written the image into cacheDir as set in openPicker.
            it.data?.data?.path?.let { path ->
                presenter.uploadProfilePicture(File(path))
            }
        }
    }

    /**
     * Shared by the name, email and password rows, so a successful edit of any of them triggers
     * the same full refresh.
     */
    private val activityLauncherUpdateProfile = startForResult {
        if (it.resultCode == RESULT_OK) {
            // Refresh data only if it has been updated
            presenter.refreshData()
        }
    }

    // region Lifecycle
    // <editor-fold defaultstate="collapsed">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Placeholders are set before binding, so the presenter's later values overwrite them
        // rather than the reverse.
        setupViews()

        presenter.bindView(this)
        // Runs after bindView so the presenter has a view to push results to.
        presenter.getData()
    }

    override fun onDestroy() {
        // Unbinds before super.onDestroy so the presenter stops calling setters on a dying
        // activity.
        presenter.unbindView()
        super.onDestroy()
    }
    // </editor-fold>
    // endregion

    // region Imlementations
    // <editor-fold defaultstate="collapsed">
    override fun onConnectionRestored() = runOnUiThread(presenter::refreshData)

    /**
     * Which branch runs is decided by isDriver(), not by the driver argument. The car card and
     * subtitle are only shown when car or company is non-null, and otherwise they keep their
     * earlier visibility.
     */
    override fun setDriverInfo(driver: User) {
        binding.apply {
            if (isDriver()) {
                driverStats.apply {
                    root.isVisible = true
                    // Two decimals with the default locale, e.g. 4.567 shows as "4.57", or "4,57"
                    // where a comma is the separator.
                    ratingValue.text = String.format("%.2f", driver.rating.driver)
                    activityValue.text = "${driver.performance}"
                    ridesValue.text = "${driver.totalRides}"
                }
                carProfile.apply {
                    driver.car?.also {
                        root.isVisible = true
                        carImage.load(it.photo, asCircle = true)
                        carTitle.text = it.fullName
                        carPlate.text = it.registrationNumber
                    }
                }
                driver.company?.also {
                    userSubtitle.isVisible = true
                    userSubtitle.text = getString(
                            R.string.auth_edit_profile_subtitle_format,
                            driver.driverCode.orEmpty(),
                            it.name
                    )
                }
                // The personal ID row is filled only here, so non-drivers never get a value;
                // setupViews already hides the row for them.
                setPersonalId(driver.personalId)
            } else {
                driverStats.root.isVisible = false
                carProfile.root.isVisible = false
                userSubtitle.isVisible = false
            }
        }
    }

    /**
     * hasEmail picks the flow: update, with the current email passed along, or add, with no email.
     * Each call sets the click handler again with the values of that call.
     */
    override fun setEmail(hasEmail: Boolean, email: String?, isVerified: Boolean) {
        binding.profile.apply {
            if (hasEmail) {
                emailField.setup(R.drawable.ic_email, R.string.auth_edit_profile_email_field, email)
                emailField.setValidated(isVerified, emailField.string(R.string.auth_edit_profile_email_not_validated))
                emailField.clickWithDebounce {
                    activityLauncherUpdateProfile.launch(
                            UpdateProfileActivity.getIntent(this@EditProfileActivity, UpdateProfileType.UPDATE_EMAIL, email),
                            null
                    )
                }
            } else {
                emailField.setup(R.drawable.ic_email, R.string.auth_edit_profile_email_add, emailField.string(R.string.auth_update_profile_add_email_subtitle))
                emailField.clickWithDebounce {
                    activityLauncherUpdateProfile.launch(
                            UpdateProfileActivity.getIntent(this@EditProfileActivity, UpdateProfileType.ADD_EMAIL),
                            null
                    )
                }
            }
        }
    }

    override fun setUserProfilePicture(url: String?) {
        binding.apply {
            // The load callback's Boolean sets the visibility of the edit badge, so the badge only
            // shows when the callback reports true.
            profilePicture.load(url, errorDrawableResId = R.drawable.ic_add_photo, asCircle = true) {
                editProfilePicture.isVisible = it
            }
        }
    }

    override fun setUsername(firstName: String?, lastName: String?) {
        binding.apply {
            // Joined with one space, e.g. "Ana" and "Diaz" give "Ana Diaz", while the update
            // screen gets the two parts separately.
            val fullName = "$firstName $lastName"
            userName.text = fullName
            profile.name.setup(R.drawable.ic_name, R.string.auth_edit_profile_name_field, fullName)
            profile.name.clickWithDebounce {
                activityLauncherUpdateProfile.launch(
                        UpdateProfileActivity.getIntent(this@EditProfileActivity, UpdateProfileType.UPDATE_NAME, firstName, lastName),
                        null
                )
            }
        }
    }

    override fun setPhoneNumber(number: String?, isVerified: Boolean) {
        binding.profile.apply {
            // The phone row gets no click handler, and hasNext(false) is set on it, so the number
            // can't be changed from this screen.
            phone.setup(R.drawable.ic_phone, R.string.auth_edit_profile_phone_field, number)
            phone.setValidated(isVerified, phone.string(R.string.auth_edit_profile_phone_not_validated))
            phone.hasNext(false)
        }
    }

    override fun setPassword(hasPassword: Boolean) {
        binding.profile.apply {
            // Both branches open the update screen with no current value; only the type differs,
            // UPDATE_PASSWORD or ADD_PASSWORD.
            if (hasPassword) {
                password.setup(R.drawable.ic_password, R.string.auth_edit_profile_password_field, password.string(R.string.auth_edit_profile_has_password))
                password.clickWithDebounce {
                    activityLauncherUpdateProfile.launch(
                            UpdateProfileActivity.getIntent(this@EditProfileActivity, UpdateProfileType.UPDATE_PASSWORD),
                            null
                    )
                }
            } else {
                password.setup(R.drawable.ic_password, R.string.auth_edit_profile_password_set, password.string(R.string.auth_edit_profile_password_hint))
                password.clickWithDebounce {
                    activityLauncherUpdateProfile.launch(
                            UpdateProfileActivity.getIntent(this@EditProfileActivity, UpdateProfileType.ADD_PASSWORD),
                            null
                    )
                }
            }
        }
    }

    override fun setLoading(loading: Boolean) {
        binding.apply {
            // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
            loadingIndicator.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    private fun setPersonalId(personalId: String?) {
        binding.profile.personalId.apply {
            // A null ID is shown as an empty value.
            setup(R.drawable.ic_personal_id, R.string.auth_edit_profile_personal_id_field, personalId.orEmpty())
            hasNext(false)
        }
    }
    // </editor-fold>
    // endregion

    // region Views
    // <editor-fold defaultstate="collapsed">
    private fun setupViews() = binding.apply {
        profile.apply {
            // Icons and labels are set up front so the rows look complete before the presenter
            // answers.
            name.initialSetup(R.drawable.ic_name, R.string.auth_edit_profile_name_field)
            phone.initialSetup(R.drawable.ic_phone, R.string.auth_edit_profile_phone_field)
            emailField.initialSetup(R.drawable.ic_email, R.string.auth_edit_profile_email_field)
            password.initialSetup(R.drawable.ic_password, R.string.auth_edit_profile_password_field)


            // For drivers the personal ID row is the last visible item, so it is marked as such.
            if (isDriver()) {
                personalId.setIsLastItem(true)
                personalId.isVisible = true
            } else {
                personalId.isVisible = false
            }
        }

        backArrow.clickWithDebounce {
            finish()
        }

        // The picture and its edit badge both open the same picker.
        profilePicture.clickWithDebounce {
            openPicker()
        }

        editProfilePicture.clickWithDebounce {
            openPicker()
        }

        profile.logout.clickWithDebounce { showLogoutAlert() }
    }

    /**
     * Only the positive button has an action: logout through the presenter, then finish with
     * RESULT_OK so the caller can react. The negative button just dismisses.
     */
    private fun showLogoutAlert() = AlertUtils.showAlert(
            this,
            message = string(R.string.auth_edit_profile_logout_message),
            title = string(R.string.auth_edit_profile_logout_title),
            positiveButton = string(R.string.auth_edit_profile_logout_positive),
            negativeButton = string(R.string.auth_edit_profile_logout_negative),
            onPositiveButton = {
                presenter.logoutUser()
                finishWithResult(RESULT_OK)
            }
    )

    private fun openPicker() {
        // Square crop (1:1 ratio), at most 2048 KB; the library asks for camera or gallery first.
        ImagePicker.with(this).crop(1f, 1f).compress(2048).saveDir(cacheDir).createIntent {
            // The intent is launched through the picker launcher, so its result comes back to
            // activityLauncherPicker.
            activityLauncherPicker.launch(it)
        }
    }
    // </editor-fold>
    // endregion

    companion object {
        /**
         * The intent carries no extras; the screen gets all its data from the presenter after it
         * starts.
         */
        fun getIntent(context: AppCompatActivity) = Intent(context, EditProfileActivity::class.java)
    }
}
