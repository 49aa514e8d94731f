/*
 * Screen where the user enters a phone number and accepts the terms before the presenter checks
 * that number. Validity of both inputs gates the next button and the keyboard submit action, and
 * both send the full number to the presenter. The presenter answers through the view methods to
 * show loading or errors, or to open the password login or PIN screen. The referral code is read
 * from the launching intent in onCreate and only used when opening the PIN screen. The presenter
 * is bound in onCreate and unbound in onDestroy.
 */
package tech.quabelia.core.app.modules.common.auth.checkPhone

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import tech.quabelia.core.R
import tech.quabelia.core.app.components.customTabs.CustomTabsHelper
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.modules.common.auth.passwordLogin.PasswordLoginActivity
import tech.quabelia.core.app.modules.common.auth.verifyPin.VerifyPinActivity
import tech.quabelia.core.databinding.ActivityCheckPhoneBinding
import tech.quabelia.core.mvp.BaseActivity

class CheckPhoneActivity : BaseActivity<CheckPhoneContract.View, CheckPhoneContract.Presenter>(),
    CheckPhoneContract.View {

    override val layout: Int
        get() = R.layout.activity_check_phone

    override val presenter = CheckPhonePresenter()
    /**
     * Binds to the first child of the content frame, so it only works once the activity's content
     * view has been set; NONE skips locking, so touch it only from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCheckPhoneBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    /**
     * Stays empty when the launching intent carries no referral extra.
     */
    private var referralCode = ""

    /**
     * Add links in the terms and conditions text view
     */
    private fun addLinks(view: TextView) {
        val terms = string(R.string.auth_check_phone_terms_conditions)
        val privacy = string(R.string.auth_check_phone_privacy_policy)
        val formattedTerms = getString(R.string.auth_check_phone_terms_format_android, terms, privacy)
        val termsUrl = string(R.string.terms_url)
        val privacyUrl = string(R.string.privacy_url)
        // Newlines in the formatted resource string are stripped before it is shown.
        view.text = formattedTerms.replace("\n", "")

        // The links open from two separate views, not from the checkbox text, using the URLs read
        // once above.
        binding.driverTermsUrl.clickWithDebounce {
            CustomTabsHelper.openURL(
                this,
                termsUrl,
                themeHelper.isDarkModeEnabled()
            )
        }
        binding.driverPrivacyUrl.clickWithDebounce {
            CustomTabsHelper.openURL(
                this,
                privacyUrl,
                themeHelper.isDarkModeEnabled()
            )
        }
    }

    /**
     * Function to check whether the data is valid
     */
    private fun isDataValid(): Boolean = binding.phoneView.isValidPhoneNumber() &&
        binding.termsAndConditionsCheckbox.isChecked

    private fun setViews() = binding.apply {
        backArrow.clickWithDebounce { handleBackAction() }

        // Starts disabled; the phone and checkbox listeners below recompute it, so it turns on
        // only when the number is valid and the box is checked.
        next.setEnable(false)
        next.clickWithDebounce {
            presenter.checkPhoneNumber(phoneView.getFullPhoneNumber())
        }

        phoneView.setListener { _, _ ->
            next.setEnable(isDataValid())
        }
        phoneView.setImeAction {
            // The keyboard action bypasses the disabled button, so validity is checked again here.
            if(isDataValid()) {
                presenter.checkPhoneNumber(phoneView.getFullPhoneNumber())
            }
        }

        // Event Listener for country change inside phone view
        phoneView.setCountryChangeListener {
            // Puts the keyboard back after a country is picked so typing can continue.
            phoneView.showKeyboard()
        }

        // Event Listener change inside check box
        termsAndConditionsCheckbox.setOnCheckedChangeListener { _, _ ->
            next.setEnable(isDataValid())
        }
    }

    private fun setupTermsText() = binding.apply {
        addLinks(termsAndConditionsCheckbox)
    }

    override fun goToPasswordLoginScreen() {
        PasswordLoginActivity.start(
            this,
            binding.phoneView.getFullPhoneNumber(),
            binding.phoneView.getFormattedPhoneNumber()
        )
    }

    override fun goToPinScreen(hasPassword: Boolean, newAccount: Boolean) {
        VerifyPinActivity.start(
            this,
            binding.phoneView.getFullPhoneNumber(),
            binding.phoneView.getFormattedPhoneNumber(),
            hasPassword,
            newAccount,
            referralCode
        )
    }

    override fun handleBackAction() {
        val intent = Intent()
        // Back still finishes with RESULT_OK, returning the chosen country code under
        // COUNTRY_CODE.
        intent.putExtra(COUNTRY_CODE, (binding.phoneView.getSelectedCountryCode()))
        finishWithResult(RESULT_OK, intent)
    }

    override fun loginSuccess() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bindView(this)
        presenter.getAppMetadata()

        // A missing extra falls back to an empty code.
        referralCode = intent.getStringExtra(REFERRAL_CODE) ?: ""

        setViews()
        setupTermsText()
    }

    override fun setLoading(loading: Boolean) {
        binding.next.setLoading(loading)
    }

    override fun showError(error: Int) {
        binding.phoneView.setError(string(error))
    }

    override fun showError(error: String) {
        binding.phoneView.setError(error)
    }

    override fun onDestroy() {
        // Unbinds before super.onDestroy so late presenter callbacks don't reach a destroyed
        // activity.
        presenter.unbindView()
        super.onDestroy()
    }

    companion object {
        const val COUNTRY_CODE = "countryCode"
        private const val REFERRAL_CODE = "referralCode"

        /**
         * Stores the referral code under the same key that onCreate reads back.
         */
        fun getIntent(context: AppCompatActivity,referralCode:String): Intent {
            val intent = Intent(context, CheckPhoneActivity::class.java)
            intent.putExtra(REFERRAL_CODE, referralCode)
            return intent
        }
    }
}
