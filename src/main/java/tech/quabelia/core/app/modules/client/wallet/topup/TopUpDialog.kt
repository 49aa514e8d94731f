/*
 * Bottom-sheet dialog that tops up the current wallet. Its dependencies are injected at
 * construction. initUI pre-fills the amount when the balance is not positive, then enables the
 * button only while the field has text. A tap puts the button into loading, parses the amount and
 * calls the payment service with the wallet's token and currency. On success the wallet manager
 * gets the returned wallet and the dialog closes. On failure an error line is shown and the button
 * leaves its loading state.
 */
package tech.quabelia.core.app.modules.client.wallet.topup

import android.content.Context
import android.view.View
import androidx.core.widget.doOnTextChanged
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.showKeyboard
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.modules.client.wallet.managers.WalletManager
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.databinding.AlertTopUpBinding
import tech.quabelia.core.mvp.BaseBottomSheetDialog
import tech.quabelia.core.network.entity.payment.response.TopUpResponse
import tech.quabelia.core.network.paymentService.PaymentServiceManager

class TopUpDialog(context: Context, private var currentBalance: Double) : BaseBottomSheetDialog<AlertTopUpBinding>(context, AlertTopUpBinding.inflate(context.inflater), false) {

    @Inject
    lateinit var walletManager: WalletManager

    @Inject
    lateinit var paymentService: PaymentServiceManager

    /**
     * Injection runs at construction, so walletManager and paymentService are set before initUI or
     * any click handler reads them.
     */
    init {
        DependencyInjection.coreComponent.inject(this)
    }

    override fun initUI() {
        with(binding) {
            closeButton.clickWithDebounce {
                closeAlert()
            }

            // A negative or zero balance pre-fills the amount needed to settle it
            BigDecimal(currentBalance).setScale(2, RoundingMode.HALF_UP).also {
                // For example, a balance of -12.5 becomes -12.50, and the field shows "12.50". A
                // zero balance shows "0.00", and a positive balance leaves the field empty.
                if (it <= BigDecimal.ZERO) {
                    binding.amountField.setText((it.negate()).toPlainString())
                }
            }

            amountField.doOnTextChanged { text, _, _, _ ->
                topUp.setEnable(!text.isNullOrBlank())
            }

            topUp.clickWithDebounce {
                topUp.setLoading(true)
                topUpAccount()
            }

            context.showKeyboard(binding.amountField)
        }
    }

    private fun topUpAccount() {

        binding.errorMessage.visibility = View.GONE

        // Text that is not a plain number, such as "1,5", gives null, and the attempt ends without
        // a message.
        val amount = binding.amountField.text.toString().toBigDecimalOrNull()
        if (amount == null || walletManager.currentWalletCurrency == null) {
            binding.topUp.setLoading(false)
            return
        }

        walletManager.currentWalletCurrency?.let { currency ->
            paymentService.topUpWallet(
                token = walletManager.token,
                amount = amount,
                currency = currency,
                onSuccess = {
                    updateWallet(it)
                },
                onError = {
                    val errorText = getApiErrorMessage(it).let { messageRes ->
                        if (messageRes == -1) {
                            // A result of -1 means there is no mapped string resource, so the
                            // server's own message is shown instead.
                            it.message
                        } else {
                            context.string(messageRes)
                        }
                    }
                    binding.errorMessage.text = errorText
                    binding.errorMessage.visibility = View.VISIBLE
                    binding.topUp.setLoading(false)
                }
            )
        }
    }

    /**
     * The wallet manager is updated before the dialog closes, so anything reading it afterwards
     * sees the new wallet.
     */
    private fun updateWallet(response: TopUpResponse) {
        walletManager.updateWalletInformation(response.wallet)
        closeAlert()
    }
}
