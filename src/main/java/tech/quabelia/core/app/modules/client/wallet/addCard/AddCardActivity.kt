/*
 * Collects a payment card and consent to the terms, then asks the presenter to add the card. Card
 * widget validity and the terms toggle both feed updateSaveButtonState, which enables saving only
 * when both are true. Links in the terms text use custom schemes that onNewIntent maps to
 * presenter URLs. A non-blank next action from the presenter opens card validation, whose result
 * closes the screen or offers to reset the form, depending on the provider extra.
 */
package tech.quabelia.core.app.modules.client.wallet.addCard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import tech.quabelia.core.R
import tech.quabelia.core.app.components.customTabs.CustomTabsHelper
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.startForResult
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.util.AlertUtils
import tech.quabelia.core.app.modules.client.wallet.cardValidation.CardValidationActivity
import tech.quabelia.core.app.modules.client.wallet.paymentMethods.ProviderType
import tech.quabelia.core.databinding.ActivityAddCardBinding
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.entity.payment.entity.AddCardRequest
import tech.quabelia.core.network.entity.payment.entity.BufferCard

class AddCardActivity : BaseActivity<AddCardContract.View, AddCardContract.Presenter>(), AddCardContract.View {

    override
    val layout = R.layout.activity_add_card
    override
    val presenter = AddCardPresenter()
    private val binding by AddCardBindingLazy(this)
    /**
     * validCardFields and checkedTerms are the only two inputs to the save button's enabled state.
     */
    private var validCardFields = false
    private var checkedTerms = false
    /**
     * The colon is part of the Linkify scheme prefix, and onNewIntent strips it again to compare
     * against an incoming intent's scheme.
     */
    private var privacyPolicyUri = "privacy_policy:"
    private var termsAndConditionsUri = "terms_and_conditions:"

