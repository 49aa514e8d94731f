/*
 * Shows a driver's wallet balance and transaction history, with all data flow driven by
 * WalletPresenter through the WalletContract.View callbacks. onCreate binds the presenter and then
 * asks it for data. The presenter then switches between the loading overlay, the content scroll
 * view and the error overlay, and delivers the balance, transaction days and currency to setData.
 * The retry button on the error overlay starts the same request again, and onDestroy detaches the
 * presenter.
 */
package tech.quabelia.core.app.modules.driver.wallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.format
import tech.quabelia.core.app.modules.driver.transactions.TransactionsAdapter
import tech.quabelia.core.databinding.ActivityWalletBinding
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.app.Currency
import tech.quabelia.core.network.entity.app.TransactionDay

class WalletActivity : BaseActivity<WalletContract.View, WalletContract.Presenter>(), WalletContract.View {
    companion object {
        /**
         * Launches a plain intent with no extras, so the screen always loads its data fresh from
         * the presenter.
         */
        fun start(context: AppCompatActivity) {
            val intent = Intent(context, WalletActivity::class.java)
            context.startActivity(intent)
        }
    }

    override val layout: Int = R.layout.activity_wallet
    override val presenter = WalletPresenter()
    /**
     * The binding is lazy so the lookup only runs after the content view exists; it treats the
     * first child of the content frame as the root of activity_wallet.
     */
    private val binding by lazy { ActivityWalletBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) }

    override fun initUI() {
        binding.backArrow.clickWithDebounce {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must come before getData because the presenter reaches the view through nullable
        // calls, which do nothing while unbound.
        presenter.bindView(this)
        presenter.getData()
    }

    override fun onDestroy() {
        // Unbinding first removes the presenter's manager listeners, so no late callback touches
        // views that are being destroyed.
        presenter.unbindView()
        super.onDestroy()
    }

    override fun setData(balance: Double, transactions: ArrayList<TransactionDay>, currency: Currency) {
        // A new adapter is built on every call, which replaces any list shown by an earlier load
        // or retry.
        val adapter = TransactionsAdapter(transactions, currency)
        binding.balanceValueTv.text = "${balance.format(2)} ${currency.shortName}"
        binding.walletRecycler.adapter = adapter
    }

    override fun showContent(show: Boolean) {
        binding.contentScrollView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showError(apiError: ApiError) {
        // Content is hidden so that only the error overlay is visible.
        showContent(false)

        binding.errorOverlay.apply {
            showErrorOverlay(apiError.statusCode, apiError.message)
            // A retry re-runs the whole user, metadata and transactions chain, not just the last
            // failed request.
            setOnRetryClickEvent {
                presenter.getData()
            }
        }
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            binding.errorOverlay.showLoadingOverlay()
        } else {
            binding.errorOverlay.hide()
        }
    }
}
