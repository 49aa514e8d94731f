/*
 * Loads one past trip for either the driver or the client side from the history service, then
 * pushes its header, route, options, payment and the other party's details into the bound view.
 * Dependencies are injected in the constructor, so every contract method can use them. fetchTrip
 * shows the loading state. The service callback stores the order in tripDetails and hands it to
 * fillTrip, which clears loading and shows content or an error. The stored order also feeds
 * getRepeatTripData. The stored rating is kept apart from the order and can be changed by
 * updateOrderRating.
 */
package tech.quabelia.core.app.modules.common.tripHistory.tripDetails

import javax.inject.Inject
import tech.quabelia.core.app.components.entities.DateFormat
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapScreen
import tech.quabelia.core.app.components.util.DateFormatter
import tech.quabelia.core.app.modules.common.tripHistory.objects.RepeatTripData
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.managers.session.SessionManager
import tech.quabelia.core.mvp.BasePresenter
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.core.ApiStatusCode
import tech.quabelia.core.network.entity.history.TripHistory
import tech.quabelia.core.network.historyService.HistoryServiceManager

class TripDetailsPresenter(
) :
		BasePresenter<TripDetailsContract.View>(), TripDetailsContract.Presenter {

    @Inject
    lateinit var historyService: HistoryServiceManager
    
		@Inject
		lateinit var sessionManager: SessionManager

		@Inject
		lateinit var dateFormatter: DateFormatter

		@Inject
		lateinit var cleverTapHelper: CleverTapHelper

		/**
		 * Set only by the fetch success callbacks and cleared in unbindView, so getRepeatTripData
		 * returns null before a load completes or after unbinding.
		 */
		private var tripDetails: TripHistory? = null
		/**
		 * Replaced by the loaded trip's rating in fillTrip, so a value set through
		 * updateOrderRating before the response arrives is overwritten.
		 */
		private var rate: Int? = 0
    /**
     * Read by fillTrip when the response arrives, so setTripStatus must be called before that to
     * affect the repeat block.
     */
    private var isInTrip: Boolean = false

    init {
        DependencyInjection.coreComponent.inject(this)

    }

		/**
		 * With no bound view the call does nothing and the error is dropped.
		 */
		private fun onError(e: ApiError) = view?.showError(e)

		private fun getClientTripDetails(tripId: Long) {
        historyService.clientTripDetails(
            sessionManager.authToken,
            tripId,
            {
                tripDetails = it?.order
                fillTrip(tripDetails,false)
            },
						{ onError(it) }
        )
    }

		private fun getDriverTripDetails(tripId: Long) {
        historyService.driverTripDetails(
            sessionManager.authToken,
            tripId,
            {
                tripDetails = it?.order
                fillTrip(tripDetails,true)
            },
						{ onError(it) }
        )
    }

		/**
		 * Content is hidden and loading shown here; fillTrip hides loading on success or a null
		 * order, but the onError path leaves loading visible.
		 */
		override fun fetchTrip(isDriver: Boolean, tripId: Long) {
        view?.run {
            showContent(false)
            showLoading(true)
        }
        if (isDriver) {
            getDriverTripDetails(tripId)
        } else {
            getClientTripDetails(tripId)
        }
    }

    override fun setTripStatus(isInTrip: Boolean) {
        this.isInTrip = isInTrip
    }

    override fun getOrderRating() = rate
    override fun updateOrderRating(rate: Int) {
        this.rate = rate
    }

	override fun formatDate(date: String): String {
		return dateFormatter.format(date, DateFormat.FORMAT_HISTORY)
	}

	override fun unbindView() {
		tripDetails = null
		super.unbindView()
	}

	override fun bindView(view: TripDetailsContract.View) {
		super.bindView(view)
		cleverTapHelper.recordScreen(CleverTapScreen.TRIP_DETAILS)
	}

    override fun getRepeatTripData(isReversed: Boolean): RepeatTripData? =
        tripDetails?.run {
            RepeatTripData(
                isReversed,
                routePoints,
                comment,
                options,
                carClass?.id
            )
        }

    /**
     * Runs only while a view is bound. A null order, such as a response whose order field is
     * missing, is reported as a BAD_REQUEST error.
     */
    private fun fillTrip(orderDto: TripHistory?, isDriver: Boolean) {
        view?.run {
            showLoading(false)
            orderDto?.run {
                this@TripDetailsPresenter.rate = rating

                setHeader(createdAt, closedAt, status?.name)
                orderDto.image.let { setTripImage(it) }
                setAddresses(orderDto.routePoints)
                setWishes(options)

                configureRepeatBlock(isInTrip)

                // Driver: driverPrice 12.5 gives 12.5; if driverPrice is null and calculatedPrice
                // is 10, it gives 10. Client: finalPrice only. A null result is shown as 0f.
                val price: Float? =
                        if (isDriver)
										orderDto.driverPrice ?: orderDto.calculatedPrice
                        else orderDto.finalPrice
                setPayment(
                        orderDto.paymentType,
                        price ?: 0f,
                        orderDto.currency.shortName
                )
                // Each side sees the other party; only the client also gets the receipt.
                if (isDriver) {
                    setClient(orderDto, status?.id)
                } else {
                    setDriver(orderDto, status?.id)
                    setViewReceipt(orderDto.invoice)
                }

                showContent(true)
            } ?: onError(ApiError().apply { statusCode=ApiStatusCode.BAD_REQUEST })
        }
    }
}
