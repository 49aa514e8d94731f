/*
 * Drives the rating screen by mapping a star rating to a subtitle, issue text and the reason lists
 * carried by the ReviewOrder. It sends a rating by one of two routes. submitRate posts a
 * ReviewCommand.Accept on the event bus, and the reply comes back through onEventReceived.
 * submitRateApi calls the rating service directly with the session's auth token and gets the reply
 * through callbacks. Both routes store submittedRating first, so the success report to the view
 * carries the value that was sent.
 */
package tech.quabelia.core.app.modules.common.rating.clientRating

import javax.inject.Inject

import tech.quabelia.core.R
import tech.quabelia.core.app.components.entities.DateFormat
import tech.quabelia.core.app.components.util.DateFormatter
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.eventBus.ErrorEvent
import tech.quabelia.core.eventBus.ReviewCommand
import tech.quabelia.core.eventBus.ReviewEvent
import tech.quabelia.core.managers.session.SessionManager
import tech.quabelia.core.mvp.BasePresenter
import tech.quabelia.core.network.entity.rating.RateUserType
import tech.quabelia.core.network.entity.rating.request.RateUserRequest
import tech.quabelia.core.network.entity.ws.client.DriverUser
import tech.quabelia.core.network.entity.ws.client.ReviewDriverAccept
import tech.quabelia.core.network.entity.ws.client.ReviewOrder
import tech.quabelia.core.network.entity.ws.client.ReviewReason
import tech.quabelia.core.network.eventBus.Event
import tech.quabelia.core.network.eventBus.post
import tech.quabelia.core.network.ratingService.RatingServiceManager

class ClientRatingPresenter() : BasePresenter<ClientRatingContract.View>(), ClientRatingContract.Presenter {

    @Inject
    lateinit var dateFormatter: DateFormatter
    @Inject
    lateinit var ratingService: RatingServiceManager
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Holds the last rating sent, and is 0 until the first submit. Success arrives later, so this
     * must be set before the request goes out.
     */
    private var submittedRating = 0

    init {
        DependencyInjection.coreComponent.inject(this)
    }
    /**
     * Handles replies to submitRate. Acceptance reports submittedRating to the view, and review
     * errors show the server's message and code. Other events are ignored.
     */
    override val onEventReceived: ((Event) -> Unit) = { event ->
        when (event) {
            is ReviewEvent.Accepted -> view?.reviewSentSuccess(submittedRating)
            is ErrorEvent.Review -> view?.showErrorWithCode(event.wsError.message, event.wsError.code)
        }
    }

    override fun getFormattedDate(date: String?) = dateFormatter.format(date, DateFormat.FORMAT_RATING, isUTC = true)

    /**
     * Ratings 1 to 3, and out-of-range values such as 0 or 6, give the disappointing issue text. A
     * rating of 5 gives null.
     */
    override fun getIssue(rating: Int): Int? =
            when (rating) {
                1, 2, 3 -> R.string.rating_activity_issue_disappointing
                4 -> R.string.rating_activity_issue_medium
                5 -> null
                else -> R.string.rating_activity_issue_disappointing
            }

    /**
     * Picks the order's reason list for 1 to 4 stars. A rating of 5, any other value or a null
     * order gives null.
     */
    override fun getRateReasons(reviewOrder: ReviewOrder?, rating: Int): ArrayList<ReviewReason>? =
            if (reviewOrder == null) null else
                when (rating) {
                    1 -> reviewOrder.reasons.oneStar
                    2 -> reviewOrder.reasons.twoStars
                    3 -> reviewOrder.reasons.threeStars
                    4 -> reviewOrder.reasons.fourStars
                    else -> null
                }

    /**
     * Uses the same grouping as getIssue, except that 5 has its own subtitle instead of null, so
     * this never returns null.
     */
    override fun getSubtitle(rating: Int): Int =
            when (rating) {
                1, 2, 3 -> R.string.rating_activity_disappointing_subtitle
                4 -> R.string.rating_activity_medium_subtitle
                5 -> R.string.rating_activity_great_subtitle
                else -> R.string.rating_activity_disappointing_subtitle
            }

    /**
     * Posts a Deny command for the ride. onEventReceived handles no reply to it.
     */
    override fun rateCanceled(rideId: Long) {
        post(ReviewCommand.Deny(rideId))
    }

    override fun submitRate(rating: Int, comment: String, rideId: Long, endorsements: ArrayList<Int>, reasons: ArrayList<Int>) {
        // Stored before posting so that the Accepted event handler reports this rating.
        submittedRating = rating
        post(ReviewCommand.Accept(ReviewDriverAccept(rating, comment, rideId, endorsements, reasons)))
    }

    override fun submitRateApi(rating: Int, comment: String, rideId: Long, endorsements: ArrayList<Int>, reasons: ArrayList<Int>, givenTo: DriverUser) {
        submittedRating = rating
        view?.showLoading(true)
        // The loading indicator turned on above is turned off in both callbacks before the result
        // or error is shown. An empty comment is sent as null, so "" and no comment reach the
        // service the same way.
        ratingService.rateUser(
                sessionManager.getAuthToken(),
                RateUserRequest(
                        orderId = rideId,
                        rating = rating,
                        comment = if (comment.isEmpty()) null else comment,
                        type = RateUserType.DRIVER,
                        givenTo = givenTo.id,
                        endorsements,
                        reasons
                ), onSuccess = {
            view?.showLoading(false)
            view?.reviewSentSuccess(submittedRating)
        },
                onError = {
                    view?.showLoading(false)
                    showError(it)
                })
    }
}
