/*
 * Shows a bottom sheet with a trip's price breakdown, lets the driver switch to editing the price,
 * and confirms payment with a slide control before opening a payment processing alert. A presenter
 * is bound while the sheet is attached to a window and handles price processing, payment method
 * changes and confirmation. Its View contract methods, such as setPrice and setPartsItems, fill in
 * the views. The priceData object is shared: updatePaymentMethod changes its payment type, and the
 * same object is later passed to confirmPayment.
 */
package tech.quabelia.core.app.modules.driver.tripPayment

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import java.util.Locale
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.endDrawable
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.showAlert
import tech.quabelia.core.app.components.extension.showKeyboard
import tech.quabelia.core.app.components.extension.showStrikeThrough
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.ui.InputField
import tech.quabelia.core.app.modules.driver.paymentProcessing.PaymentProcessingAlert
import tech.quabelia.core.databinding.AlertTripPaymentBinding
import tech.quabelia.core.mvp.BaseBottomSheetDialog
import tech.quabelia.core.network.connectionMonitor.ConnectionStatus
import tech.quabelia.core.network.entity.app.Currency
import tech.quabelia.core.network.entity.ws.client.PaymentType
import tech.quabelia.core.network.entity.ws.client.PriceData
import tech.quabelia.core.network.entity.ws.client.PriceInformation
import tech.quabelia.core.network.entity.ws.client.PricePartData

