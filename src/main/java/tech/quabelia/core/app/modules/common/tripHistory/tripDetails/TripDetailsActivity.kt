/*
 * Shows the details of one trip and returns a result to the screen that opened it. onCreate reads
 * the trip id and in-trip flag from the intent, binds the presenter and asks it to fetch the trip.
 * The presenter then calls the View methods here to fill the header, addresses, image, wishes,
 * payment and receipt, and either setClient or setDriver, each of which hides the other block.
 * isDriver() switches the header time, the repeat block and the payment icon. Back returns
 * RESULT_FIRST_USER with the order id and rating, a repeat button returns RESULT_OK with repeat
 * data, and a successful rating triggers a refetch.
 */
package tech.quabelia.core.app.modules.common.tripHistory.tripDetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.load
import tech.quabelia.core.app.components.extension.setPriceValue
import tech.quabelia.core.app.components.extension.startForResult
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.modules.common.rating.clientRating.ClientRatingActivity
import tech.quabelia.core.app.modules.common.rating.driverRating.DriverRatingActivity
import tech.quabelia.core.databinding.ActivityTripDetailsBinding
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.app.Car
import tech.quabelia.core.network.entity.app.Option
import tech.quabelia.core.network.entity.history.TripHistory
import tech.quabelia.core.network.entity.ws.client.DriverUser
import tech.quabelia.core.network.entity.ws.client.OrderStatus
import tech.quabelia.core.network.entity.ws.client.PaymentType
import tech.quabelia.core.network.entity.ws.client.RoutePoint

