/*
 * Shows a card-validation web page and turns its outcome into an activity result. getIntent stores
 * the URL in the intent, onCreate reads it back, and initUI loads it into the web view with the
 * presenter's client behind a loading overlay. onValidationComplete and onValidationError then
 * finish the activity with RESULT_OK or RESULT_CANCELED.
 */
package tech.quabelia.core.app.modules.client.wallet.cardValidation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.setup
import tech.quabelia.core.databinding.ActivityCardValidationBinding
import tech.quabelia.core.mvp.BaseActivity

class CardValidationActivity: BaseActivity<CardValidationContract.View, CardValidationContract.Presenter>(), CardValidationContract.View {
    override val layout: Int = R.layout.activity_card_validation

    override val presenter: CardValidationPresenter = CardValidationPresenter()

    private val binding: ActivityCardValidationBinding by CardValidationBindingLazy(this)

    private var secureUrl: String = ""

    companion object {
        private const val KEY_SECURE_URL = "3dsecure_url_key"

        fun getIntent(context: AppCompatActivity, nextAction: String): Intent {
            val intent = Intent(context, CardValidationActivity::class.java)
            intent.putExtra(KEY_SECURE_URL, nextAction)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is bound and the URL is read before super.onCreate, so both are ready for
        // anything the base class runs during creation.
        presenter.bindView(view = this)
        // A missing extra becomes the text "null", because toString is called on a nullable
        // String.
        secureUrl = intent.getStringExtra(KEY_SECURE_URL).toString()
        super.onCreate(savedInstanceState)
    }

    override fun initUI() {
        binding.apply {
            toolbar.setNavigationOnClickListener {
                // Finishing without setting a result hands the caller the default result,
                // RESULT_CANCELED.
                finish()
            }
            showLoading(true)
            webView.setup(presenter.getWebViewClient(), url = secureUrl)
        }
    }

    override fun onValidationComplete() {
        finishWithResult(Activity.RESULT_OK)
    }

    override fun onValidationError() {
        finishWithResult(Activity.RESULT_CANCELED)
    }

    override fun showLoading(isLoading: Boolean) {
        binding.apply {
            if (isLoading) {
                // INVISIBLE keeps the web view's layout space while the overlay is shown.
                webView.visibility = View.INVISIBLE
                loadingOverlay.showLoadingOverlay()
            } else {
                webView.visibility = View.VISIBLE
                loadingOverlay.hide()
            }
        }
    }
}
