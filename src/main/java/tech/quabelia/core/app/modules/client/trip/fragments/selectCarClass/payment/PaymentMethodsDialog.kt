/*
 * Shows a bottom sheet for picking a trip's payment type (card, cash or business account),
 * starting from currentPaymentInfo. On attach it registers itself as a WalletListener and asks
 * WalletManager for payment methods. The callbacks then fill the two adapters or show the loading,
 * error or no-data state in errorOverlay. Adapter clicks update currentPaymentType and
 * currentBusinessAccount: cash clears the business selection, and a business account unchecks the
 * payment list. Done reports the old and new method to CleverTap and passes the selection to
 * onCloseDialog, and the listener is unbound on detach.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.payment

import android.content.Context
import android.view.View

import javax.inject.Inject

import tech.quabelia.core.R
import tech.quabelia.core.app.components.events.ClientAppEvent
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapEvent
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapParam
import tech.quabelia.core.app.components.ui.LoadingRetryOverlay
import tech.quabelia.core.app.modules.client.wallet.managers.WalletListener
import tech.quabelia.core.app.modules.client.wallet.managers.WalletManager
import tech.quabelia.core.app.modules.client.wallet.paymentMethods.BusinessAdapter
import tech.quabelia.core.app.modules.client.wallet.paymentMethods.PaymentTypesAdapter
import tech.quabelia.core.app.modules.client.wallet.paymentMethods.PaymentViewType
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.databinding.AlertPaymentMethodsBinding
import tech.quabelia.core.managers.user.UserManager
import tech.quabelia.core.mvp.BaseBottomSheetDialog
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.app.Business
import tech.quabelia.core.network.entity.payment.response.CardsResponse
import tech.quabelia.core.network.entity.payment.response.PaymentResponse
import tech.quabelia.core.network.entity.ws.client.PaymentType
import tech.quabelia.core.network.eventBus.post

import tech.quabelia.core.app.modules.client.trip.managers.PaymentInfo

class PaymentMethodsDialog(
    context: Context,
    private val currentPaymentInfo: PaymentInfo,
    private val onCloseDialog: (PaymentType, Business?) -> Unit
) : BaseBottomSheetDialog<AlertPaymentMethodsBinding>(
    context,
    AlertPaymentMethodsBinding.inflate(context.inflater),
    false
), WalletListener {

    /**
     * These lateinit fields are set by the inject call at the top of init, so nothing may read
     * them before that call.
     */
    @Inject
    lateinit var walletManager: WalletManager

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var cleverTapHelper: CleverTapHelper

    private lateinit var paymentMethodsAdapter: PaymentTypesAdapter
    private lateinit var businessAdapter: BusinessAdapter

    /**
     * This is the working selection; currentPaymentInfo itself stays unchanged and is reported as
     * the old method when Done is tapped.
     */
    private var currentPaymentType = currentPaymentInfo.paymentType
    private var currentBusinessAccount = currentPaymentInfo.businessAccount

    init {
        DependencyInjection.coreComponent.inject(this)
        // A card click only forwards the card to walletManager.setDefaultCard and does not change
        // currentPaymentType here.
        paymentMethodsAdapter =
            PaymentTypesAdapter(viewType = PaymentViewType.DIALOG,
                onCardItemClick = { walletManager.setDefaultCard(it) },
                onCashItemClick = {
                    walletManager.getCashPaymentType()?.let {
                        clearBusinessMethods()
                        currentPaymentType = it
                    }
                })
        // The account is stored even when getBusinessPaymentType returns null, and in that case
        // currentPaymentType keeps its previous value.
        businessAdapter = BusinessAdapter(PaymentViewType.DIALOG, onBusinessAccountSelected = {
            currentBusinessAccount = it
            walletManager.getBusinessPaymentType()?.let {
                currentPaymentType = it
            }
            paymentMethodsAdapter.uncheckAllItems()
        })
    }

    /**
     * Called on cash selection and after every successful card response, so the business choice
     * never stays set alongside those.
     */
    private fun clearBusinessMethods() {
        businessAdapter.uncheckAllItems()
        currentBusinessAccount = null
    }

    /**
     * Switches between the lists and the overlay. minimumHeight is reset only when the lists are
     * shown, so the container keeps its height while the overlay is visible.
     */
    private fun displayList(visible: Boolean) {
        binding.apply {
            errorOverlay.visibility =
                if (visible) View.GONE
                else View.VISIBLE

            val listViews = arrayOf(
                paymentList, businessList, morePaymentMethods
            )

            for (item in listViews) {
                item.visibility =
                    if (visible) View.VISIBLE
                    else View.GONE
            }

            if (visible)
                viewContainer.minimumHeight = 0
        }
    }

    private fun onRequestError(apiError: ApiError) {
        displayList(false)

        binding.errorOverlay.apply {

            showErrorOverlay(
                statusCode = apiError.statusCode,
                message = apiError.message
            )

            // Retry forces a new payment request, whose result arrives again through the listener
            // callbacks below.
            setOnRetryClickEvent {
                walletManager.forcePaymentRequest()
            }
        }
    }

    private fun openPaymentMethods() {
        ClientAppEvent.OpenPaymentMethodsScreen.INSTANCE.post()
        closeAlert()
    }

    private fun setAdapter() {
        binding.paymentList.adapter = paymentMethodsAdapter
        binding.businessList.adapter = businessAdapter
    }

    /**
     * A null or empty list hides businessList, and only a non-empty list replaces the adapter's
     * items.
     */
    private fun setBusinessAccounts(businessAccounts: ArrayList<Business>?) {
        businessAccounts?.apply {
            if (isNotEmpty()) {
                showBusinessInfo(true)
                businessAdapter.updateItems(businessAccounts)
            } else {
                showBusinessInfo(false)
            }
        } ?: showBusinessInfo(false)
    }

    private fun showBusinessInfo(visible: Boolean) {
        binding.businessList.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showNoDataOverlay(): LoadingRetryOverlay {
        return binding.errorOverlay.apply {
            showNoDataOverlay(
                R.string.trip_payment_alert_no_data_text,
                null,
                R.string.trip_payment_dialog_no_data_button_text,
                null
            )
            // Here the overlay's button opens the payment methods screen and closes the sheet
            // instead of retrying the request.
            setOnRetryClickEvent { openPaymentMethods() }
        }
    }

    override fun initUI() {
        setAdapter()

        binding.closeButton.clickWithDebounce { closeAlert() }
        binding.morePaymentMethods.clickWithDebounce { openPaymentMethods() }

        // The sheet is closed first, then the change is reported to CleverTap and the selection is
        // handed to onCloseDialog.
        binding.doneButton.clickWithDebounce {
            closeAlert()
            CleverTapEvent.CHANGE_PAYMENT.apply {
                // A null key leaves the parameter value null.
                params[CleverTapParam.OLD_METHOD] = currentPaymentInfo.paymentType.key?.name
                params[CleverTapParam.NEW_METHOD] = currentPaymentType.key?.name
                cleverTapHelper.pushEvent(this)
            }
            onCloseDialog(
                currentPaymentType,
                currentBusinessAccount
            )
        }

        binding.errorOverlay.applyCustomBackgroundColor(android.R.color.transparent)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The listener is bound before the request is made, so the request's callbacks reach this
        // dialog.
        walletManager.bindListener(this)
        walletManager.getPaymentMethods()
    }

    override fun onCardRequestError(apiError: ApiError) {
        onRequestError(apiError)
    }

    override fun onCardRequestSuccessful(response: CardsResponse) {
        clearBusinessMethods()
        displayList(true)
        // Cards whose isDefault is null or false do not count; the type switches to card only when
        // at least one card is default.
        val hasDefaultCard = response.cards.any { it.isDefault == true }
        if (hasDefaultCard)
            walletManager.getCardPaymentType()?.let {
                currentPaymentType = it
            }
        paymentMethodsAdapter.updateCardsList(response.cards)
    }

    /**
     * Unbinding before super keeps callbacks from reaching a detached dialog.
     */
    override fun onDetachedFromWindow() {
        walletManager.unbindListener(this)
        super.onDetachedFromWindow()
    }

    override fun onRequestStarted() {
        binding.errorOverlay.showLoadingOverlay()
    }

    override fun onWalletRequestError(error: ApiError) {
        onRequestError(error)
    }

    override fun onWalletRequestSuccessful(response: PaymentResponse?) {
        response?.apply {
            // Business accounts alone do not count, e.g. a response with only businessData shows
            // the no-data overlay. A null response changes nothing, so the overlay stays as it
            // was.
            if (cashData == null && cardData?.cards.isNullOrEmpty())
                showNoDataOverlay()
            else {
                displayList(true)
                paymentMethodsAdapter.updateItems(this)
                setBusinessAccounts(businessData?.businessAccounts)
                // cashSelected is true only when a cash type exists and its id matches the current
                // type; a missing cash type gives false.
                paymentMethodsAdapter.cashSelected = walletManager.getCashPaymentType()?.let {
                    currentPaymentType.id == it.id
                } == true
            }
        }
    }

}
