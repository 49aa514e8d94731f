/*
 * Shows a paged list of past trips for either a driver or a client, filled by the presenter
 * through the View callbacks. initUI reads the in-trip flag, binds the presenter, attaches the
 * adapter and asks for the first page. Scrolling then drives loadMoreListener to request further
 * pages until an empty page switches it off. Row taps open trip details or a rating screen through
 * two result launchers. Their results either close this screen with the details result or update
 * the rating of one row. The error overlay serves as the loading, empty and error display.
 */
package tech.quabelia.core.app.modules.common.tripHistory.tripHistory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.startForResult
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.util.LoadMoreListener
import tech.quabelia.core.app.modules.common.rating.clientRating.ClientRatingActivity
import tech.quabelia.core.app.modules.common.rating.driverRating.DriverRatingActivity
import tech.quabelia.core.app.modules.common.tripHistory.tripDetails.TripDetailsActivity
import tech.quabelia.core.databinding.ActivityTripHistoryBinding
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.history.TripHistory

class TripHistoryActivity : BaseActivity<TripHistoryContract.View, TripHistoryContract.Presenter>(),
    TripHistoryContract.View {

    companion object {
        /**
         * Read back in initUI, where a missing extra means false; start always passes false.
         */
        const val EXTRA_IS_IN_TRIP = "extraIsInTrip"

        fun getIntent(context: Context, isInTrip: Boolean): Intent {
            return Intent(context, TripHistoryActivity::class.java)
                .also { it.putExtra(EXTRA_IS_IN_TRIP, isInTrip) }
        }

        fun start(context: Context) {
            context.startActivity(getIntent(context, false))
        }
    }

    override val layout: Int = R.layout.activity_trip_history
    override val presenter = TripHistoryPresenter()

    // Binds to the inflated root, the first child of the content view
    private val binding by lazy {
        ActivityTripHistoryBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /**
     * Built when the activity is constructed, but the lambdas read isInTrip and isDriver() only
     * when a row is tapped, so they see the value set in initUI.
     */
    private val rideAdapter = RideHistoryAdapter(
        { tripId: Long -> activityLauncherTripDetails.launch(TripDetailsActivity.getIntent(this, tripId, isInTrip)) },
        { trip: TripHistory ->
            activityLauncherRating.launch(
                if (isDriver()) DriverRatingActivity.getIntent(this, trip)
                else ClientRatingActivity.getIntent(this, trip)
            )
        }
    )

    /**
     * Asks for the next page with the driver flag read at scroll time.
     */
    private val loadMoreListener = LoadMoreListener(loadMoreAction = { presenter.loadMoreData(isDriver()) })

    /**
     * Stays false until initUI copies the extra.
     */
    private var isInTrip = false

    /**
     * Result code RESULT_OK from the details screen closes this screen too and passes its data on.
     * Result code RESULT_FIRST_USER only refreshes the rating of one row in place.
     */
    private val activityLauncherTripDetails = startForResult {
        val intent = it.data
        when (it.resultCode) {
            Activity.RESULT_OK -> finishWithResult(Activity.RESULT_OK, intent)
            Activity.RESULT_FIRST_USER -> updateOrder(intent)
        }
    }

    private val activityLauncherRating = startForResult {
        if (it.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK applies a rating; a cancelled rating screen leaves the row unchanged.
            updateOrder(it.data)
        }
    }

    override fun initUI() {
        isInTrip = intent.getBooleanExtra(EXTRA_IS_IN_TRIP, false)
        presenter.bindView(isDriver(), this)
        showRideTripHistory()
        binding.backArrow.clickWithDebounce { finish() }

        binding.tripsList.addOnScrollListener(loadMoreListener)
    }

    private fun showRideTripHistory() {
        rideAdapter.clearAll()
        binding.tripsList.adapter = rideAdapter

        presenter.fetchData(isDriver(), true)
    }

    private fun updateOrder(intent: Intent?) {
        intent?.let {
            // Missing extras default to 0, and a rate of 0 counts as no rating: rate 4 for orderId
            // 12 updates row 12, while rate 0 changes nothing.
            val orderId = it.getLongExtra("orderId", 0)
            val rate = it.getIntExtra("rate", 0)
            if (rate != 0) {
                rideAdapter.updateOrder(orderId, rate)
            }
        }
    }

    private fun showEmptyList() {
        binding.tripsList.visibility = View.GONE

        binding.errorOverlay.visibility = View.VISIBLE
        binding.errorOverlay.showNoDataOverlay(
            R.string.trip_history_list_no_trips_title,
            R.string.trip_history_list_no_trips_description,
            if (isDriver()) null else R.string.trip_history_list_first_trip,
            R.drawable.ic_history
        )
        binding.errorOverlay.setOnRetryClickEvent {
            finish()
        }
    }

    override fun addRideHistoryItems(trips: ArrayList<TripHistory>) {
        // An empty page means two things. With no rows shown it brings up the empty overlay. With
        // rows already shown it marks the end of the list. For example, after 20 rows an empty
        // page sets canLoadMore to false, so scrolling asks for no more pages.
        if (rideAdapter.getRealItemCount() == 0 && trips.isEmpty()) {
            showEmptyList()
        } else if (trips.isEmpty()) {
            loadMoreListener.canLoadMore = false
        } else {
            rideAdapter.insertElements(trips)
        }
    }

    override fun showError(error: ApiError) {
        // Clears the load-more state so the adapter's loading row disappears and a later scroll
        // can request the page again.
        loadMoreListener.loading = false
        rideAdapter.setLoading(false)
        binding.errorOverlay.showErrorOverlay(error.statusCode, error.message)
        binding.errorOverlay.visibility = View.VISIBLE
        binding.errorOverlay.setOnRetryClickEvent {
            // Retry refetches with false, unlike the first fetch in showRideTripHistory, which
            // passes true.
            presenter.fetchData(isDriver(), false)
        }
    }

    override fun showLoading(isLoading: Boolean) {
        // While loading, the list is gone and the overlay shows its spinner. When loading ends,
        // the overlay is set GONE, which also removes any error overlay left from before.
        binding.tripsList.visibility = if (!isLoading) View.VISIBLE else View.GONE
        binding.errorOverlay.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            binding.errorOverlay.showLoadingOverlay()
        } else {
            binding.errorOverlay.hide()
        }
    }

    override fun showLoadingMore(isLoading: Boolean) {
        // Keeps the listener's loading flag and the adapter's loading row in step for paged
        // requests.
        loadMoreListener.loading = isLoading
        rideAdapter.setLoading(isLoading)
    }

}
