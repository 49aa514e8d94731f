/*
 * Runs the password step of phone login for a number passed in the launch intent. onCreate reads
 * the number, wires the input and buttons, then binds the presenter. User actions call the
 * presenter's login, resendSMS or resetPassword, and the presenter answers through the view
 * methods here. A successful login posts a success event and closes the screen, while a successful
 * SMS resend hands off to PIN verification.
 */
package tech.quabelia.core.app.modules.common.auth.passwordLogin

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.hideKeyboard
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.util.AlertUtils
import tech.quabelia.core.app.modules.common.auth.verifyPin.VerifyPinActivity
import tech.quabelia.core.databinding.ActivityPasswordLoginBinding
import tech.quabelia.core.eventBus.AuthenticationEvent
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.eventBus.post

class PasswordLoginActivity : BaseActivity<PasswordLoginContract.View, PasswordLoginContract.Presenter>(), PasswordLoginContract.View {

    override val layout: Int = R.layout.activity_password_login

    override val presenter: PasswordLoginPresenter = PasswordLoginPresenter()

    private val binding by PasswordLoginActivityBindingLazy(this)

    private var phoneNumber: String = ""

    private var phoneNumberFormatted: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to empty strings, which are then passed to the presenter as
        // they are.
        phoneNumber = intent.getStringExtra(PHONE_NUMBER) ?: ""
        phoneNumberFormatted = intent.getStringExtra(PHONE_NUMBER_FORMATTED) ?: ""

        // Controls are configured before the presenter is bound, so they are ready before it can
        // reach them.
        binding.setViews()
        presenter.bindView(this)
    }

    override fun onDestroy() {
        presenter.unbindView()
        super.onDestroy()
    }

    override fun loginSuccess() {
        post(AuthenticationEvent.Success.INSTANCE)
        finish()
    }

    /**
     * Both overloads reveal the same error label; this one shows the text as given, and the next
     * resolves a string resource id.
     */
    override fun showError(error: String) {
        with(binding.errorText) {
            visibility = View.VISIBLE
            text = error
        }
    }

    override fun showError(error: Int) {
        with(binding.errorText) {
            visibility = View.VISIBLE
            text = string(error)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        binding.login.setLoading(isLoading)
    }

    override fun showFullScreenLoading(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        binding.fullscreenLoading.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun ActivityPasswordLoginBinding.setViews(): ActivityPasswordLoginBinding {
        password.setPassword(true)
        // Focus is requested in a posted runnable, so it runs after the current setup work on the
        // message queue.
        password.post { requestPasswordFocus(binding) }
        // The button stays disabled while the field is blank, but the IME check below tests only
        // emptiness: for a password of three spaces the button stays disabled, yet the keyboard
        // action still calls doLogin.
        password.doAfterTextChanged { login.setEnable(!it.isNullOrBlank()) }
        password.setImeAction {
            if (password.text.isNotEmpty()) {
                doLogin()
            }
        }

        login.setEnable(false)
        login.clickWithDebounce { doLogin() }
        backArrow.clickWithDebounce { finish() }

        // Both links send the stored number, not anything typed on this screen.
        pinLogin.clickWithDebounce { presenter.resendSMS(phoneNumber) }
        forgotPassword.clickWithDebounce { presenter.resetPassword(phoneNumber) }
        return this
    }

    override fun onResetPasswordSuccess(message: String) {
        AlertUtils.showAlert(
            context = this,
            message = message,
        )
    }

    override fun onResendSuccess() {
        // Hands off to PIN entry as an existing account that has a password and no referral code,
        // then closes this screen.
        VerifyPinActivity.start(
            context = this,
            phoneNumber = phoneNumber,
            phoneNumberFormatted = phoneNumberFormatted,
            hasPassword = true,
            newAccount = false,
            referralCode = ""
        )
        finish()
    }

    private fun doLogin() {
        // Hides the keyboard, then sends the stored number with the field's current text.
        hideKeyboard()
        presenter.login(
            phoneNumber,
            binding.password.text
        )
    }

    companion object {

        private const val PHONE_NUMBER = "phoneNumber"
        private const val PHONE_NUMBER_FORMATTED = "phoneNumberFormatted"

        /**
         * Extras are stored under the same keys onCreate reads.
         */
        fun start(context: AppCompatActivity, phoneNumber: String, phoneNumberFormatted: String) {
            context.startActivity(
                Intent(context, PasswordLoginActivity::class.java).apply {
                    putExtra(PHONE_NUMBER, phoneNumber)
                    putExtra(PHONE_NUMBER_FORMATTED, phoneNumberFormatted)
                }
            )
        }

        private fun requestPasswordFocus(binding: ActivityPasswordLoginBinding) {
            binding.password.requestTextFocus()
        }
    }
}