    override fun initUI() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                onNavigationClick(it)
            }
            setupTermsText()

            cardWidget.apply {
                usZipCodeRequired = false
                postalCodeRequired = false
                setShouldShowPostalCode(false)
                // Each validity change is stored and the save button is re-evaluated, so it
                // follows edits as they happen.
                setCardValidCallback { isValid, invalidFields ->
                    onCardValidationChanged(isValid, invalidFields)
                }
            }
            agreeButton.isSelected = checkedTerms
            agreeButton.clickWithDebounce {
                checkedTerms = !checkedTerms
                agreeButton.isSelected = checkedTerms
                updateSaveButtonState()
            }
            saveCard.clickWithDebounce {
                if (cardWidget.validateAllFields()) {
                    // The widget's card object is turned into Gson JSON and parsed back into a
                    // BufferCard, which is then used to build the request.
                    val addCardRequest = AddCardRequest().fromBufferCard(
                        BufferCard().fromJson(Gson().toJson(cardWidget.paymentMethodCard))
                    )
                    presenter.addCard(addCardRequest)
                }
                // The form scrolls to the top after every tap, whether or not validation passed.
                formScrollView.smoothScrollTo(0, 0)
            }
        }
        // A missing provider extra is treated as an empty string and goes to the else branch of
        // processProvider.
        processProvider(intent.getStringExtra(PROVIDER) ?: "")
    }

    /**
     * A blank action means no further step, so the screen finishes; otherwise that action is
     * passed to the validation screen.
     */
    override fun nextAction(nextAction: String) {
        if (nextAction.isNotBlank()) {
            activityLauncherCardValidation.launch(
                CardValidationActivity.getIntent(this, nextAction)
            )
        } else {
            finish()
        }
    }

    /**
     * The view is bound to the presenter before the base onCreate runs, so the presenter already
     * has its view during that work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        presenter.bindView(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * A linked phrase produces a URI such as "terms_and_conditions:" followed by the matched text.
     * Its scheme without the colon selects which presenter link opens in a custom tab.
     */
    override fun onNewIntent(intent: Intent?) {
        when (intent?.scheme) {
            termsAndConditionsUri.replace(":", "") ->
                CustomTabsHelper.openURL(
                    this,
                    presenter.getTermsAndConditionsLink(),
                    themeHelper.isDarkModeEnabled()
                )

            privacyPolicyUri.replace(":", "") ->
                CustomTabsHelper.openURL(
                    this,
                    presenter.getPrivacyPolicyLink(),
                    themeHelper.isDarkModeEnabled()
                )

            else -> super.onNewIntent(intent)
        }
    }

    /**
     * On return to the screen the loading state is cleared and the enabled state is recomputed
     * from the current flags.
     */
    override fun onResume() {
        saveButtonLoading(false)

        updateSaveButtonState()
        super.onResume()
    }

    override fun saveButtonLoading(loading: Boolean) {
        binding.saveCard.isLoading = loading

    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    private fun onCardValidationChanged(validated: Boolean, invalidFields: Set<*>) {
        validCardFields = validated
        updateSaveButtonState()
    }

    /**
     * Stripe needs no extra step, Fondy starts its own card flow, and any other value, including
     * empty, asks the presenter to check the provider.
     */
    private fun processProvider(provider: String) {
        when (provider) {
            ProviderType.STRIPE.type -> {
                // nothing to do for Stripe
            }

            ProviderType.FONDY.type -> {
                presenter.addFondyCard()
            }

            else -> {
                presenter.checkProvider()
            }
        }
    }

    private fun resetView() {
        with(binding) {
            cardWidget.clear()
            checkedTerms = false
            agreeButton.isSelected = false
        }
    }

    /**
     * Each phrase is inserted into the license sentence and then used as a link pattern, so
     * tapping it fires an intent with the matching scheme.
     */
    private fun ActivityAddCardBinding.setupTermsText(): ActivityAddCardBinding {

        val cardTermsString = string(R.string.wallet_add_card_terms)
        val personalDataTermsString = string(R.string.wallet_add_card_personal_data_string)
        termsAndConditionsTextView.text = getString(
            R.string.wallet_add_card_license_info,
            cardTermsString, personalDataTermsString
        )

        // The resource text itself is compiled as the regex, so a phrase matches only where the
        // same text appears.
        val cardTermsPattern = cardTermsString.toPattern()
        val personalDataPolicyPattern = personalDataTermsString.toPattern()
        cardTermsPattern.let {
            Linkify.addLinks(termsAndConditionsTextView, it, termsAndConditionsUri)
        }
        personalDataPolicyPattern.let {
            Linkify.addLinks(termsAndConditionsTextView, it, privacyPolicyUri)
        }

        termsAndConditionsTextView.movementMethod = LinkMovementMethod.getInstance()

        return this
    }

    private fun updateSaveButtonState() {
        val isEnabled = validCardFields && checkedTerms
        with(binding.saveCard) {
            setEnable(isEnabled)
        }
    }

    private fun showValidationErrorPopup() {
        AlertUtils.showAlert(
            this,
            string(R.string.wallet_add_card_validation_error),
            null,
            string(R.string.wallet_add_card_error_try_again),
            string(R.string.wallet_add_card_error_change_card),
            onPositiveButton = {
                resetView()
            }
        )
    }

    /**
     * Cancellation finishes the screen when the provider extra is empty or Fondy. For any other
     * provider it shows a popup whose positive button clears the form.
     */
    private val activityLauncherCardValidation = startForResult { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                finish()
            }

            Activity.RESULT_CANCELED -> {
                if (listOf(
                        "", ProviderType.FONDY.type
                    ).contains(intent.getStringExtra(PROVIDER) ?: "")
                ) {
                    finish()
                } else {
                    showValidationErrorPopup()
                }
            }
        }
    }

    companion object {
        private const val PROVIDER = "provider"
        fun start(context: AppCompatActivity, provider: String = "") {
            val intent = Intent(context, AddCardActivity::class.java)
            intent.putExtra(PROVIDER, provider)
            context.startActivity(intent)
        }
    }
}
