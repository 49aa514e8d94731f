/*
 * Loads wallet info for the current session and pushes it to the bound view. The balance is always
 * shown, followed by only the data of the requested tab. Operations are split into earn and spend
 * lists by their type string.
 */
package tech.quabelia.core.app.modules.common.neuroWallet

import javax.inject.Inject

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.managers.session.SessionManager
import tech.quabelia.core.mvp.BasePresenter
import tech.quabelia.core.network.entity.neuro.WalletOperationItem
import tech.quabelia.core.network.neuroService.NeuroServiceManager

class NeuroWalletPresenter : BasePresenter<NeuroWalletContract.View>(),
    NeuroWalletContract.Presenter {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var neuroServiceManager: NeuroServiceManager

    @Inject
    lateinit var cleverTapHelper: CleverTapHelper

    /**
     * Dependencies are injected at construction, so the lateinit fields are set before fetchData
     * can run.
     */
    init {
        DependencyInjection.coreComponent.inject(this)
    }

    /**
     * The full info is requested on every call, and selectedTab only chooses which part is
     * displayed. Any index other than earn or spend is treated as the transactions tab.
     */
    override fun fetchData(selectedTab: Int) {
        neuroServiceManager.getInfo(sessionManager.getAuthToken(),
            {
                // If no view is bound when the response arrives, it is dropped.
                view?.apply {
                    displayBalance(it.balance)

                    when (selectedTab) {
                        // A null operations list becomes an empty ArrayList, which the view shows
                        // as its empty state. For example, operations typed earn, spend, earn
                        // yield two items here.
                        NeuroWalletConstants.TAB_EARN -> displayEarnList(it.operations?.filter { item ->
                            item.type == "earn"
                        }?.toCollection(ArrayList()) ?: ArrayList<WalletOperationItem>())
                        NeuroWalletConstants.TAB_SPEND -> displaySpendList(it.operations?.filter { item ->
                            item.type == "spend"
                        }?.toCollection(ArrayList()) ?: ArrayList<WalletOperationItem>())
                        else -> displayTransactions(
                            it.transactions ?: ArrayList()
                        )
                    }
                }
            },
            {
                // Failures go to the view's showError and are likewise dropped when no view is
                // bound.
                view?.showError(it)
            })
    }


}
