/*
 * Shows a dismissible alert that asks the client to rate a finished ride, filled from a
 * ReviewOrder. initUI fills the driver and car images and a date and destination line. It then
 * reports the outcome through one of two callbacks, rateSubmitted or rateCancelled, and closes the
 * alert after either one.
 */
package tech.quabelia.core.app.modules.common.rating.clientRating

import android.content.Context

import javax.inject.Inject

import tech.quabelia.core.R
import tech.quabelia.core.app.components.entities.DateFormat
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapScreen
import tech.quabelia.core.app.components.util.DateFormatter
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.databinding.AlertClientRatingBinding
import tech.quabelia.core.mvp.BaseAlert
import tech.quabelia.core.network.entity.ws.client.ReviewOrder

class ClientRatingDialog(context: Context,
                         private val reviewOrder: ReviewOrder,
                         private val rateSubmitted: (rate: Int) -> Unit,
                         private val rateCancelled: () -> Unit) : BaseAlert<AlertClientRatingBinding>(context, AlertClientRatingBinding.inflate(context.inflater)) {

    /**
     * These are set by the inject call in init, and initUI needs dateFormatter and cleverTapHelper
     * to be set before it uses them.
     */
    @Inject
    lateinit var cleverTapHelper: CleverTapHelper
    @Inject
    lateinit var dateFormatter: DateFormatter
    init {
        DependencyInjection.coreComponent.inject(this)
    }

    override fun initUI() {
        // Images are loaded only when the driver has a picture, or when the car exists and has a
        // photo; otherwise set is not called for that view.
        reviewOrder.driver.profilePicture?.let { binding.driverImage.set(it, null) }
        reviewOrder.car?.let {
            it.photo?.let {
                binding.carImage.set(it, null)
            }
        }
        // The date comes from the first route point's start time, formatted as UTC. The place
        // comes from the last route point's address. A null list or a missing point passes null
        // into the format string.
        binding.dateDestinationLabel.text = context.getString(R.string.rating_screen_feedback_date_location_format, dateFormatter.format(reviewOrder.routePoints?.firstOrNull()?.startedAt, DateFormat.FORMAT_RATING, isUTC = true), reviewOrder.routePoints?.lastOrNull()?.addressToShow)
        // Any rating change submits at once. The listener ignores its own arguments, passes the
        // bar's count to rateSubmitted and then closes the alert.
        binding.ratingBar.setOnRatingChangeListener { ratingBar, rating, byClick ->
            rateSubmitted(binding.ratingBar.count)
            closeAlert()
        }
        // The close button is debounced, so quick repeated taps do not send several cancels.
        binding.closeBtn.clickWithDebounce {
            rateCancelled()
            closeAlert()
        }
        cleverTapHelper.recordScreen(CleverTapScreen.RIDE_FEEDBACK)
    }
}
