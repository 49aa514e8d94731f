/*
 * A blocking alert that waits on a presenter processing payment for orderId and then lets the
 * driver switch to cash or close. The presenter is bound on attach and unbound on detach, so its
 * callbacks reach the view only while the alert is in a window. The alert starts in the loading
 * state. Every error callback leaves the loading state, but only the string variants fill in the
 * message text.
 */
package tech.quabelia.core.app.modules.driver.paymentProcessing

import android.content.Context
import androidx.core.view.isVisible

import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.databinding.AlertPaymentProcessingBinding
import tech.quabelia.core.mvp.BaseAlert

class PaymentProcessingAlert(
    context: Context,
    private val orderId: Long
) : BaseAlert<AlertPaymentProcessingBinding>(
    context,
    AlertPaymentProcessingBinding.inflate(context.inflater),
    false

),
    PaymentProcessingContract.View {


    private val presenter = PaymentProcessingPresenter()

    /**
     * Binds before super so the presenter has its view for anything the attach triggers.
     */
    override fun onAttachedToWindow() {
        presenter.bindView(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        presenter.unbindView()
        super.onDetachedFromWindow()
    }

    override fun initUI() {
        binding.apply {
            // The title shows the processing text at once, but loading is not re-shown until the
            // presenter responds.
            takeCash.clickWithDebounce {
                binding.titleText.text =
                    context.string(R.string.driver_processing_alert_processing)
                presenter.changeToCash(orderId)
            }
            // Retry only closes the alert and does not call the presenter.
            retry.clickWithDebounce {
                closeAlert()
            }
        }

        showLoading(true)
    }

    /**
     * Two mutually exclusive groups: loading indicator and divider, or error icon, message and
     * both buttons.
     */
    override fun showLoading(showLoading: Boolean) {
        binding.apply {
            loadingIndicator.isVisible = showLoading
            divider.isVisible = showLoading
            errorIcon.isVisible = !showLoading
            messageText.isVisible = !showLoading
            takeCash.isVisible = !showLoading
            retry.isVisible = !showLoading
        }
    }

    override fun showError(error: String) {
        showLoading(false)
        binding.messageText.text = error
    }

    /**
     * The message text keeps whatever it held before.
     */
    override fun showError(errorResId: Int) {
        showLoading(false)
    }

    override fun showErrorWithCode(error: String, code: Int) {
        showLoading(false)
        // The code is passed as the formatting argument in the title.
        binding.titleText.text = context.getString(R.string.core_common_error_with_code, code)
        binding.messageText.text = error
    }

    /**
     * The action is not stored, so the retry button still just closes the alert.
     */
    override fun showErrorWithRetry(errorResId: Int, action: () -> Unit) {
        showLoading(false)
    }

    override fun showErrorWithRetry(error: String, action: () -> Unit) {
        showLoading(false)
    }

    override fun closeView() {
        closeAlert()
    }

}
