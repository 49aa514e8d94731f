/*
 * Screen where a client rates an order with stars, picks reasons or compliments and optionally
 * writes a comment. The order, star count and a trip-history flag arrive as intent extras, and the
 * presenter turns the order and rate into the reason list. init() rebuilds the list, labels and
 * selection state on start and after each rating-bar change. Adapter callbacks and comment edits
 * update selectedImprovements, selectedEndorsements and requiredComment, which enableSubmitButton
 * reads to allow or block submission; trip-history launches use a separate submit call and skip
 * the cancel notification.
 */
package tech.quabelia.core.app.modules.common.rating.clientRating

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.modules.common.rating.adapters.ClientComplimentsAdapter
import tech.quabelia.core.app.modules.common.rating.adapters.ClientImprovementsAdapter
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.entity.history.TripHistory
import tech.quabelia.core.network.entity.ws.client.ReviewOrder
import tech.quabelia.core.network.entity.ws.client.ReviewReason
import tech.quabelia.core.network.entity.ws.client.ReviewReasons
import tech.quabelia.core.R

class ClientRatingActivity :
  BaseActivity<ClientRatingContract.View, ClientRatingContract.Presenter>(), ClientRatingContract.View {

    override val presenter = ClientRatingPresenter()

    override val layout: Int = R.layout.activity_client_rating

    /**
     * Each read of binding goes through the delegate's value, which binds the inflated layout once
     * and then returns the cached binding.
     */
    private val binding by ClientRatingBindingDelegate(this)

    private var reviewOrder: ReviewOrder? = null
    private var reviewReasons: ArrayList<ReviewReason>? = null
    private var rate: Int = 0
    private var fromTripHistory = false


    // region Listeners

    private val improvementsCallback: (ArrayList<Int>, Boolean) -> (Unit) =
        { selectedItems: ArrayList<Int>, requiredComment: Boolean ->
            selectedImprovements = selectedItems
            this.requiredComment = requiredComment
            enableSubmitButton()
        }
    /**
     * Compliment picks carry no comment requirement, so only the selected ids are stored.
     */
    private val endorsementsCallback: (ArrayList<Int>) -> (Unit) =
        { selectedItems: ArrayList<Int> ->
            selectedEndorsements = selectedItems
            enableSubmitButton()
        }

    // endregion

    // region Private properties

    private var selectedImprovements: ArrayList<Int> = ArrayList()
    private var selectedEndorsements: ArrayList<Int> = ArrayList()
    private var requiredComment: Boolean = false

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view is bound, the extras are read and reviewReasons is computed before
        // super.onCreate runs.
        presenter.bindView(this)
        // On API 33 and above the typed getSerializableExtra is used; older versions use the
        // untyped call with a nullable cast.
        reviewOrder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra(REVIEW_ORDER, ReviewOrder::class.java)
        else
            intent.getSerializableExtra(REVIEW_ORDER) as ReviewOrder?
        rate = intent.getIntExtra(RATE, 0)
        // Only getIntent sets this flag, so launches made through start() count as live ratings.
        fromTripHistory = intent.getBooleanExtra(FROM_TRIP_HISTORY, false)

        reviewReasons = presenter.getRateReasons(reviewOrder, rate)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        presenter.unbindView()
        super.onDestroy()
    }

    // endregion

    // region Superclass overrides

    override fun initUI() {
        with(binding) {
            closeBtn.clickWithDebounce { cancelRating() }

            ratingBar.count = rate
            // Any star change re-runs init(), which rebuilds the list for the new rate and drops
            // all earlier selections and comment text.
            ratingBar.setOnRatingChangeListener { _, _, _ ->
                rate = ratingBar.count
                init()
            }

            submitButton.clickWithDebounce { rateOrder() }
            return@with
        }
        init()
    }

    override fun handleBackAction() {
        cancelRating()
    }

    // endregion

    // region ClientRatingContract.View implementation

    override fun showErrorWithCode(error: String, errorCode: Int) {
        // Stops the submit button's loading state before the base error handling runs, so a failed
        // submit can be retried.
        showLoading(false)
        super.showErrorWithCode(error, errorCode)
    }

    override fun reviewSentSuccess(rate: Int) {
        val returnIntent = Intent()
        // The caller receives the order id under "orderId" and the sent rate under the RATE key.
        finishWithResult(Activity.RESULT_OK, returnIntent
            .putExtra("orderId", reviewOrder?.orderId)
            .putExtra(RATE, rate))
    }

    override fun showLoading(isVisible: Boolean) {
        binding.submitButton.setLoading(isVisible)
    }

    // endregion

    // region Private funcs

    private fun rateOrder() = reviewOrder?.let { order ->
        if (fromTripHistory) {
            // The history path passes the driver as well and does not switch the submit button
            // into its loading state first.
            presenter.submitRateApi(
                rate,
                binding.commentsInputField.text,
                order.orderId,
                selectedEndorsements,
                selectedImprovements,
                order.driver)
        } else {
            showLoading(true)
            presenter.submitRate(
                rate,
                binding.commentsInputField.text,
                order.orderId,
                selectedEndorsements,
                selectedImprovements
            )
        }
    }

    /**
     * When reviewOrder is null, nothing runs: no presenter call and no finish.
     */
    private fun cancelRating() = reviewOrder?.let { order ->
        if (!fromTripHistory) {
            presenter.rateCanceled(order.orderId)
        }
        finish()
    }

    private fun init() = with(binding) {
        reviewReasons = presenter.getRateReasons(reviewOrder, rate)


        // Five stars shows compliments in a horizontal row; any other rate shows improvement
        // reasons vertically with the feedback description.
        if (rate == 5) {
            val horizontalLayoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
            // The adapter is replaced only when endorsements exist; otherwise the list is hidden.
            reviewOrder?.endorsements?.let { selectionList.adapter = ClientComplimentsAdapter(it, endorsementsCallback) }
            selectionList.layoutManager = horizontalLayoutManager
            feedbackDescription.visibility = View.GONE
            selectionList.visibility = if (reviewOrder?.endorsements != null) View.VISIBLE else View.GONE
        } else {
            val verticalLayoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
            reviewReasons?.let { selectionList.adapter = ClientImprovementsAdapter(it, improvementsCallback) }
            selectionList.layoutManager = verticalLayoutManager
            feedbackDescription.visibility = View.VISIBLE
            selectionList.visibility = if (reviewReasons != null) View.VISIBLE else View.GONE
        }

        reviewOrder?.driver?.profilePicture?.let { driverImage.set(it, null) }
        reviewOrder?.car?.photo?.let { carImage.set(it, null) }

        // The label combines the first route point's start time, formatted by the presenter, with
        // the last route point's address.
        dateDestinationLabel.setText(
            getString(
                R.string.rating_screen_feedback_date_location_format,
                presenter.getFormattedDate(reviewOrder?.routePoints?.firstOrNull()?.startedAt),
                reviewOrder?.routePoints?.lastOrNull()?.addressToShow
            )
        )

        commentsInputField.doAfterTextChanged {
            enableSubmitButton()
        }
        // Clearing the text also fires the after-text listener, which calls enableSubmitButton.
        commentsInputField.setText("")

        selectionListTitle.setText(getText(presenter.getSubtitle(rate)))

        issueLabel.setText(presenter.getIssue(rate)?.let { getText(it) })
        // The issue label is shown only when the presenter returns an issue for this rate.
        issueLabel.visibility = if (presenter.getIssue(rate) != null) View.VISIBLE else View.GONE

        selectedEndorsements = arrayListOf()
        selectedImprovements = arrayListOf()
        requiredComment = false
        enableSubmitButton()

        return@with
    }

    private fun enableSubmitButton(): Unit = with(binding) {

        // With no reasons to choose from, submitting is always allowed.
        if (reviewReasons.isNullOrEmpty()) {
            submitButton.setEnable(true)
            return
        }

        if (this@ClientRatingActivity.selectedImprovements.isEmpty()) {
            binding.submitButton.setEnable(false)
            return
        }

        // Example: one improvement selected with requiredComment true and a blank comment disables
        // the button; typing any non-blank text enables it, and with requiredComment false the
        // button is enabled as soon as an improvement is selected.
        submitButton.setEnable(!this@ClientRatingActivity.requiredComment || !binding.commentsInputField.text.isNullOrBlank())

    }

