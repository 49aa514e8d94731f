/*
 * Shows the user's wallet balance with three tabs (earn, spend and transactions), each backed by
 * its own RecyclerView and empty-state view. Selecting a tab stores its index, switches which list
 * is visible and asks the presenter to reload. The presenter then calls back into displayBalance
 * and one of the list display methods. Rows in the earn and spend lists open their platform's link
 * in a custom tab when its URL passes validation.
 */
package tech.quabelia.core.app.modules.common.neuroWallet

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayout

import tech.quabelia.core.R
import tech.quabelia.core.app.components.customTabs.CustomTabsHelper
import tech.quabelia.core.app.components.extension.toast
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.modules.common.neuroWallet.adapter.TransactionListAdapter
import tech.quabelia.core.app.modules.common.neuroWallet.adapter.WalletOperationsAdapter
import tech.quabelia.core.databinding.ActivityNeuroWalletBinding
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.neuro.Platform
import tech.quabelia.core.network.entity.neuro.TransactionListItem
import tech.quabelia.core.network.entity.neuro.WalletOperationItem

class NeuroWalletActivity : BaseActivity<NeuroWalletContract.View, NeuroWalletContract.Presenter>(),
    NeuroWalletContract.View {

    override val layout: Int = R.layout.activity_neuro_wallet

    // Bound lazily to the first child of the activity's content view
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNeuroWalletBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    /**
     * The code stores tab?.position here directly, so the order in which tabs are added below must
     * match the values of the TAB_ constants.
     */
    private var selectedTab = NeuroWalletConstants.TAB_EARN
    override val presenter = NeuroWalletPresenter()

    companion object {
        const val IDENTIFIER_CONTACT_APPLY = "contact-apply"
        const val IDENTIFIER_COMPANY_REVIEW = "company-review"
        const val IDENTIFIER_USER_REFERRAL = "user-referral"
        const val IDENTIFIER_PHONE_CONFIRM = "phone-confirm"

        fun start(context: AppCompatActivity) {
            context.startActivity(Intent(context, NeuroWalletActivity::class.java))
        }
    }

    /**
     * Shows only the list of the given tab, plus the about section on the earn tab, and hides
     * every empty-state view. The matching display method then decides whether the list or its
     * empty view stays visible once data arrives.
     */
    private fun changeViewsVisibility(index: Int) {
        binding.rvTransactions.isVisible = index == NeuroWalletConstants.TAB_TRANSACTIONS
        binding.noTransactions.isVisible = false

        binding.rvEarn.isVisible = index == NeuroWalletConstants.TAB_EARN
        binding.noEarn.isVisible = false
        binding.aboutNeuro.isVisible = index == NeuroWalletConstants.TAB_EARN

        binding.rvSpend.isVisible = index == NeuroWalletConstants.TAB_SPEND
        binding.noSpend.isVisible = false
    }

    /**
     * Tabs are added in earn, spend, transactions order, and TabLayout selects the first one added
     * automatically.
     */
    private fun displayViews() = with(binding) {
        backArrow.clickWithDebounce { finish() }
        tabLayout.apply {
            val tabEarn = this.newTab()
            tabEarn.setText(getString(R.string.neuro_label_earn))
            isSelected = selectedTab == NeuroWalletConstants.TAB_EARN
            addTab(tabEarn)
            val tabSpend = this.newTab()
            tabSpend.setText(getString(R.string.neuro_label_spend))
            isSelected = selectedTab == NeuroWalletConstants.TAB_SPEND
            addTab(tabSpend)
            val tabTransactions = this.newTab()
            tabTransactions.setText(getString(R.string.neuro_label_transactions))
            isSelected = selectedTab == NeuroWalletConstants.TAB_TRANSACTIONS
            addTab(tabTransactions)

            // The listener is attached after the tabs are added, so the automatic selection of the
            // first tab never reaches it.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to the earn tab.
                    selectedTab = tab?.position ?: NeuroWalletConstants.TAB_EARN
                    changeViewsVisibility(selectedTab)
                    presenter.fetchData(selectedTab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}

            })
        }
        // Loads the initial tab, earn by default, because the listener above is not triggered for
        // the first selection.
        presenter.fetchData(selectedTab)
    }

    private fun openCustomUrl(deeplink: String) {
        // A link that fails URLUtil.isValidUrl is dropped without any feedback to the user.
        if (URLUtil.isValidUrl(deeplink)) {
            CustomTabsHelper.openURL(context = this, url = deeplink,isDarkMode = themeHelper.isDarkModeEnabled())
        }
    }

    override fun displayBalance(balance: Int?) {
        // A null balance is displayed as 0.
        binding.currentBalance.text = balance?.toString() ?: "0"
    }

    override fun displayEarnList(earnList: ArrayList<WalletOperationItem>) {
        // Each response builds a new layout manager and adapter, because every tab change triggers
        // a fresh fetch. An empty list swaps the RecyclerView for the noEarn placeholder.
        if (earnList.size > 0) {
            binding.rvEarn.isVisible = true
            binding.rvEarn.layoutManager = LinearLayoutManager(binding.rvEarn.context)
            binding.rvEarn.adapter = WalletOperationsAdapter(earnList) { platform: Platform ->
                openCustomUrl(platform.ctaUrl ?: "")
            }
            binding.noEarn.isVisible = false
        } else {
            binding.rvEarn.isVisible = false
            binding.noEarn.isVisible = true
        }
    }

    /**
     * Follows the same flow as displayEarnList, using the spend views.
     */
    override fun displaySpendList(spendList: ArrayList<WalletOperationItem>) {
        if (spendList.size > 0) {
            binding.rvSpend.isVisible = true
            binding.rvSpend.layoutManager = LinearLayoutManager(binding.rvSpend.context)
            binding.rvSpend.adapter =
                WalletOperationsAdapter(spendList) { platform: Platform ->
                    openCustomUrl(platform.ctaUrl ?: "")
                }
            binding.noSpend.isVisible = false
        } else {
            binding.rvSpend.isVisible = false
            binding.noSpend.isVisible = true
        }
    }

    /**
     * Transaction rows get no click handler, unlike the earn and spend rows.
     */
    override fun displayTransactions(transactions: ArrayList<TransactionListItem>) {
        if (transactions.size > 0) {
            binding.rvTransactions.isVisible = true
            binding.rvTransactions.layoutManager = LinearLayoutManager(binding.rvTransactions.context)
            binding.rvTransactions.adapter = TransactionListAdapter(transactions)
            binding.noTransactions.isVisible = false
        } else {
            binding.rvTransactions.isVisible = false
            binding.noTransactions.isVisible = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view is bound before super.onCreate. displayViews runs after super.onCreate because
        // binding resolves the content view's first child on first access, and the fetch that
        // displayViews starts needs a bound view.
        presenter.bindView(this)
        super.onCreate(savedInstanceState)
        displayViews()
    }

    override fun showError(error: ApiError) {
        // Every API failure is surfaced as a toast with the error's message.
        toast(error.message)
    }
}
