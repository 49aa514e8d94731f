/*
 * Shows a bottom sheet asking the driver to rate the rider. Submitting, or touching the stars at
 * all, runs verifyRating. A five-star rating posts an Accept event with an empty comment and empty
 * lists, and any other count is passed to rateSubmitted. Any other way of dismissing the sheet
 * posts Deny for the order. verifyRating clears that listener before closing, so a handled rating
 * never also posts Deny.
 */
package tech.quabelia.core.app.modules.common.rating.driverRating

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.databinding.AlertDriverRatingBinding
import tech.quabelia.core.eventBus.ReviewCommand
import tech.quabelia.core.mvp.BaseBottomSheetDialog
import tech.quabelia.core.network.entity.ws.client.ReviewDriverAccept
import tech.quabelia.core.network.entity.ws.client.ReviewOrder
import tech.quabelia.core.network.eventBus.post

class DriverRatingDialog(
	context: Context,
	private val reviewOrder: ReviewOrder,
	private val rateSubmitted: (Int) -> Unit = {},
) : BaseBottomSheetDialog<AlertDriverRatingBinding>(
	context,
	AlertDriverRatingBinding.inflate(context.inflater)
), DialogInterface.OnDismissListener {

	override fun initUI() {
		binding.apply {
			title.text = context.getString(R.string.driver_review_order_title, reviewOrder.client.firstName)
			submit.clickWithDebounce {
				verifyRating()
			}
			// Any star change acts as a submit, so the first tap on the stars settles the rating.
			rating.setOnRatingChangeListener { _, _, _ ->
				verifyRating()
			}
			close.clickWithDebounce { closeAlert() }
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setOnDismissListener(this)
	}

	// Only reached when verifyRating has not run, for example through the close button or a
	// swipe-away.
	override fun onDismiss(dialog: DialogInterface?) {
		post(ReviewCommand.Deny(reviewOrder.orderId))
	}

	private fun verifyRating() = binding.rating.apply {
		// Only exactly five stars is accepted directly. Any other count, including 0, goes to
		// rateSubmitted for the detailed flow.
		if (count == 5) {
			post(
				ReviewCommand.Accept(
					ReviewDriverAccept(
						rating = 5,
						comment = "",
						orderId = reviewOrder.orderId,
						endorsements = arrayListOf(),
						ratingReasons = arrayListOf()
					)
				)
			)
		} else {
			rateSubmitted(count)
		}

		// Must come before closeAlert, or the dismissal would also post Deny for an order that was
		// just rated.
		setOnDismissListener(null)

		closeAlert()
	}

}
