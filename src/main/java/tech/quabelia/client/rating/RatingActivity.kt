/*
 * Runs a screen where the user rates a finished order. The user picks a star count, then picks
 * endorsements (at rate 5) or reasons (below 5), may add a comment, and submits. onCreate reads
 * the order and starting rate from the intent and creates the presenter before super.onCreate
 * runs. initViews wires the buttons and calls init. Each star change calls init again, which
 * rebuilds the list and labels for the new rate and clears earlier picks. updateSubmitButton
 * recomputes whether submit is allowed after every pick or text change.
 */
package tech.quabelia.client.rating

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.rating_activity.*
import tech.quabelia.core.mvp.BaseActivityView
import tech.quabelia.shared.entity.ws.ReviewOrder
import tech.quabelia.shared.entity.ws.ReviewReason
import unnamed.EndorsementAdapter
import unnamed.R
import unnamed.RatingMvpPresenter
import unnamed.RatingMvpView
import unnamed.ReviewReasonAdapter
import unnamed.setOnClickAction

class RatingActivity : BaseActivityView<RatingMvpView, RatingMvpPresenter>(), RatingMvpView {
    override val layoutId = R.layout.rating_activity
    override lateinit var presenter: RatingMvpPresenter

    /**
     * Set in onCreate from the "reviewOrder" intent extra. The cast throws if that extra is
     * missing.
     */
    lateinit var reviewOrder: ReviewOrder
    var rate = DEFAULT_RATING

    /**
     * Null when the presenter offers no reasons for the current rate. In that case submit stays
     * enabled.
     */
    var reviewReasons: ArrayList<ReviewReason>? = null

    var commentRequired = false
    /**
     * Replaced wholesale by adapter callbacks rather than edited in place, and emptied by init on
     * every rate change.
     */
    var selectedReasons = arrayListOf<Int>()
    var selectedEndorsements = arrayListOf<Int>()

    override fun initViews() {
        closeBtn.setOnClickAction {
            // The presenter is told about the dismissal before the screen closes.
            presenter.dismissReview(reviewOrder.orderId)
            finish()
        }
        with(ratingBar) {
            count = rate
            // Any star change rebuilds the screen through init, so picks and comment made under
            // the old rate are discarded.
            setOnRatingChangeListener { _, count ->
                rate = count
                init()
            }
        }
        submitButton.setOnClickAction {
            // The spinner stays on until showError clears it or closeScreen finishes the activity.
            submitButton.loading = true
            presenter.submitReview(
                rate,
                commentsInputField.text,
                reviewOrder.orderId,
                selectedEndorsements,
                selectedReasons
            )
        }
        init()
    }

    fun init() {
        // Reasons are fetched again because they depend on the rate.
        reviewReasons = presenter.getReviewReasons(reviewOrder, rate)

        // The top rating offers endorsements, lower ratings offer reasons to pick from
        if (rate ==5) {
            val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            reviewOrder.endorsements?.let { endorsements ->
                selectionList.adapter = EndorsementAdapter(endorsements) { selectedEndors ->
                    selectedEndorsements = selectedEndors
                    updateSubmitButton()
                }
            }
            selectionList.layoutManager = linearLayoutManager
            feedbackDescription.visibility = View.GONE
            selectionList.visibility = if (reviewOrder.endorsements != null) View.VISIBLE else View.GONE
        } else {
            val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            reviewReasons?.let { reviews ->
                selectionList.adapter = ReviewReasonAdapter(reviews) { selectedReasons, commentRequired ->
                    this.selectedReasons = selectedReasons
                    this.commentRequired = commentRequired
                    updateSubmitButton()
                }
            }
            selectionList.layoutManager = linearLayoutManager
            feedbackDescription.visibility = View.VISIBLE
            selectionList.visibility = if (reviewReasons != null) View.VISIBLE else View.GONE
        }
        reviewOrder.driver?.let { driver ->
            driver.profilePicture?.let { profilePicture ->
                driverImage.set(profilePicture, null)
            }
        }
        reviewOrder.car?.let { car ->
            car.photo?.let { photo ->
                carImage.set(photo, null)
            }
        }

        // Uses the start time of the first route point and the address of the last. Both become
        // null when routePoints is null or empty.
        dateDestinationLabel.text =
            getString(
                R.string.rating_screen_feedback_date_location,
                presenter.formatDate(reviewOrder.routePoints?.firstOrNull()?.startedAt),
                reviewOrder.routePoints?.lastOrNull()?.addressToShow
            )

        with (commentsInputField) {
            onTextChanged {
                updateSubmitButton()
            }
            setText("")
        }

        selectionListTitle.text = getText(presenter.getSelectionTitle(rate))
        issueLabel.text = presenter.getIssueLabel(rate)?.let { getText(it) }
        // The presenter is asked a second time only to decide visibility.
        issueLabel.visibility = if (presenter.getIssueLabel(rate) != null) View.VISIBLE else View.GONE

        // Resetting after the adapters are attached means a new rate starts with nothing selected.
        selectedEndorsements = arrayListOf()
        selectedReasons = arrayListOf()
        commentRequired = false
        updateSubmitButton()
    }

    /**
     * With no reasons offered, or at the top rating, the button is always enabled. Otherwise at
     * least one reason is needed, plus a non-blank comment when that reason set requires one.
     */
    fun updateSubmitButton() {
        // Example: at rate 3 with reasons offered, one picked reason requiring a comment and a
        // blank field gives disabled. Typing any non-blank text enables submit.
        if (rate == 5 || reviewReasons.isNullOrEmpty()) {
            submitButton.enable = true
            return
        }

        if (selectedReasons.isEmpty()) {
            submitButton.enable = false
            return
        }

        submitButton.enable = !commentRequired || !commentsInputField.text.isNullOrBlank()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = RatingPresenter()
        presenter.attachView(this, lifecycle)
        // Must be set before super.onCreate so the order is available when the views are set up.
        reviewOrder = intent.getSerializableExtra("reviewOrder") as ReviewOrder
        rate = intent.getIntExtra("rate", DEFAULT_RATING)
        reviewReasons = presenter.getReviewReasons(reviewOrder, rate)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    override fun closeScreen() {
        finish()
    }

    override fun showError(error: String, code: Int) {
        submitButton.loading = false
        super.showError(error, code)
    }

    companion object {
        /**
         * A rate of 0 means no stars, which takes the reason branch rather than the endorsement
         * one.
         */
        const val DEFAULT_RATING = 0
    }
}