class TripDetailsActivity :
    BaseActivity<TripDetailsContract.View, TripDetailsContract.Presenter>(),
    TripDetailsContract.View {

    companion object {
        /**
         * The extra keys "tripId" and "extraIsInTrip" must match the ones read in onCreate.
         */
        fun getIntent(context: Context, tripId: Long, isInTrip: Boolean) =
            Intent(context, TripDetailsActivity::class.java).apply {
                putExtra("tripId", tripId)
                putExtra("extraIsInTrip", isInTrip)
            }
    }

    /**
     * Stays 0 until onCreate reads the extra, and 0 is also the fallback when the extra is
     * missing. The same id is used for every refetch and for the returned "orderId".
     */
    private var tripId: Long = 0L

    override val layout = R.layout.activity_trip_details

    override val presenter = TripDetailsPresenter()

    /**
     * The binding is looked up from the activity's content view on first access, so that access
     * must come after the layout has been inflated into it.
     */
    private val binding: ActivityTripDetailsBinding by TripDetailsViewBindings(this)

    /**
     * Only RESULT_OK from a rating screen refetches the trip, so a new rating replaces the "rate"
     * prompt. Any other result leaves the screen unchanged.
     */
    private val activityLauncherRating =
        startForResult {
            if (it.resultCode == Activity.RESULT_OK) {
                presenter.fetchTrip(isDriver(), tripId)
            }
        }

    /**
     * Turning off clickability, not just dimming to half alpha, makes a disabled button ignore
     * taps even if a listener was attached earlier.
     */
    private fun enableButton(view: View, isEnabled: Boolean) {
        view.isClickable = isEnabled
        view.isFocusable = isEnabled
        view.alpha = if (isEnabled) 1f else 0.5f
    }

    /**
     * System back and the back arrow both go through finishWithRating, so the caller gets the same
     * result either way.
     */
    override fun handleBackAction() {
        finishWithRating()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.backArrow.clickWithDebounce {
            finishWithRating()
        }

        tripId = intent.getLongExtra("tripId", 0L)
        // The presenter is bound before setTripStatus and fetchTrip, so its callbacks have a view
        // to reach.
        presenter.bindView(this)
        presenter.setTripStatus(intent.getBooleanExtra("extraIsInTrip", false))
        presenter.fetchTrip(isDriver(), tripId)
    }

    /**
     * RESULT_FIRST_USER separates a plain exit from the RESULT_OK repeat result. "rate" falls back
     * to 0 when the presenter holds no rating.
     */
    private fun finishWithRating() {
        val intent = Intent()
        intent.putExtra("orderId", tripId)
        intent.putExtra("rate", presenter.orderRating ?: 0)
        finishWithResult(Activity.RESULT_FIRST_USER, intent)
    }

    /**
     * isReverse is false for repeatTrip and true for repeatTripReverse, and the presenter builds
     * the repeat data from it.
     */
    private fun finishWithResult(isReverse: Boolean) {
        val intent = Intent()
        intent.putExtra(
            "repeatTripData",
            presenter.getRepeatTripData(isReverse)
        )
        finishWithResult(Activity.RESULT_OK, intent)
    }

    override fun showContent(show: Boolean) {
        binding.contentLayout.isVisible = show
    }

    override fun configureRepeatBlock(hideActionsBlock: Boolean) {
        with(binding.repeatTripLayout) {
            // Drivers never see the repeat block, so it is removed and no listeners are attached.
            if (isDriver()) {
                root.visibility = View.GONE
                return
            }
            // Here hiding means the buttons stay visible but dimmed and unclickable.
            if (hideActionsBlock) {
                enableButton(repeatTrip, false)
                enableButton(repeatTripReverse, false)
            } else {
                enableButton(repeatTrip, true)
                enableButton(repeatTripReverse, true)

                repeatTrip.clickWithDebounce {
                    finishWithResult(false)
                }

                repeatTripReverse.clickWithDebounce {
                    finishWithResult(true)
                }
            }
        }
    }

    /**
     * A client rating that is not numeric becomes null through toFloatOrNull, and the label then
     * keeps its layout text.
     */
    override fun setClient(tripHistory: TripHistory, orderStatus: OrderStatus?) {
        binding.driverLayout.root.isVisible = false
        with(binding.clientLayout) {
            clientNameTv.text = tripHistory.client.firstName
            clientImage.load(tripHistory.client.profilePicture, R.drawable.ic_user_profile, true)
            setClientTripRating(tripHistory, orderStatus)
            setClientRating(tripHistory.client.rating?.toFloatOrNull())
        }
    }

    private fun setClientTripRating(
        tripHistory: TripHistory,
        orderStatus: OrderStatus?
    ) {
        with(binding.clientLayout) {
            // A null rating and 0 both mean the trip is unrated. The "rate" link only becomes
            // visible for COMPLETED orders, but its click handler is attached in every case.
            if (tripHistory.rating == null || tripHistory.rating == 0) {
                clientRatingBar.isVisible = false
                if (orderStatus == OrderStatus.COMPLETED) {
                    rateRideTv.isVisible = true
                }
                rateRideTv.clickWithDebounce {
                    val intent = DriverRatingActivity.getIntent(this@TripDetailsActivity, tripHistory)
                    activityLauncherRating.launch(intent)
                }
            } else {
                clientRatingBar.isVisible = true
                rateRideTv.isVisible = false
                clientRatingBar.isVisible = true
                tripHistory.rating?.let {
                    // The bar shows the stored rating as its count, so a rating of 4 sets count to
                    // 4.
                    clientRatingBar.count = it
                }
            }
        }
    }

    override fun setDriver(tripHistory: TripHistory, orderStatus: OrderStatus?) {
        binding.clientLayout.root.isVisible = false
        with(binding.driverLayout) {
            setDriverRating(tripHistory, orderStatus)

            setCarData(tripHistory.car)

            setDriverData(tripHistory.driver)

            // With no car class, both the class label and the separator before it are hidden.
            if (tripHistory.carClass == null) {
                separator1.isVisible = false
                carClass.isVisible = false
            } else {
                tripHistory.carClass?.let {
                    carClass.text = it.name
                }
            }
        }
    }

    private fun setClientRating(rating: Float?) {

        rating?.let {
            // Two decimals are shown, so a rating of "4.8" displays as "4.80". String.format uses
            // the default locale, so the decimal separator can be a comma.
            binding.clientLayout.clientRating.text = String.format("%.2f", it)
        }
    }

    /**
     * Uses the same null-or-0 rule as the client side but opens ClientRatingActivity. separator2
     * goes INVISIBLE and keeps its space, while the bar and title go GONE.
     */
    private fun setDriverRating(tripHistory: TripHistory, orderStatus: OrderStatus?) {
        with(binding.driverLayout) {
            if (tripHistory.rating == null || tripHistory.rating == 0) {
                separator2.visibility = View.INVISIBLE
                driverRatingBar.visibility = View.GONE
                driverRateTitle.visibility = View.GONE
                if (orderStatus == OrderStatus.COMPLETED) {
                    rateRide.visibility = View.VISIBLE
                }
                rateRide.clickWithDebounce {
                    val intent = ClientRatingActivity.getIntent(this@TripDetailsActivity, tripHistory)
                    activityLauncherRating.launch(intent)
                }
            } else {
                separator2.visibility = View.VISIBLE
                driverRatingBar.visibility = View.VISIBLE
                driverRateTitle.visibility = View.VISIBLE
                rateRide.visibility = View.GONE
                tripHistory.rating?.let {
                    driverRatingBar.count = it
                }
            }
        }
    }

    override fun setHeader(startedAt: String, finishedAt: String?, state: String?) {
        // A driver sees the finish time, or the "ongoing" text while finishedAt is null. A client
        // always sees the formatted start time.
        val time = if (isDriver() && finishedAt != null) {
            presenter.formatDate(finishedAt)
        } else if (isDriver() && finishedAt == null) {
            string(R.string.trip_history_common_ongoing)
        } else {
            presenter.formatDate(startedAt)
        }

        with(binding.headerLayout) {
            headerTime.text = time
            headerState.text = state
        }
    }

    override fun setAddresses(points: ArrayList<RoutePoint>) {
        binding.tripPointsView.updateViews(points)
    }

    override fun setTripImage(url: String?) {
        // The load callback's flag toggles the placeholder and loader in opposite directions: true
        // shows the placeholder and hides the loader.
        binding.tripImage.load(url) {
            binding.tripImagePlaceholder.isVisible = it
            binding.tripImageLoader.isVisible = !it
        }
    }

    override fun setWishes(wishes: ArrayList<Option>) {
        with(binding.wishesLayout) {
            // An empty list hides the block, but the adapter is still set.
            root.isVisible = wishes.isNotEmpty()
            wishesRecycler.adapter = TripWishesAdapter(wishes, isDriver())
        }
    }

    private fun setCarData(car: Car): Car {
        // Joins colour, brand and model with spaces, for example "White", "Kia" and "Rio" give
        // "White Kia Rio".
        val carName = car.color.name + " " + car.brand.name + " " + car.model.name

        with(binding.driverLayout) {
            this.carName.text = carName
            this.licensePlate.text = car.registrationNumber
            carImage.load(car.photo, crossFade = true)
        }

        return car
    }

    private fun setDriverData(driver: DriverUser): DriverUser {
        with(binding.driverLayout) {
            driverName.text = driver.firstName
            driverImage.load(driver.profilePicture, crossFade = true)
            // A rating of 0f counts as no rating and hides the label. Otherwise it is shown with
            // two decimals, so 4.5f displays as "4.50".
            if (driver.rating == 0f) {
                rating.visibility = View.GONE
            } else {
                rating.text = String.format("%.2f", driver.rating)
            }
        }

        return driver
    }

    override fun setPayment(type: PaymentType?, amount: Float, currency: String) {
        with(binding.paymentLayout) {
            // With no payment type, the whole payment block is hidden and nothing else is filled.
            if (type == null) {
                root.isVisible = false
                return
            }

            // Drivers get the lightIcon variant of the payment type's icon.
            paymentIcon.load(type.run { if (isDriver()) lightIcon else icon })
            tripPrice.setPriceValue(
                amount,
                currency,
                isDriver()
            )
        }
    }

    override fun setViewReceipt(receiptUrl: String?) {
        with(binding.paymentLayout) {
            // The link is shown only for a non-empty URL, and its click handler is attached only
            // when the URL is not null.
            viewReceipt.isVisible = !receiptUrl.isNullOrEmpty()
            receiptUrl?.let {
                viewReceipt.clickWithDebounce {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(receiptUrl))
                    startActivity(intent)
                }
            }
        }
    }

    override fun showLoading(show: Boolean) {
        binding.errorOverlay.run {
            // The overlay is always made visible first, and hiding is left to hide().
            isVisible = true
            if (show) {
                showLoadingOverlay()
            } else {
                hide()
            }
        }
    }

    override fun showError(error: ApiError) {
        with(binding.errorOverlay) {
            showErrorOverlay(error.statusCode, error.message)
            isVisible = true
            // Retry refetches with the same trip id and role.
            setOnRetryClickEvent {
                presenter.fetchTrip(isDriver(), tripId)
            }
        }
    }
}
