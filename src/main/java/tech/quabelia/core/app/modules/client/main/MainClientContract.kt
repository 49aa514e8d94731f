/*
 * Declares the MVP contract for the client main screen: a View that receives map, drawer,
 * retry-pill, dialog and navigation commands, and a Presenter that takes lifecycle, location,
 * order, trip and session requests. Both extend the BaseContract types, and the Presenter is typed
 * to this View through BaseContract.Presenter's type parameter. The View also exposes its hosting
 * AppCompatActivity as a property.
 */
package tech.quabelia.core.app.modules.client.main

import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapEvent
import tech.quabelia.core.app.modules.client.trip.fragments.FragmentType
import tech.quabelia.core.app.modules.common.map.entity.Location
import tech.quabelia.core.app.modules.common.tripHistory.objects.RepeatTripData
import tech.quabelia.core.managers.metadata.RetryViewAction
import tech.quabelia.core.mvp.BaseContract
import tech.quabelia.core.network.entity.app.OrderCancelReason
import tech.quabelia.core.network.entity.app.request.MarketingView
import tech.quabelia.core.network.entity.auth.User
import tech.quabelia.core.network.entity.geo.Address
import tech.quabelia.core.network.entity.geo.AddressLocation
import tech.quabelia.core.network.entity.tracking.TrackingLocation
import tech.quabelia.core.network.entity.ws.client.Order
import tech.quabelia.core.network.entity.ws.client.ReviewOrder
import tech.quabelia.core.network.entity.ws.client.RoutePoint

interface MainClientContract {
    /**
     * Apart from the activity property, every member here is a command that returns nothing.
     */
    interface View : BaseContract.View {
        val activity: AppCompatActivity
        fun changeMapMargin(margin: Int)
        fun requestLocationInfo(locationRequested: Boolean)
        fun onAddressFoundError()
        fun onAddressFound(address: Address)
        fun onInternetConnectionEstablished()
        /**
         * Takes a nullable action, unlike showRetryPill, which needs both an action and a message;
         * hideAllRetryPills clears the pills without naming one.
         */
        fun hideRetryPill(retryAction: RetryViewAction?)
        fun hideAllRetryPills()
        fun showRetryPill(action: RetryViewAction, message: String)
        /**
         * The flag lets one popup cover both an expired session and other unauthorized cases.
         */
        fun showUnauthorizedPopup(isSessionExpired: Boolean)
        fun onNoInternetConnection()
        fun checkLocationPermission()
        fun resetViews()
        fun enableCurrentLocation()
        fun showRegionError()
        fun setupDrawerMarketingView(marketingView: MarketingView?)
        fun setupDrawerUserInfo(user: User)
        fun setNeuroBalance(balance: Int)
        fun showInAppReview()
        fun setViewElements(fragmentType: FragmentType)
        fun showMenuButtons()
        fun currentLocationPickup()
        fun showInitialBottomSheet()
        /**
         * force defaults to false, so callers that pass nothing ask for the non-forced connection.
         */
        fun connectClientService(force: Boolean = false)
        fun setZoomLevel(zoom: Double)
        fun showRating(reviewOrder: ReviewOrder)
        fun showOrderCancelled()
        fun showOrderCancelledTimeout(order: Order)
        fun openDrawer()
        fun openStopsScreen()
        fun openPaymentMethodsScreen()
        fun showForcedUpdate()
        fun updateDriverLocation(position: TrackingLocation)
        fun updateActiveOrderRoute()
        fun closeLocationAlerts()
        fun startProfileScreen()
        fun centerMapTo(location: AddressLocation)
        fun startSplashScreen()
        fun restart()
        fun showUserBlockedDialog(message: String?)
    }

    /**
     * Mixes boolean queries (web socket, reverse geocode, location, active trip) with commands
     * that return nothing.
     */
    interface Presenter : BaseContract.Presenter<View> {
        fun checkMetadata()
        fun checkUserInfo()
        fun sendCleverTapEvent(event: CleverTapEvent)
        fun retryOrder()
        fun isWebSocketConnected(): Boolean
        fun switchRole()
        /**
         * Paired with isReverseGeocodeEnabled, which reads back the flag set here.
         */
        fun enableReverseGeocode(enable: Boolean)
        fun isReverseGeocodeEnabled(): Boolean
        fun isLocationEnabled(): Boolean
        fun reverseGeocode(location: Location)
        fun onActivityResumed()
        fun onActivityPaused()
        fun logout()
        fun hasActiveTrip(): Boolean
        /**
         * modifyAction is passed along with the order; when it runs, and whether it runs at all,
         * is decided by the implementation.
         */
        fun modifyOrder(order: Order, modifyAction: () -> Unit)
        /**
         * Only orderId is required; both the cancellation reason and the passenger note may be
         * null.
         */
        fun cancelOrder(orderId: Long, cancellationReason: OrderCancelReason?, passengerNote: String?)
        fun setupCurrentLocationPickup(name: String)
        fun setNewRoutePoints()
        fun resetTrip()
        fun resetPickupAddress()
        /**
         * resetLastLocation and resetLatestLocation are two separate members, so callers must pick
         * the one they mean.
         */
        fun resetLastLocation()
        fun resetLatestLocation()
        fun recordInboxScreen()
        /**
         * The list is nullable, so callers must handle null as well as an empty list.
         */
        fun getTripManagerRoutePoints(): List<RoutePoint>?
        fun repeatTrip(data: RepeatTripData)
        fun setupConsentMode()
        /**
         * Unlike the route points, the current location is declared non-null.
         */
        fun getCurrentLocation(): TrackingLocation
        fun getCarOwnerUrl(): String
    }
}