class TripPaymentAlert(private val activity: AppCompatActivity, private val priceData: PriceData) :
	BaseBottomSheetDialog<AlertTripPaymentBinding>(activity, AlertTripPaymentBinding.inflate(activity.inflater), false),
	TripPaymentContract.View {
	
	/**
	 * Null until the first confirmation. It holds the most recent processing alert, which
	 * showPaymentProcessing replaces and close dismisses.
	 */
	private var paymentProcessingAlert: PaymentProcessingAlert? = null
	private val presenter: TripPaymentPresenter = TripPaymentPresenter()
	
	/**
	 * Switches the layout into edit mode by showing the price input and estimate while hiding the
	 * edit button, breakdown list and final price.
	 */
	private fun setEditVisibility(): AlertTripPaymentBinding {
		with(binding) {
			newPrice.isVisible = true
			estimatedPrice.isVisible = true
			editPrice.isVisible = false
			paymentItems.isVisible = false
			finalPriceLayout.isVisible = false
		}
		return binding
	}
	
	/**
	 * The title's click listener is removed so the details toggle set in initUI cannot reopen the
	 * breakdown in edit mode. The calculated price uses two decimals in the default locale, so
	 * 12.5 becomes "12.50", with the locale's decimal separator.
	 */
	private fun showEditPrice(priceInformation: PriceInformation): AlertTripPaymentBinding {
		presenter.showEditPrice()
		setEditVisibility()
		
		val calculatedPrice = String.format(Locale.getDefault(), "%.2f", priceInformation.calculatedPrice)
		val currencyShort = priceInformation.currency.shortName
		
		with(binding) {
			title.setOnClickListener(null)
			title.endDrawable(R.drawable.ic_details_icon)
			title.text = title.string(R.string.driver_trip_payment_edit_title)
			
			newPrice.apply {
				hint = context.getString(R.string.driver_trip_payment_edit_hint, currencyShort)
				setBold()
				addNewPriceWatcher(this, priceInformation.calculatedPrice)
				// Posted to the view's queue so the keyboard is requested after the newly shown
				// field has been laid out.
				post {
					showPriceKeyboard(this, binding)
				}
			}

			// Legacy HTML mode renders the subtitle followed by the formatted calculated price and
			// currency in bold and colored.
			estimatedPrice.text = HtmlCompat.fromHtml(
				"""${context.getString(R.string.driver_trip_payment_edit_subtitle)} <b><font color=#E2E4E4>${
					context.getString(
						R.string.driver_edit_price_format,
						calculatedPrice,
						currencyShort
					)
				}</font></b>""",
				HtmlCompat.FROM_HTML_MODE_LEGACY
			)
			
			slideConfirm.text = context.string(R.string.driver_trip_payment_edit_action)
		}
		
		return binding
	}
	
	/**
	 * The callback receives the bound that was crossed and its limit. NONE clears the error with
	 * the empty-string resource and restores the normal background. LOWER and HIGHER format a
	 * message with the limit and use the error background.
	 */
	private fun addNewPriceWatcher(etNewPrice: InputField, calculatedPrice: Double) {
		val checkIfModifiedPrice =
			PriceInputTextWatcher(etNewPrice, calculatedPrice, 10.0) { outsideOfBounds, limit ->
				val errorMsg: String
				val inputFieldDrawable: Int
				
				when (outsideOfBounds) {
					PriceOutsideOfBounds.NONE -> {
						errorMsg = context.getString(R.string.core_common_empty_string)
						inputFieldDrawable = R.drawable.input_field_background
					}
					PriceOutsideOfBounds.LOWER -> {
						errorMsg = context.getString(R.string.driver_trip_payment_edit_price_low, limit)
						inputFieldDrawable = R.drawable.input_field_error
					}
					PriceOutsideOfBounds.HIGHER -> {
						errorMsg = context.getString(R.string.driver_trip_payment_edit_price_high, limit)
						inputFieldDrawable = R.drawable.input_field_error
					}
				}
				
				binding.errorView.apply {
					isVisible = outsideOfBounds != PriceOutsideOfBounds.NONE
					text = errorMsg
				}
				
				binding.newPrice.apply {
					changeBackground(inputFieldDrawable)
				}
			}
		
		binding.newPrice.addTextWatcher(checkIfModifiedPrice)
	}
	
	/**
	 * Only inputField's context is used, and the keyboard is always requested for the new price's
	 * inputText.
	 */
	private fun showPriceKeyboard(inputField: InputField, binding: AlertTripPaymentBinding) {inputField.context.showKeyboard(binding.newPrice.inputText)}
	
	/**
	 * The slide control always receives the status. Only the three losing or lost states clear its
	 * loading state; other statuses leave loading unchanged.
	 */
	private fun relayConnectionStatus(connectionStatus: ConnectionStatus) {
		binding.slideConfirm.connectionStatus = connectionStatus
		
		when (connectionStatus) {
			ConnectionStatus.LOOSING,
			ConnectionStatus.LOST,
			ConnectionStatus.UNAVAILABLE -> {
				binding.slideConfirm.loading = false
			}
			else -> {}
		}
	}
	
	override fun initUI() {
		presenter.processPriceData(priceData)
		
		with(binding) {
			// Expands or collapses the breakdown with an animated transition when bottomSheet is
			// non-null. The edit button toggles only when the presenter allows editing, and the
			// chevron follows the new visibility.
			title.clickWithDebounce {
				bottomSheet?.let { TransitionManager.beginDelayedTransition(it, null) }
				paymentItems.isVisible = !paymentItems.isVisible
				
				if (presenter.canEditPrice()) {
					editPrice.isVisible = !editPrice.isVisible
				}
				
				title.endDrawable(if (binding.paymentItems.isVisible) R.drawable.ic_chevron_down_24px else R.drawable.ic_details_icon)
			}
			
			// The typed price is trimmed and parsed, so " 25.5 " gives 25.5, while empty or
			// non-numeric text gives null.
			slideConfirm.onSlideEnded = {
				presenter.confirmPayment(priceData, newPrice.text.toString().trim().toDoubleOrNull())
				showPaymentProcessing()
			}
			
			editPrice.clickWithDebounce {
				showEditPrice(priceData.data)
			}
		}
	}
	
	fun updatePaymentMethod(paymentType: PaymentType) {
		// Written into the shared priceData first, so a later confirmation carries the new type.
		priceData.data.paymentType = paymentType
		presenter.updatePaymentMethod(priceData, paymentType)
	}
	
	override fun showPaymentProcessing() {
		// Any earlier alert is closed first so repeated confirmations don't stack alerts.
		hidePaymentProcessing()
		paymentProcessingAlert = PaymentProcessingAlert(context, priceData.data.orderId).also { alert ->
			alert.showAlert()
		}
	}
	
	override fun hidePaymentProcessing() {
		paymentProcessingAlert?.closeView()
	}
	
	/**
	 * Does nothing when no processing alert has been created.
	 */
	fun showPaymentFailedError(errorMsg: String, errorCode: Int) {
		paymentProcessingAlert?.showErrorWithCode(errorMsg, errorCode)
	}
	
	override fun setPaymentType(paymentType: String) {binding.paymentType.text = paymentType}
	
	/**
	 * Null items leave the previous adapter in place.
	 */
	override fun setPartsItems(items: ArrayList<PricePartData>?, currency: Currency) {
		items?.let {
			binding.paymentItems.adapter = TripPaymentAdapter(it, currency)
		}
	}
	
	/**
	 * When an order price exists, the struck-through extras price is shown above it. For example,
	 * extras 30.0 and order 25.0 show 30.0 struck through and a final price of 25.0. When the
	 * order price is null, totalPrice is hidden and the final price shows the extras total.
	 */
	override fun setPrice(totalExtrasPrice: Double, totalOrderPrice: Double?, currency: Currency) {
		with(binding) {
			totalPrice.isVisible = totalOrderPrice != null
			
			totalOrderPrice?.let {
				totalPrice.text =
					totalPrice.context.getString(R.string.driver_trip_payment_price_format, totalExtrasPrice, currency.shortName)
				totalPrice.showStrikeThrough(true)
			}
			
			finalPrice.text = context.getString(
				R.string.driver_trip_payment_price_format,
				totalOrderPrice ?: totalExtrasPrice,
				currency.shortName
			)
		}
	}
	
	/**
	 * Posted to the UI thread because the relay changes views and this may be called from another
	 * thread.
	 */
	override fun onConnectionStatusChanged(connectionStatus: ConnectionStatus) {
		activity.runOnUiThread {
			relayConnectionStatus(connectionStatus)
		}
	}
	
	/**
	 * The presenter holds the view only between attach and detach.
	 */
	override fun onAttachedToWindow() {
		presenter.bindView(this)
		
		super.onAttachedToWindow()
	}
	
	override fun onDetachedFromWindow() {
		presenter.unbindView()
		
		super.onDetachedFromWindow()
	}
	
	/**
	 * These error overrides leave the sheet unchanged.
	 */
	override fun showError(msg: String) {
	}
	
	override fun showError(msg: Int) {
	}
	
	override fun showErrorWithCode(msg: String, code: Int) {
	}
	
	override fun showErrorWithRetry(msg: Int, retryClickListener: () -> Unit) {
	}
	
	override fun showErrorWithRetry(msg: String, retryClickListener: () -> Unit) {
	}
	
	fun resetButton() {
		binding.slideConfirm.loading = false
	}
	
	/**
	 * The processing alert is dismissed before this sheet.
	 */
	fun close() {
		paymentProcessingAlert?.closeAlert()
		closeAlert()
	}
}
