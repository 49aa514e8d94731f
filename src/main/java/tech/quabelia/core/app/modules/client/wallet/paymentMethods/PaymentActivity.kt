/*
 * Shows the user's payment cards and business accounts, lets them set a default card, delete a
 * card or add one, and opens the business-account join screen. It is the view side of a presenter
 * pair: it binds itself to PaymentPresenter in onCreate, asks it to fetch on every resume, and
 * releases it in onDestroy. The presenter reports back through setPaymentTypes, updateCards and
 * showOverlayError, which switch between the list wrapper and the loading or error overlay. The
 * two list adapters are created in initUI and must exist before either update callback arrives.
 */
package tech.quabelia.core.app.modules.client.wallet.paymentMethods

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.util.AlertUtils
import tech.quabelia.core.app.modules.client.wallet.addCard.AddCardActivity
import tech.quabelia.core.app.modules.client.wallet.joinBusinessAccount.JoinBusinessAccountActivity
import tech.quabelia.core.databinding.ActivityPaymentBinding
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.app.Card
import tech.quabelia.core.network.entity.payment.response.PaymentResponse

class PaymentActivity : BaseActivity<PaymentContract.View, PaymentContract.Presenter>(),
    PaymentContract.View {

    override val layout: Int = R.layout.activity_payment

    override val presenter = PaymentPresenter()

    /**
     * Binds to the first child of the content frame, so it must not be read before the activity's
     * content view has been set.
     */
    private val binding: ActivityPaymentBinding by lazy {
        val activityRootView: ViewGroup = findViewById(android.R.id.content)
        ActivityPaymentBinding.bind(activityRootView.getChildAt(0))
    }

    private lateinit var listAdapter: PaymentTypesAdapter

    private lateinit var businessAdapter: BusinessAdapter

    /**
     * Reverses showLoading: the list wrapper becomes visible again and the overlay is hidden.
     */
    override fun hideLoading() {
        binding.paymentMethodsWrapper.visibility = View.VISIBLE
        binding.errorOverlay.hide()
    }

    override fun initUI() {
        binding.backArrow.clickWithDebounce { finish() }
        binding.addBusinessAccountContainer.clickWithDebounce {
            JoinBusinessAccountActivity.start(this)
        }

        initializeAdapter()
    }

    /**
     * Each adapter action is routed back to the presenter or to another screen, so the adapter
     * itself holds no network or navigation logic.
     */
    private fun initializeAdapter() {
        binding.paymentList.also {
            listAdapter =
                PaymentTypesAdapter(
                    PaymentViewType.MAIN_VIEW,
                    {
                        // Here `it` is the value the adapter passes in, not the list view used by
                        // the callbacks below.
                        presenter.setDefaultCard(it)
                    },
                    { cardId ->
                        AlertUtils.showAlert(this,
                            it.string(R.string.wallet_payment_delete_card_message),
                            null,
                            it.string(R.string.core_common_cancel),
                            it.string(R.string.wallet_payment_delete_button_text),
                            null,
                            { presenter.deleteCard(cardId) }
                        )
                    },
                    {
                        // An empty provider string is passed when the wallet manager has none.
                        AddCardActivity.start(
                            this,
                            presenter.walletManager.provider ?: ""
                        )
                    }
                )
            it.adapter = listAdapter
        }

        binding.businessList.also {
            businessAdapter = BusinessAdapter()
            it.adapter = businessAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter gets its view before the base class's onCreate runs.
        presenter.bindView(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume also refreshes the lists after returning from the add-card or
        // join-business screens.
        presenter.fetchPaymentMethods()
    }

    override fun onDestroy() {
        presenter.unbindView()
        super.onDestroy()
    }

    override fun setPaymentTypes(response: PaymentResponse?) {
        hideLoading()
        listAdapter.updateItems(response)
        // A null response, or one without business data, passes null to the business adapter.
        businessAdapter.updateItems(response?.businessData?.businessAccounts)
    }

    override fun showLoading() {
        binding.paymentMethodsWrapper.visibility = View.GONE

        binding.errorOverlay.showLoadingOverlay()
    }

    override fun showOverlayError(error: ApiError) {
        binding.errorOverlay.showErrorOverlay(error.statusCode, error.message)
        // Retry runs the same fetch as onResume.
        binding.errorOverlay.setOnRetryClickEvent {
            presenter.fetchPaymentMethods()
        }
    }

    /**
     * Only the card list is refreshed; business accounts keep what the last setPaymentTypes gave
     * them.
     */
    override fun updateCards(cards: List<Card>) {
        hideLoading()
        listAdapter.updateCardsList(cards)
    }

    companion object {
        fun start(context: AppCompatActivity) {
            val intent = Intent(context, PaymentActivity::class.java)
            context.startActivity(intent)
        }
    }

}
