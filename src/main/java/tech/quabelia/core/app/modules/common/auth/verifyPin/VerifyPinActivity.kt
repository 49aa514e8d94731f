/*
 * Screen that collects a four-character PIN for a phone number and passes it to the presenter for
 * checking, with options to resend the code, switch to password login or go back. The companion
 * start method packs the phone number, formatted number, password flag, new-account flag and
 * referral code into intent extras. onCreate reads them back into fields before binding the
 * presenter and wiring views, so setViews sees the values. The presenter answers through the View
 * methods. Success posts an authentication event and closes the screen, while a registration that
 * does not return RESULT_OK logs out and closes it.
 */
package tech.quabelia.core.app.modules.common.auth.verifyPin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity

import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.startForResult
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.extension.toast
import tech.quabelia.core.app.modules.common.auth.passwordLogin.PasswordLoginActivity
import tech.quabelia.core.app.modules.common.auth.register.RegisterActivity
import tech.quabelia.core.databinding.ActivityVerifyPinBinding
import tech.quabelia.core.eventBus.AuthenticationEvent
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.eventBus.post

class VerifyPinActivity :
    BaseActivity<VerifyPinContract.View, VerifyPinContract.Presenter>(),
    VerifyPinContract.View {

    override val layout get() = R.layout.activity_verify_pin

    override val presenter = VerifyPinPresenter()

    // Binds to the root view of the content layout on first access
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // The first access happens in setViews, after super.onCreate, and later uses come from
        // main-thread callbacks, which is why the unsynchronized lazy mode is used.
        ActivityVerifyPinBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    private var phoneNumber = ""
    private var phoneNumberFormatted = ""
    private var hasPassword = false
    private var newAccount = false
    private var referralCode = ""

    /**
     * The launcher is registered while the activity is constructed. Any result other than
     * RESULT_OK, including the user backing out of registration, ends the session with logout and
     * leaves this screen.
     */
    private val activityRegisterLauncher =
        startForResult { intentResult: ActivityResult ->
            if (intentResult.resultCode == Activity.RESULT_OK) verifyPinSuccess()
            else {
                presenter.logout()
                finish()
            }
        }

    private fun setViews(): ActivityVerifyPinBinding = binding.apply {
        titleText.text =
            getString(R.string.auth_verify_pin_title).replace("[str]", phoneNumberFormatted)
        // Focus is posted so it is requested once the view has been attached.
        pinCodeView.post { pinCodeView.requestFocus() }
        pinCodeView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                val pinCode = s.toString()
                // Verification fires only when the text length reaches exactly 4. Typing a third
                // character does nothing. Clearing the field after an error leaves length 0, so it
                // does not trigger another call. The referral field is read at this moment, so it
                // must be filled before the last PIN character.
                if (pinCode.length == 4) presenter.verifyPin(
                    phoneNumber,
                    pinCode,
                    referralCodeInput.text.toString()
                )
            }
        })
        passwordLogin.visibility = if (hasPassword) View.VISIBLE else View.GONE
        referralWrapper.visibility = if (newAccount) View.VISIBLE else View.GONE
        referralCodeInput.setText(referralCode)
        // isDriver() comes from the base activity and is passed through unchanged.
        resendCode.clickWithDebounce { presenter.resendPin(isDriver(), phoneNumber) }
        backArrow.clickWithDebounce { finish() }
        // Password login replaces this screen rather than stacking on top of it.
        passwordLogin.clickWithDebounce {
            PasswordLoginActivity.start(this@VerifyPinActivity, phoneNumber, phoneNumberFormatted)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to an empty string or false.
        phoneNumber = intent.getStringExtra(PHONE_NUMBER).orEmpty()
        phoneNumberFormatted = intent.getStringExtra(PHONE_NUMBER_FORMATTED).orEmpty()
        hasPassword = intent.getBooleanExtra(HAS_PASSWORD, false)
        newAccount = intent.getBooleanExtra(NEW_ACCOUNT, false)
        referralCode = intent.getStringExtra(REFERRAL_CODE).orEmpty()
        // The view is bound before setViews, since the listeners it installs call into the
        // presenter.
        presenter.bindView(this)
        setViews()
    }


    override fun onDestroy() {
        // The countdown is stopped before the presenter is unbound.
        binding.resendCode.stopCountDown()
        presenter.unbindView()
        super.onDestroy()
    }

    override fun resendPinFailed() {
        binding.resendCode.resetCountDown()
    }

    override fun resendPinSuccess(): Unit = binding.run {
        toast(string(R.string.auth_verify_pin_resent))
        errorText.visibility = View.GONE
        resendCode.resetCountDown()
        pinCodeView.text?.clear()
    }

    override fun setLoading(isLoading: Boolean) = binding.run {
        loading.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Resending is disabled while a request is in flight.
        resendCode.isEnabled = !isLoading
    }

    override fun showError(messageId: Int): Unit = binding.run {
        errorText.visibility = View.VISIBLE
        errorText.text = string(messageId)
        // Clearing the PIN makes the user re-enter all four characters before the next check.
        pinCodeView.text?.clear()
    }

    override fun showError(error: String): Unit = binding.run {
        errorText.visibility = View.VISIBLE
        errorText.text = error
        pinCodeView.text?.clear()
    }

    override fun startRegisterActivity() {
        activityRegisterLauncher.launch(RegisterActivity.getIntent(this))
    }

    override fun verifyPinSuccess() {
        post(AuthenticationEvent.Success.INSTANCE)
        finish()
    }

    companion object {

        const val PHONE_NUMBER = "phoneNumber"
        const val PHONE_NUMBER_FORMATTED = "phoneNumberFormatted"
        const val HAS_PASSWORD = "hasPassword"
        const val NEW_ACCOUNT = "newAccount"
        const val REFERRAL_CODE = "referralCode"

        fun start(
            context: AppCompatActivity,
            phoneNumber: String,
            phoneNumberFormatted: String,
            hasPassword: Boolean,
            newAccount: Boolean,
            referralCode: String,
        ) {
            val intent = Intent(context, VerifyPinActivity::class.java)
            intent.putExtra(PHONE_NUMBER, phoneNumber)
            intent.putExtra(PHONE_NUMBER_FORMATTED, phoneNumberFormatted)
            intent.putExtra(HAS_PASSWORD, hasPassword)
            intent.putExtra(NEW_ACCOUNT, newAccount)
            intent.putExtra(REFERRAL_CODE, referralCode)
            // The activity is started without expecting a result, so the caller learns of success
            // through the posted event.
            context.startActivity(intent)
        }
    }
}
