/*
 * Shows the searching-for-driver bottom sheet and displays what its presenter pushes through the
 * contract's View methods. initUI binds this fragment to the presenter and calls setupViews. It
 * then wires the cancel button to post an event, fits the sheet's peek height to a measured
 * layout, and announces that the screen is shown. Each remaining method updates one block: car
 * image, price with an optional discount, promo, payment method, wishes or route points.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.searchDriver

import androidx.core.view.isVisible
import tech.quabelia.core.R
import tech.quabelia.core.app.components.events.ClientAppEvent
import tech.quabelia.core.app.components.events.ViewStateEvent
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.load
import tech.quabelia.core.app.components.extension.showStrikeThrough
import tech.quabelia.core.app.modules.client.trip.fragments.TripTimelineAdapter
import tech.quabelia.core.app.modules.client.trip.fragments.base.BottomSheetFragment
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.wishes.WishesAdapter
import tech.quabelia.core.network.entity.app.Currency
import tech.quabelia.core.network.entity.app.Option
import tech.quabelia.core.network.entity.promo.Promo
import tech.quabelia.core.network.entity.promo.response.PromoResponse
import tech.quabelia.core.network.entity.ws.client.RoutePoint
import tech.quabelia.core.network.eventBus.post

class SearchDriverFragment : BottomSheetFragment<DriverSearchContract.View, DriverSearchContract.Presenter>(), DriverSearchContract.View {

    override val layout: Int = R.layout.fragment_search_driver
    override val presenter: SearchDriverPresenter = SearchDriverPresenter()
    /**
     * Read the binding only while the view exists, because requireView throws before the view is
     * created and after it is destroyed.
     */
    private val binding by SearchDriverBindingDelegate(this)
    private val tripTimelineAdapter = TripTimelineAdapter()
    private val wishesAdapter = WishesAdapter(false)

    companion object {
        fun newInstance(): SearchDriverFragment = SearchDriverFragment()
    }

    override fun initUI(): Unit = with(binding) {
        presenter.bindView(this@SearchDriverFragment)
        presenter.setupViews()

        cancelRequestButton.clickWithDebounce {
            post(ClientAppEvent.CancelOrderRequested.INSTANCE)
        }
        progressIndicator.isIndeterminate = true
        tripBlock.tripPoints.adapter = tripTimelineAdapter
        tripBlock.changeTripButton.isVisible = false
        paymentBlock.morePaymentMethods.isVisible = false
        wishesBlock.wishesList.adapter = wishesAdapter

        // forceLayout marks the view for a new layout pass. The posted block runs after layout, so
        // it reads a measured height instead of zero.
        measure.forceLayout()
        measure.post {
            setPeekHeight(measure.height)
        }
        post(ViewStateEvent.LookingForDriverShown.INSTANCE)
    }

    override fun loadCarClassImage(imageUrl: String?) {
        binding.carLogo.load(imageUrl)
    }

    override fun resetCancelRequestButton() {
        binding.cancelRequestButton.isClickable = true
    }

    override fun showEstimatedPrice(price: String, discountedPrice: String?) {
        binding.paymentBlock.apply {
            // For example, price "500" with discountedPrice "450" shows 450 with 500 struck
            // through beside it. A null or empty discount shows 500 and hides the struck-through
            // price.
            tripPrice.text = discountedPrice.takeIf { !it.isNullOrEmpty() } ?: price

            tripPriceFull.isVisible = !discountedPrice.isNullOrEmpty()
            tripPriceFull.showStrikeThrough(true)
            tripPriceFull.text = price
        }
    }

    override fun showPromoItem(promo: Promo?, currency: Currency) {
        binding.paymentBlock.promoItem.apply {
            // With a null promo the item is only hidden, and its earlier details are left in
            // place.
            isVisible = promo != null
            promo?.let {
                setupPromoDetails(PromoResponse(promo, currency))
            }
        }
    }

    override fun showSelectedPaymentOption(title: String?, iconUrl: String?) {
        binding.paymentBlock.apply {
            paymentMethodTitle.text = title
            paymentMethodIcon.load(iconUrl, null)
        }
    }

    override fun showSelectedWishes(list: ArrayList<Option>?) {
        // A null list and an empty list both hide the block, and the adapter keeps whatever list
        // it held before.
        if (list.isNullOrEmpty()) {
            binding.wishesBlock.root.isVisible = false
        } else {
            binding.wishesBlock.root.isVisible = true
            wishesAdapter.setWishes(list)
        }
    }

    override fun showTripPoints(tripPoints: List<RoutePoint>) {
        tripTimelineAdapter.setRoutePoints(tripPoints)
    }
}
