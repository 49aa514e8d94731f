/*
 * Collects a driver's review of a rider (a star count, chosen improvement reasons and a comment)
 * and hands it to the presenter. The screen is opened either by start for a live order, with the
 * star count chosen by the caller, or through getIntent for a trip-history entry, which starts at
 * five stars. onCreate binds the presenter and reads the extras before super.onCreate; initUI then
 * wires the views. Every star change reruns init, which rebuilds the reason list and clears the
 * selection and the comment. Submit stays disabled until the reason rules are met, and closing
 * reports a cancellation only for live orders.
 */
package tech.quabelia.core.app.modules.common.rating.driverRating

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.modules.common.rating.adapters.DriverImprovementsAdapter
import tech.quabelia.core.databinding.ActivityDriverRatingBinding
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.entity.history.TripHistory
import tech.quabelia.core.network.entity.ws.client.ReviewOrder
import tech.quabelia.core.network.entity.ws.client.ReviewReason
import tech.quabelia.core.network.entity.ws.client.ReviewReasons

class DriverRatingActivity : BaseActivity<DriverRatingContract.View, DriverRatingContract.Presenter>(),
	DriverRatingContract.View {

	override val layout = R.layout.activity_driver_rating

	override val presenter = DriverRatingPresenter()

	/**
	 * Binds to the first child of the content view, so it is only usable once the layout has been
	 * inflated there.
	 */
	private val binding: ActivityDriverRatingBinding by lazy(LazyThreadSafetyMode.NONE) {
		findViewById<ViewGroup>(android.R.id.content).getChildAt(0).let {
			ActivityDriverRatingBinding.bind(it)
		}
	}

	private var selectedItems = arrayListOf<Int>()
	private var requiredComment = false

	/**
	 * The adapter passes the whole current selection and the comment-required flag. Both replace
	 * the stored state before the submit button is checked again.
	 */
	private val adapterCallback: (ArrayList<Int>, Boolean) -> Unit = { items, required ->
		selectedItems = items
		requiredComment = required
		enableSubmitButton()
	}

	private var reviewOrder: ReviewOrder? = null
	private var reviewReasons: ArrayList<ReviewReason>? = null
	private var rate: Int = 0
	private var fromTripHistory: Boolean = false

	/** On close click (cancel rating) */
	private fun cancelRating() {
		// With no reviewOrder, the close action does nothing and the screen stays open. History
		// ratings close without notifying the presenter.
		reviewOrder?.let {
			if (!fromTripHistory) {
				presenter.rateCanceled(it.orderId)
			}
			finish()
		}
	}

	/** Function to enable/disable the submit button depending on the selected improvements and the comment */
	private fun enableSubmitButton() {
		// If the current rate has no reasons (null or empty list), submit is always enabled.
		// Otherwise at least one reason must be selected, and when a comment is required, a blank
		// comment such as "  " keeps submit disabled.
		binding.submit.isEnable = if (reviewReasons.isNullOrEmpty()) {
			true
		} else {
			selectedItems.isNotEmpty() && (requiredComment.not() || binding.reviewComment.text.isNullOrBlank().not())
		}
	}

	/** Function to initialize the UI, including its default values */
	override fun initUI() {
		binding.close.clickWithDebounce { cancelRating() }

		binding.rating.count = rate
		binding.rateTitle.text = getString(
			R.string.driver_review_order_title,
			reviewOrder?.client?.firstName,
		)
		// The reasons depend on the star count, so each change rebuilds the list and discards the
		// earlier selection and comment.
		binding.rating.setOnRatingChangeListener { _, _, rate ->
			this.rate = rate
			init()
		}
		binding.submit.clickWithDebounce { rateOrder() }

		init()
	}

	/** Function to initialize the element variables and the recycler view based on the current rate */
	private fun init() = binding.apply {
		reviewReasons = presenter.getRateReasons(reviewOrder, rate)?.also {
			recyclerView.adapter = DriverImprovementsAdapter(it, adapterCallback)
		}

		reviewComment.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable?) = enableSubmitButton()
		})

		// Clearing the text triggers the watcher once. The state reset below then lets the final
		// check see an empty selection.
		reviewComment.setText("")
		subtitle.text = getText(presenter.getSubtitle(rate))

		recyclerView.visibility = if (reviewReasons == null) View.GONE else View.VISIBLE

		selectedItems = arrayListOf()
		requiredComment = false

		enableSubmitButton()
	}

	/** Submits the rating (through the API when rating from the trip history) */
	private fun rateOrder() = reviewOrder?.let {
		// A live order is submitted and the screen finishes straight away. A history rating goes
		// through the API and leaves the screen open, and onRateSuccess later closes it with a
		// result.
		if (!fromTripHistory) {
			binding.submit.isLoading = true
			presenter.submitRate(
				rate,
				binding.reviewComment.text.toString(),
				it.orderId,
				ArrayList(),
				selectedItems
			)
			finish()
			enableSubmitButton()
		} else {
			presenter.submitRateApi(
				rate,
				binding.reviewComment.text.toString(),
				it.orderId,
				ArrayList(),
				selectedItems,
				it.client
			)
		}
	}

	override fun handleBackAction() = cancelRating()

	override fun onCreate(savedInstanceState: Bundle?) {
		presenter.bindView(this)
		// API 33 and above use the typed getSerializableExtra overload; older versions use the
		// untyped call with a nullable cast.
		reviewOrder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			intent.getSerializableExtra(REVIEW_ORDER, ReviewOrder::class.java)
		} else {
			intent.getSerializableExtra(REVIEW_ORDER) as ReviewOrder?
		}
		rate = intent.getIntExtra(RATE, 0)
		fromTripHistory = intent.getBooleanExtra(FROM_TRIP_HISTORY, false)
		reviewReasons = presenter.getRateReasons(reviewOrder, rate)
		// The presenter is bound and the extras are read before super.onCreate, so they are ready
		// for the UI setup that follows.
		super.onCreate(savedInstanceState)
	}

	override fun onDestroy() {
		presenter.unbindView()
		super.onDestroy()
	}

	override fun onRateSuccess(rate: Int) {
		// The caller receives orderId and rate. orderId is null if no review order was read.
		val intent = Intent().putExtra("orderId", reviewOrder?.orderId).putExtra("rate", rate)
		finishWithResult(Activity.RESULT_OK, intent)
	}

	override fun showLoading(showLoading: Boolean) {
		binding.submit.isLoading = showLoading
	}

	companion object {
		private const val REVIEW_ORDER = "reviewOrder"
		private const val RATE = "rate"
		private const val FROM_TRIP_HISTORY = "fromTripHistory"

		/**
		 * Builds a ReviewOrder from the history entry. The rating options supply both the reasons
		 * and the endorsements.
		 */
		fun getIntent(context: AppCompatActivity, tripHistory: TripHistory): Intent {
			return Intent(context, DriverRatingActivity::class.java).apply {
				putExtra(
					REVIEW_ORDER,
					tripHistory.let {
						ReviewOrder(
							it.id,
							// History gives one reason list for the trip: every star count offers it.
							it.ratingOptions.ratingReasons.let { r -> ReviewReasons(r, r, r, r, r) },
							it.client,
							it.ratingOptions.endorsements,
							it.car,
							it.driver,
							it.routePoints
						)
					})
				// History ratings open at five stars, so reasons are looked up for rate 5 first.
				putExtra(RATE, 5)
				putExtra(FROM_TRIP_HISTORY, true)
			}
		}

		/**
		 * Live-order entry point: the caller supplies the initial star count, and cancelling
		 * notifies the presenter.
		 */
		fun start(context: AppCompatActivity, reviewOrder: ReviewOrder, rate: Int) {
			Intent(context, DriverRatingActivity::class.java).apply {
				putExtra(REVIEW_ORDER, reviewOrder)
				putExtra(RATE, rate)
				putExtra(FROM_TRIP_HISTORY, false)
			}.also {
				context.startActivity(it)
			}
		}
	}

}