// endregion

// region Companion

    companion object {
        private const val REVIEW_ORDER = "reviewOrder"
        private const val FROM_TRIP_HISTORY = "fromTripHistory"
        private const val RATE = "rate"

        /**
         * Starts the screen right away and also returns the Intent it used; FROM_TRIP_HISTORY
         * stays unset, so the live-rating path is taken.
         */
        fun start(context: AppCompatActivity, reviewOrder: ReviewOrder, rate: Int): Intent {

            val intent = Intent(context, ClientRatingActivity::class.java).apply {
                putExtra(REVIEW_ORDER, reviewOrder)
                putExtra(RATE, rate)
            }

            context.startActivity(intent)
            return intent
        }

        /**
         * Only builds the Intent for the caller to launch, pre-setting five stars and marking the
         * launch as coming from trip history.
         */
        fun getIntent(context: AppCompatActivity, tripHistory: TripHistory): Intent {
            val intent = Intent(context, ClientRatingActivity::class.java).apply {
                putExtra(
                    REVIEW_ORDER, ReviewOrder(
                        orderId = tripHistory.id,
                        // History gives one reason list for the trip: every star count offers it.
                        reasons = tripHistory.ratingOptions.ratingReasons.let { r -> ReviewReasons(r, r, r, r, r) },
                        client = tripHistory.client,
                        endorsements = tripHistory.ratingOptions.endorsements,
                        car = tripHistory.car,
                        driver = tripHistory.driver,
                        routePoints = tripHistory.routePoints,
                    )
                )
                putExtra(RATE, 5)
                putExtra(FROM_TRIP_HISTORY, true)
            }

            return intent
        }
    }


// endregion

}
