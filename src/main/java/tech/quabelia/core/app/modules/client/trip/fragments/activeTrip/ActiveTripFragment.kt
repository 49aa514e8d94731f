/*
 * Drives the bottom sheet for a trip in progress, which shows the trip status, driver and car
 * details, route points, selected wishes, price, promo and payment method. initUI binds the
 * presenter to this view before asking it to set up views, so the presenter's later calls to the
 * ActiveTripContract.View methods reach a live view. User actions go back two ways: cancelling and
 * changing payment go to the presenter, while editing stops and toggling location sharing are
 * posted on the event bus. The view binding is created lazily and dropped when the view lifecycle
 * is destroyed, and both dialogs are closed when the fragment detaches.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.activeTrip

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import tech.quabelia.core.R
import tech.quabelia.core.app.components.events.ClientAppEvent
import tech.quabelia.core.app.components.events.ViewStateEvent
import tech.quabelia.core.app.components.extension.animate
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.dialNumber
import tech.quabelia.core.app.components.extension.handleOnResume
import tech.quabelia.core.app.components.extension.load
import tech.quabelia.core.app.components.extension.setGroupClickListener
import tech.quabelia.core.app.components.extension.showAlert
import tech.quabelia.core.app.components.extension.showStrikeThrough
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.modules.client.trip.fragments.TripTimelineAdapter
import tech.quabelia.core.app.modules.client.trip.fragments.base.BottomSheetFragment
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.payment.PaymentMethodsDialog
import tech.quabelia.core.app.modules.client.trip.managers.PaymentInfo
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.wishes.WishesAdapter
import tech.quabelia.core.app.modules.client.trip.view.ClientErrorDialog
import tech.quabelia.core.databinding.FragmentActiveTripBinding
import tech.quabelia.core.network.core.BuildConfigHelper
import tech.quabelia.core.network.entity.app.Currency
import tech.quabelia.core.network.entity.app.Option
import tech.quabelia.core.network.entity.promo.Promo
import tech.quabelia.core.network.entity.promo.response.PromoResponse
import tech.quabelia.core.network.entity.ws.client.RoutePoint
import tech.quabelia.core.network.eventBus.post

class ActiveTripFragment : BottomSheetFragment<ActiveTripContract.View, ActiveTripContract.Presenter>(),
    ActiveTripContract.View {
    override val layout: Int = R.layout.fragment_active_trip
    override val presenter = ActiveTripPresenter()

    // Binding is cached until the view lifecycle is destroyed
    private var cachedBinding: FragmentActiveTripBinding? = null
    /**
     * Clearing the cache on ON_DESTROY makes the next access after view recreation bind the new
     * view instead of reusing views from the destroyed one.
     */
    private val bindingObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY)
            cachedBinding = null
    }

    /**
     * The first access binds the current view with requireView() and registers the clearing
     * observer on that view's lifecycle. Access before the view exists or after it is destroyed
     * fails in requireView() rather than returning stale views.
     */
    private val binding: FragmentActiveTripBinding
        get() {
            if (cachedBinding == null) {
                cachedBinding = FragmentActiveTripBinding.bind(requireView())
                viewLifecycleOwner.lifecycle.addObserver(bindingObserver)
            }
            // Non-null here because it was assigned just above in the same call.
            return cachedBinding!!
        }

    /**
     * Both dialogs are kept so that opening a new one can close the previous one and onDetach can
     * close whichever is still open.
     */
    private var paymentDialog: PaymentMethodsDialog? = null
    private var clientPaymentErrorDialog: ClientErrorDialog? = null
    private val tripTimelineAdapter = TripTimelineAdapter()
    private val wishesAdapter = WishesAdapter(false)

    /**
     * bindView must come before setupViews so that the view callbacks triggered during setup have
     * a target.
     */
    override fun initUI() {
        presenter.bindView(this)
        presenter.setupViews()
        post(ViewStateEvent.ActiveTripShown.INSTANCE)

        resetButtons()
        // Starts with the non-active peek height, which uses the driver section, until setViewType
        // picks the real mode.
        setPeekHeight(false)
        binding.tripBlock.tripPoints.adapter = tripTimelineAdapter
        binding.tripBlock.changeTripButton.clickWithDebounce {
            post(ClientAppEvent.OpenStopsScreens.INSTANCE)
        }

        binding.driverBlock.callButton.setEnable(true)

        binding.wishesBlock.wishesList.adapter = wishesAdapter

        // Raises the header to a Z translation of 20 once content is scrolled and drops it to 0
        // back at the top, so it casts a shadow only over scrolled content.
        binding.scrollView.setOnScrollChangeListener { view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            binding.header.translationZ = if (scrollY == 0) 0f else 20f
        }

        binding.paymentBlock.morePaymentMethods.clickWithDebounce {
            showPaymentDialog()
        }
    }

    /**
     * Only ACTIVE_TRIP renders the active layout. Every other view type renders the inactive one.
     */
    override fun setViewType(type: ActiveTripViewType, animated: Boolean) {
        setViews(type == ActiveTripViewType.ACTIVE_TRIP, animated)
    }

    /**
     * Motion progress 1 is the active state and 0 the inactive one. The animated path tweens the
     * "progress" property, and the other path jumps straight to it. The active state hides the
     * trip title and location checkbox and shows the driver title. The peek height is then
     * recomputed for the new mode.
     */
    private fun setViews(active: Boolean, animated: Boolean) {
        val progress = if (active) 1f else 0f
        if (animated) {
            binding.motionLayout.animate("progress", progress)
        } else {
            binding.motionLayout.progress = progress
        }

        binding.tripBlock.tripTitle.visibility = if (active) View.GONE else View.VISIBLE
        binding.driverBlock.driverTitle.visibility = if (active)  View.VISIBLE else View.GONE
        binding.driverBlock.checkboxView.visibility = if(active) View.GONE else View.VISIBLE

        updatePeekHeight(active)

        // Each checkbox change posts the new checked state as a CheckLocationAvailability event.
        binding.driverBlock.checkboxView.addOnCheckedChangeListener { isChecked ->
            post(
                ClientAppEvent.CheckLocationAvailability(
                    isChecked
                )
            )
        }
    }

    override fun resetButtons() {
        binding.extraBlock.cancelTripGroup.setGroupClickListener {
            presenter.cancelTrip()
        }
    }

    override fun updateTitle(titleRes: Int) {
        // -1 is treated as "no title" and leaves the current status text unchanged.
        if (titleRes == -1) return
        binding.tripStatus.text = requireContext().string(titleRes)
    }

    /**
     * Back closes the activity only when the sheet is already collapsed. Otherwise it just
     * collapses the sheet.
     */
    override fun onBackPressed() {
        if (isCollapsed())
            requireActivity().finish()
        else
            collapseFragment()
    }

    /**
     * The link is the configured share link, a slash and the given path, set as an encoded path.
     * It is sent as plain text after the localized share sentence, through a chooser with no
     * title.
     */
    override fun sendShareTrip(path: String?) {
        val uri: Uri =
            Uri.Builder().encodedPath(BuildConfigHelper.INSTANCE.shareLink + "/" + path)
                .build()
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "${getString(R.string.trip_active_trip_shareable_text)} $uri"
        )
        shareIntent.type = "text/plain"
        startActivity(Intent.createChooser(shareIntent, null))
    }

    override fun showDriverName(name: String) {
        binding.driverBlock.driverName.text = name
    }

    override fun showCarInfo(carInfo: String) {
        binding.driverBlock.carInfoTextView.text = carInfo
    }

    override fun showLicensePlate(licensePlateNumber: String) {
        binding.driverBlock.licensePlate.text = licensePlateNumber
    }

    /**
     * A null URL leaves whatever car image is already shown.
     */
    override fun showCarPhoto(photoUrl: String?) {
        photoUrl?.let {
            binding.driverBlock.carImage.set(photoUrl, null)
        }
    }

    /**
     * With a photo URL both photo and rating are set. Without one only the rating value is
     * updated.
     */
    override fun showDriverPhoto(photoUrl: String?, rating: Float) {
        binding.driverBlock.userRating.apply {
            photoUrl?.let {
                set(photoUrl, rating)
            } ?: run { userRating = rating }
        }
    }

    /**
     * The button is hidden for a null or blank number. The click handler still dials the number
     * exactly as passed.
     */
    override fun setPhoneNumber(phoneNumber: String?) {
        binding.driverBlock.callButton.run {
            isVisible = !phoneNumber.isNullOrBlank()
            clickWithDebounce {
                requireContext().dialNumber(phoneNumber)
            }
        }
    }

    override fun showTripPoints(tripPoints: List<RoutePoint>) {
        tripTimelineAdapter.setRoutePoints(tripPoints)
    }

    override fun showSelectedPaymentOption(title: String?, iconUrl: String?) {
        binding.paymentBlock.paymentMethodTitle.text = title
        binding.paymentBlock.paymentMethodIcon.load(iconUrl)
    }

    /**
     * Any open payment dialog is closed first, so at most one is shown. If the presenter has no
     * payment info, no dialog opens. A choice is wrapped in PaymentInfo and handed back to the
     * presenter.
     */
    private fun showPaymentDialog() {
        paymentDialog?.closeAlert()
        presenter.getPaymentInfo()?.let { paymentInfo ->
            paymentDialog = PaymentMethodsDialog(requireContext(), paymentInfo) { paymentType, business ->
                presenter.updatePaymentMethod(PaymentInfo(paymentType, business))
            }

            paymentDialog?.showAlert()
        }
    }

    override fun setCancelGroupVisibility(visible: Boolean) {
        binding.extraBlock.cancelTripGroup.isVisible = visible
    }

    /**
     * Replaces any earlier error dialog. Its single button reopens the payment dialog and forgets
     * the error dialog reference.
     */
    override fun showPaymentErrorDialog() {
        clientPaymentErrorDialog?.closeAlert()

        clientPaymentErrorDialog = ClientErrorDialog(
            context = requireContext(),
            title = string(R.string.trip_payment_failed_title),
            description = string(R.string.trip_payment_failed_description),
            button1Text = string(R.string.trip_payment_failed_change_button),
            button1Action = {
                showPaymentDialog()
                clientPaymentErrorDialog = null
            }
        ).apply {
            showAlert()
        }
    }

    /**
     * The binding is copied into a local before the deferred blocks run, so they use the views of
     * this moment rather than calling the getter later. The height is read inside
     * headerMeasure.post, after layout has measured the views. For example, a header 120 px tall
     * plus a trip section 300 px tall gives a peek of 420 px in the active mode.
     */
    private fun setPeekHeight(activeTrip: Boolean) {
        val binding = binding
        doWhenCollapsed {
            binding.headerMeasure.post {
                // The Int argument selects the other setPeekHeight overload rather than recursing
                // into this Boolean one.
                setPeekHeight(
                    binding.headerMeasure.height +
                            if (activeTrip)
                                binding.tripBlock.tripSectionMeasure.height
                            else
                                binding.driverBlock.driverSectionMeasure.height
                )
            }
        }
    }

    /**
     * Routes the recomputation through lifecycle.handleOnResume instead of calling setPeekHeight
     * directly.
     */
    private fun updatePeekHeight(activeTrip: Boolean) {
        lifecycle.handleOnResume {
            setPeekHeight(activeTrip)
        }
    }

    override fun showEstimatedPrice(price: String, discountedPrice: String?) {
        // When a discounted price is given, it becomes the main text and the plain price is shown
        // struck through. For example, price "12" and discountedPrice "10" show "10" with "12"
        // crossed out.
        binding.paymentBlock.tripPrice.text =
            if (discountedPrice.isNullOrEmpty()) price
            else discountedPrice
        // The full-price view is visible only when a non-empty discounted price exists. It is
        // always styled struck-through and always holds the plain price.
        binding.paymentBlock.tripPriceFull.isVisible = discountedPrice.isNullOrEmpty().not()
        binding.paymentBlock.tripPriceFull.showStrikeThrough(true)
        binding.paymentBlock.tripPriceFull.text = price
    }

    /**
     * The promo row is hidden for a null promo. Otherwise the promo is paired with the currency
     * for display.
     */
    override fun showPromoItem(promo: Promo?, currency: Currency) {
        binding.paymentBlock.promoItem.run {
            isVisible = promo != null
            promo?.let {
                setupPromoDetails(PromoResponse(it, currency))
            }
        }
    }

    /**
     * A null or empty list hides the whole wishes block, and the adapter keeps its previous items.
     */
    override fun showSelectedWishes(list: ArrayList<Option>?) {
        if (list.isNullOrEmpty()) {
            binding.wishesBlock.root.isVisible = false
        } else {
            binding.wishesBlock.root.isVisible = true
            wishesAdapter.setWishes(list)
        }
    }

    override fun forceLocationToggle(checked: Boolean) {
        binding.driverBlock.checkboxView.checkForced(checked)
    }

    /**
     * The minutes value is formatted into the localized arrival string.
     */
    override fun updateArrivalTime(minutes: Int) {
        binding.estimatedPickupTime.text = requireContext().getString(R.string.trip_active_trip_minutes_to_arrival, minutes)
    }

    override fun displayArrivalTime(visible: Boolean) {
        binding.estimatedPickupTime.isVisible = visible
    }

    /**
     * Dialogs are closed before super.onDetach so neither stays on screen after the fragment
     * leaves its context.
     */
    override fun onDetach() {
        clientPaymentErrorDialog?.closeAlert()
        paymentDialog?.closeAlert()
        super.onDetach()
    }

    companion object {
        fun newInstance(): ActiveTripFragment {
            return ActiveTripFragment()
        }
    }
}
