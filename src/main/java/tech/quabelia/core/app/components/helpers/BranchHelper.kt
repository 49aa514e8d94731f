/*
 * Receives the Branch session-init callback and keeps the deep-link path and any referral code
 * from the latest referring params. `processBranchIntent` clears the ready flag and restarts the
 * session with this object as the callback, and `onInitFinished` sets the flag again.
 * `processDriverPath` and `processClientPath` turn the stored path into a role or a screen launch,
 * then clear all stored link data. A path must therefore be processed after init finishes, and
 * only once.
 */
package tech.quabelia.core.app.components.helpers

import android.net.Uri
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import javax.inject.Inject

import org.json.JSONObject

import tech.quabelia.core.app.modules.client.wallet.addCard.AddCardActivity
import tech.quabelia.core.app.modules.common.auth.updateProfile.UpdateProfileActivity
import tech.quabelia.core.app.modules.common.auth.updateProfile.UpdateProfileType
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.managers.user.UserManager
import tech.quabelia.core.network.entity.auth.AuthRole

import io.branch.referral.Branch
import io.branch.referral.BranchError

class BranchHelper : Branch.BranchReferralInitListener {

    @Inject
    lateinit var userManager: UserManager

    private var isInitialized = false
    private var latestPath = ""

    init {
        DependencyInjection.coreComponent.inject(this)
    }

    val isBranchInitialized: Boolean
        get() = isInitialized

    var deepLinkType: String = ""
    var referralCode: String = ""

    /**
     * Values are read from `Branch.getInstance().latestReferringParams`, not from
     * `referringParams`. An error is only logged: the path is still read and the helper is still
     * marked initialized.
     */
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        error?.let {
            log(it.message)
        } ?: run {
            log("Branch initialized")
        }

        // `optString` gives an empty string for a missing key, which no path branch matches.
        latestPath = Branch.getInstance().latestReferringParams.optString("path")

        // When the title is not "referral", `deepLinkType` and `referralCode` keep their earlier
        // values until `clearData` runs.
        if (Branch.getInstance().latestReferringParams.optString("\$marketing_title") == "referral") {
            deepLinkType = "referral"
            referralCode = Branch.getInstance().latestReferringParams.optString("ref") ?: ""
        }

        log("latestPath: $latestPath")

        isInitialized = true
    }

    fun processBranchIntent(context: AppCompatActivity, intentData: Uri?) {
        isInitialized = false

        // Session builder: set callback and intent data, mark as re-init, then start the session
        Branch.sessionBuilder(context).withCallback(this).withData(intentData).reInit()
    }

    /**
     * Only "switch_to_client" maps to a role. Any other path returns null, and stored data,
     * including `referralCode`, is cleared either way.
     */
    fun processDriverPath(): Any? {
        val role = when (latestPath) {
            "switch_to_client" -> AuthRole.CLIENT
            else -> null
        }

        clearData()

        return role
    }

    /**
     * The navigation paths always return null. With a null `activity`, no screen starts, and the
     * path is still discarded.
     */
    fun processClientPath(activity: AppCompatActivity?): Any? {
        val role = when (latestPath) {
            "switch_to_driver" -> AuthRole.DRIVER

            "add_card" -> activity?.let {
                AddCardActivity.start(it)
                null
            }

            "input_email" -> activity?.let {
                it.startActivity(UpdateProfileActivity.getIntent(it, UpdateProfileType.UPDATE_EMAIL))
                null
            }

            "create_password" -> activity?.let {
                it.startActivity(UpdateProfileActivity.getIntent(it, UpdateProfileType.UPDATE_PASSWORD))
                null
            }

            else -> null
        }

        clearData()

        return role
    }

    private fun clearData() {
        deepLinkType = ""
        latestPath = ""
        referralCode = ""
    }

    private fun log(message: String) {
        Log.d("BranchHelper", message)
    }
}
