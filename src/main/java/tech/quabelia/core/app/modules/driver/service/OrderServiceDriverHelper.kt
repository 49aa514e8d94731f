/*
 * Connects the driver's order flow between the websocket and the app event bus. processMessage
 * parses each server message by its WsEvent type, merges it into or removes it from the in-memory
 * OrdersList, and posts an OrderEvent or ErrorEvent. processCommand turns UI commands into
 * serialized websocket messages that carry the last known location. New, forced, claimed and
 * confirmed orders first pass through calculateDistances, which chains two routing requests before
 * anything is posted. routePoint and orderIdForArrivingAtDestination are set by one command and
 * read on every call of calculateArrivingAtDestinationDistance.
 */
package tech.quabelia.core.app.modules.driver.service

import android.location.Location
import android.util.Log
import javax.inject.Inject
import tech.quabelia.core.app.components.entities.OrderUpdateType
import tech.quabelia.core.app.components.extension.toTrackingLocation
import tech.quabelia.core.app.components.util.DateFormatter
import tech.quabelia.core.app.modules.driver.ordermanagement.audioManager.AudioQueueManager
import tech.quabelia.core.app.modules.driver.ordermanagement.popups.PopupManager
import tech.quabelia.core.app.modules.driver.utils.NotificationsDriverHelper
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.eventBus.ErrorEvent
import tech.quabelia.core.eventBus.OrderCommand
import tech.quabelia.core.eventBus.OrderEvent
import tech.quabelia.core.eventBus.RoutePointCommand
import tech.quabelia.core.network.entity.routing.QueryRoutePoint
import tech.quabelia.core.network.entity.tracking.TrackingLocation
import tech.quabelia.core.network.entity.ws.client.ClaimOrder
import tech.quabelia.core.network.entity.ws.client.Order
import tech.quabelia.core.network.entity.ws.client.OrderCancelWsEvent
import tech.quabelia.core.network.entity.ws.client.OrderStatus
import tech.quabelia.core.network.entity.ws.client.OrderWsEvent
import tech.quabelia.core.network.entity.ws.client.RoutePoint
import tech.quabelia.core.network.entity.ws.client.RoutePointAction
import tech.quabelia.core.network.entity.ws.client.RoutePointWsEvent
import tech.quabelia.core.network.entity.ws.client.WsError
import tech.quabelia.core.network.entity.ws.client.WsEvent
import tech.quabelia.core.network.eventBus.Command
import tech.quabelia.core.network.eventBus.post
import tech.quabelia.core.network.routingService.RoutingServiceManager
import tech.quabelia.core.network.webSocketService.WebSocketService

class OrderServiceDriverHelper(private val locationServiceHelper: LocationServiceHelper) {

    /**
     * Target for the arrival check, set by StartArrivingAtDestinationCalculation. While it is
     * null, calculateArrivingAtDestinationDistance only logs.
     */
    private var routePoint: RoutePoint? = null
    /**
     * Holds -1 until the first StartArrivingAtDestinationCalculation command. The alert posts
     * whatever value is stored here.
     */
    private var orderIdForArrivingAtDestination: Long = -1
    /**
     * Cache of the orders this driver knows about. indexOf and remove match entries through Order
     * equality, so an update replaces its entry in place instead of appending a duplicate.
     */
    private val orders = OrdersList()

    @Inject
    lateinit var routingService: RoutingServiceManager

    @Inject
    lateinit var webSocketService: WebSocketService

    @Inject
    lateinit var notificationsHelper: NotificationsDriverHelper

    @Inject
    lateinit var popupManager: PopupManager

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var audioQueueManager: AudioQueueManager


    init {
        // Fills every @Inject lateinit field. It runs in init, so the services are ready before
        // any public method can be called.
        DependencyInjection.coreComponent.inject(this)
    }


    /**
     * Posts Active only for an order whose status is in the active set. It returns null for a null
     * order and Unit otherwise, and it does not add the order to the cache.
     */
    fun recoverOrder(order: Order?): Unit? {
        return order?.let {
            if (isActiveOrder(it)) {
                post(OrderEvent.Active(it))
            }
        }
    }


    /**
     * Unlisted events fall through to Unit and are ignored. Both payment events share one handler,
     * and the five *_ERROR events all go to orderError with the event type kept.
     */
    fun processMessage(wsEvent: WsEvent, message: String) {
        when (wsEvent) {
            WsEvent.DISTRIBUTION_NEW -> orderNew(message)
            WsEvent.DISTRIBUTION_REVOKE -> orderRevoked(message)
            WsEvent.DISTRIBUTION_NEW_FORCED -> orderNewForced(message)
            // Personal orders reuse the forced path with forced = false. They are still flagged
            // isForcedOrPersonal, but the Forced event carries false.
            WsEvent.ORDER_PERSONAL -> orderNewForced(message, false)
            WsEvent.DISTRIBUTION_DECLINED -> orderDeclined(message)
            WsEvent.ORDER_PERSONAL_DENIED -> orderPersonalDenied(message)
            WsEvent.DISTRIBUTION_CLAIM_SUCCESS -> orderClaimedSuccess(message)
            WsEvent.DISTRIBUTION_CLAIM_DECLINED -> orderClaimedDenied(message)
            WsEvent.DISTRIBUTION_ORDER_CONFIRMED -> orderConfirmed(message)
            WsEvent.ORDER_CLIENT_PICKUP_SUCCESS -> atPickup(message)
            WsEvent.ORDER_CLIENT_PICKED_SUCCESS -> picked(message)
            WsEvent.MARK_POINT_SUCCESS -> pointMarked(message)
            WsEvent.ORDER_CLIENT_AT_DESTINATION_SUCCESS -> atDestination(message)
            WsEvent.ORDER_COMPLETE -> completed(message)
            WsEvent.ORDER_CANCELLED -> canceled(message)
            WsEvent.ORDER_CANCEL_SUCCESS -> canceledByDriver(message)
            WsEvent.USER_LOCATION_CHANGED -> userLocationChanged(message)
            WsEvent.ORDER_PAYMENT_CHANGED -> paymentChanged(message)
            WsEvent.ORDER_PAYMENT_CHANGED_SUCCESS -> paymentChanged(message)
            WsEvent.ORDER_OPTIONS_CHANGED -> optionsChanged(message)
            WsEvent.ORDER_ROUTE_CHANGED -> routeChanged(message)

            WsEvent.ORDER_CANCEL_ERROR,
            WsEvent.ORDER_CLIENT_PICKUP_ERROR,
            WsEvent.ORDER_CLIENT_AT_DESTINATION_ERROR,
            WsEvent.ORDER_CLIENT_PICKED_ERROR,
            WsEvent.MARK_POINT_ERROR -> orderError(wsEvent, message)
            else -> Unit
        }
    }

    fun processCommand(command: Command) {
        when (command) {
            is OrderCommand.Decline -> decline(command)
            is OrderCommand.PersonalDecline -> personalDecline(command)
            is OrderCommand.Cancel -> cancelOrder(command)
            is OrderCommand.AtPickup -> atPickup(command)
            is OrderCommand.ClientPicked -> clientPicked(command)
            is OrderCommand.AtDestination -> atDestination(command)
            is OrderCommand.List -> getOrdersList()
            is OrderCommand.Details -> getOrderDetails(command.orderId, command.tag)
            is OrderCommand.ShowOrder -> showOrder(command.orderId)
            is OrderCommand.Claim -> claimOrder(command.orderId)
            is OrderCommand.PersonalClaim -> claimPersonalOrder(command.orderId)
            is OrderCommand.RemovePersonalOrder -> removePersonalOrder(command.orderId)
            is OrderCommand.StartArrivingAtDestinationCalculation -> {
                // Later commands overwrite this target. No code in this class resets it, so the
                // arrival check keeps running against the last point until a new command arrives.
                orderIdForArrivingAtDestination = command.orderId
                routePoint = command.routePoint
            }


            is RoutePointCommand.Mark -> mark(command)
            else -> Unit
        }
    }

    /**
     * When no location is known, the claim is serialized with a null tracking location rather than
     * being held back.
     */
    private fun claimPersonalOrder(orderId: Long) {
        val distributionClaim = WsEvent.ORDER_PERSONAL_CLAIM
        val orderMessage =
            ClaimOrder.serialize(distributionClaim, orderId, locationServiceHelper.getLastKnownLocation()?.toTrackingLocation(
                dateFormatter.getTrueTime()
            ))
        webSocketService.send(orderMessage)
    }

    /**
     * Returns null when no cached order has this id, otherwise the result of the removal. It posts
     * no event.
     */
    private fun removePersonalOrder(orderId: Long): Boolean? {
        return orders.find { it.id == orderId }?.let {
            orders.removeOrder(it)
        }
    }


    /**
     * Merges the order directly without routing calculations or events, unlike the websocket
     * handlers.
     */
    fun addOrder(order: Order) {
        orders.addOrUpdateOrder(order)
    }

    fun clearOrders() {
        orders.clear()
    }

    /**
     * These command handlers return their command unchanged. Their only effect is the outgoing
     * websocket message.
     */
    private fun personalDecline(decline: OrderCommand.PersonalDecline): OrderCommand.PersonalDecline =
        decline.apply {
            sendOrderMessage(WsEvent.ORDER_PERSONAL_DECLINE, orderId)
        }

    private fun decline(decline: OrderCommand.Decline): OrderCommand.Decline = decline.apply {
        sendOrderMessage(WsEvent.DISTRIBUTION_DECLINE, orderId)
    }

    private fun atPickup(pickup: OrderCommand.AtPickup): OrderCommand.AtPickup = pickup.apply {
        sendOrderMessage(WsEvent.ORDER_CLIENT_PICKUP, orderId)
    }


    private fun clientPicked(picked: OrderCommand.ClientPicked): OrderCommand.ClientPicked =
        picked.apply {
            sendOrderMessage(WsEvent.ORDER_CLIENT_PICKED, orderId)
        }

    private fun atDestination(destination: OrderCommand.AtDestination): OrderCommand.AtDestination =
        destination.apply {
            sendOrderMessage(WsEvent.ORDER_CLIENT_AT_DESTINATION, orderId)
        }


    private fun cancelOrder(cancel: OrderCommand.Cancel): OrderCommand.Cancel = cancel.apply {
        sendCancelOrderMessage(orderId, cancelId, cancelMessage)
    }

    private fun mark(point: RoutePointCommand.Mark): RoutePointCommand.Mark = point.apply {
        sendRoutePointMessage(pointId, action, orderId)
    }

    private fun pointMarked(message: String): Order {
        return addOrUpdateOrder(message)
    }

    /**
     * removeOrder keeps the order cached while its parsed status is still active or it is flagged
     * forced/personal.
     */
    private fun atDestination(message: String) {
        post(OrderEvent.AtDestination(removeOrder(message)))
    }

    /**
     * WsError.get parses the raw message. The failing WsEvent is sent along so subscribers can
     * tell which request failed.
     */
    private fun orderError(event: WsEvent, message: String) {
        post(ErrorEvent.Order(event, WsError.get(message)))
    }

    /**
     * The cancel sound is queued before the event is posted, for both driver and client
     * cancellations.
     */
    private fun canceledByDriver(message: String) {
        audioQueueManager.canceledOrder()
        post(OrderEvent.CanceledByDriver(removeOrder(message)))
    }

    private fun canceled(message: String) {
        audioQueueManager.canceledOrder()
        post(OrderEvent.Canceled(removeOrder(message)))
    }

    private fun completed(message: String) {
        post(OrderEvent.Completed(removeOrder(message)))
    }

    private fun atPickup(message: String) {
        post(OrderEvent.AtPickup(addOrUpdateOrder(message)))
    }

    private fun picked(message: String) {
        post(OrderEvent.Picked(addOrUpdateOrder(message)))
    }

    private fun paymentChanged(message: String) {
        orderChanged(message, OrderUpdateType.PAYMENT_CHANGED)
    }

    private fun optionsChanged(message: String) {
        orderChanged(message, OrderUpdateType.OPTIONS_CHANGED)
    }

    private fun routeChanged(message: String) {
        orderChanged(message, OrderUpdateType.ROUTE_CHANGED)
    }

    /**
     * The Updated event, tagged with this type, comes from addOrUpdateOrder when the order is the
     * active one. Only payment changes post an extra PaymentChanged event.
     */
    private fun orderChanged(message: String, type: OrderUpdateType) {
        audioQueueManager.changedOrder()
        addOrUpdateOrder(message, updateType = type).also {
            if (type == OrderUpdateType.PAYMENT_CHANGED) {
                post(OrderEvent.PaymentChanged(it))
            }
        }
    }

    /**
     * Only the first parsed location is forwarded. An empty list posts nothing.
     */
    private fun userLocationChanged(message: String) {
        TrackingLocation.get(message).firstOrNull()?.let {
            post(OrderEvent.UserLocationChanged(it))
        }
    }

    /**
     * This is a full parse, so the cache is not overwritten and the cached instance is returned if
     * one exists. A TTL at or below zero after updateTtl also closes the forced-order popup.
     */
    private fun orderDeclined(message: String) {
        removeOrder(message, true).also {

            if (it.updateTtl() <= 0) {
                popupManager.closeForceOrderPopup()
            }
            post(OrderEvent.Declined(it))
        }
    }

    /**
     * This is a partial parse, merged before lookup. Unlike decline and revoke, it always closes
     * the popup, after posting.
     */
    private fun orderPersonalDenied(message: String) {
        post(OrderEvent.PersonalDenied(removeOrder(message)))
        popupManager.closeForceOrderPopup()
    }

    /**
     * ClaimSuccess is posted only after both routing callbacks have filled in distance and time.
     */
    private fun orderClaimedSuccess(message: String) {
        val order = addOrUpdateOrder(message, true)
        calculateDistances(order) {
            post(OrderEvent.ClaimSuccess(it))
        }
    }

    private fun orderClaimedDenied(message: String) {
        post(OrderEvent.ClaimDenied(removeOrder(message, true)))
    }

    private fun orderConfirmed(message: String) {
        val order = addOrUpdateOrder(message, true)
        calculateDistances(order) {
            post(OrderEvent.Accepted(it))
            popupManager.closeForceOrderPopup()
        }
    }

    /**
     * The order is cached even while another order is active. The New event and notification are
     * suppressed if an active order exists when the routing callbacks return.
     */
    private fun orderNew(message: String) {
        val order = addOrUpdateOrder(message, true)
        calculateDistances(order) {
            if (getActiveOrder() == null) {
                post(OrderEvent.New(it))
                notificationsHelper.showNewOrderNotification()
            }
        }

    }


    /**
     * The flag is set on the same instance the cache holds, so it makes removeOrder keep the order
     * and getOrdersList leave it out. The sound uses the lowest-numbered route point, because
     * routePoints were sorted when cached.
     */
    private fun orderNewForced(message: String, forced: Boolean = true): Order {
        return addOrUpdateOrder(message, true)
            .also { order ->
                order.isForcedOrPersonal = true
                calculateDistances(order) {
                    if (getActiveOrder() == null) {
                        audioQueueManager.playForcedOrder(it.routePoints.first())
                        post(OrderEvent.Forced(it, forced))
                    }
                }
            }
    }

    private fun orderRevoked(message: String) {
        removeOrder(message, true).also {
            if (it.updateTtl() <= 0) {
                popupManager.closeForceOrderPopup()
            }
            post(OrderEvent.Revoked(it))
        }


    }


    /**
     * cancelId and cancelMessage are passed through as given, and either may be null.
     */
    private fun sendCancelOrderMessage(orderId: Long, cancelId: Int?, cancelMessage: String?) {
        val distributionCancel = WsEvent.ORDER_CANCEL
        val orderMessage = OrderCancelWsEvent.serialize(
            distributionCancel, orderId, cancelId, cancelMessage,
            locationServiceHelper.getLastKnownLocation()
                ?.toTrackingLocation(dateFormatter.getTrueTime())
        )
        webSocketService.send(orderMessage)
    }

    /**
     * Shared by decline, personal decline, pickup, picked and destination. Each message is stamped
     * with the location and dateFormatter.getTrueTime() at send time.
     */
    private fun sendOrderMessage(wsEvent: WsEvent, orderId: Long) {
        val orderMessage =
            OrderWsEvent.serialize(wsEvent, orderId, locationServiceHelper.getLastKnownLocation()?.toTrackingLocation(
                dateFormatter.getTrueTime()
            ))
        webSocketService.send(orderMessage)
    }

    private fun sendRoutePointMessage(pointId: Long, action: RoutePointAction, orderId: Long) {
        val markPoint = WsEvent.MARK_POINT
        val orderMessage = RoutePointWsEvent.serialize(
            markPoint, orderId, pointId, action, locationServiceHelper.getLastKnownLocation()
                ?.toTrackingLocation(dateFormatter.getTrueTime())
        )
        webSocketService.send(orderMessage)
    }

    /**
     * isFullOrder selects Order.getOrder, otherwise Order.get. The Updated check runs before the
     * merge, so it compares against the active order as cached before this message. For example,
     * cached order 7 DRIVER_ON_ROAD followed by a route change for 7 posts Updated(ROUTE_CHANGED),
     * provided Order equality matches them.
     */
    private fun addOrUpdateOrder(
        message: String,
        isFullOrder: Boolean = false,
        updateType: OrderUpdateType = OrderUpdateType.NORMAL_UPDATE
    ): Order {

        val order = if (isFullOrder) Order.getOrder(message) else Order.get(message)

        if (order == getActiveOrder()) {
            post(OrderEvent.Updated(order, updateType))
        }


        orders.addOrUpdateOrder(order)

        return order
    }

    /**
     * A partial message is merged first, so its new status decides removal. For example, order 5
     * cached as CREATED and not forced is merged, found, removed and returned. A full message
     * never touches the cache: an uncached order is returned as parsed, and a cached one is
     * returned without being updated.
     */
    private fun removeOrder(message: String, isFullOrder: Boolean = false): Order {

        val parsedOrder = if (isFullOrder) Order.getOrder(message) else Order.get(message)

        if (!isFullOrder) {

            orders.addOrUpdateOrder(parsedOrder)
        }

        return orders.firstOrNull {
            it.id == parsedOrder.id
        }?.also { order ->

            if (!isActiveOrder(order) && !order.isForcedOrPersonal) {
                orders.removeOrder(order)
            }
        } ?: parsedOrder


    }


    /**
     * Active means on the road, on the spot or going to the destination. A null order or status
     * never matches.
     */
    private fun isActiveOrder(order: Order?) =
        listOf(
            OrderStatus.DRIVER_ON_ROAD,
            OrderStatus.DRIVER_ON_SPOT,
            OrderStatus.GOING_TO_DESTINATION
        ).contains(order?.status?.id)

    /**
     * Takes the last active order in list order. A replaced order keeps its original position.
     */
    private fun getActiveOrder() = orders.lastOrNull(::isActiveOrder)


    /**
     * TTLs are refreshed first so both filters see current values. For example, unforced SEARCHING
     * orders with TTL 30 and 0 plus a forced one with TTL 10 give a list with only the first. The
     * second is removed, and the forced one stays cached until its TTL runs out.
     */
    private fun getOrdersList() {
        orders.updateOrdersTtl()

        val newOrders = orders.filter {
            listOf(OrderStatus.CREATED, OrderStatus.SEARCHING).contains(it.status.id) && !it.isForcedOrPersonal && it.ttl > 0
        }

        val ttlExpiredOrders = orders.filter {
            listOf(OrderStatus.CREATED, OrderStatus.SEARCHING).contains(it.status.id) && it.ttl <= 0
        }

        orders.removeAll(ttlExpiredOrders)


        post(OrderEvent.OrderList(newOrders))
    }

    /**
     * An unknown id posts nothing and returns early.
     */
    private fun getOrderDetails(orderId: Long, tag: String?) {
        orders.find { it.id == orderId }.also {
            it ?: return
            post(OrderEvent.Details(it, tag))
        }
    }

    /**
     * As with details, an unknown id posts nothing.
     */
    private fun showOrder(orderId: Long) {
        orders.find { it.id == orderId }.also {
            it ?: return
            post(OrderEvent.ShowOrder(it))
        }
    }

    private fun claimOrder(orderId: Long) {
        val distributionClaim = WsEvent.DISTRIBUTION_CLAIM
        val orderMessage =
            ClaimOrder.serialize(distributionClaim, orderId, locationServiceHelper.getLastKnownLocation()?.toTrackingLocation(dateFormatter.getTrueTime()))
        webSocketService.send(orderMessage)
    }


    /**
     * Routes from the current location to the first route point. The time is stored in seconds, so
     * 90500 ms becomes 90. Without a location the callback runs at once and the pickup fields are
     * left unchanged.
     */
    private fun getOrderPickupEstimate(order: Order, function: ((Order) -> Unit)? = null) {
        val firstRoutePoint = order.routePoints.first()
        val firstPoint = firstRoutePoint.toQueryRoutePoint()
        val currentLocation = locationServiceHelper.getLastKnownLocation()

        if (currentLocation != null) {
            val queryRoutePoint =
                QueryRoutePoint(currentLocation.latitude, currentLocation.longitude)
            val routePoints = listOf(
                queryRoutePoint,
                firstPoint
            )

            routingService.getRoute(routePoints) {
                order.pickupDistance = it.distanceInMeters
                order.pickupTime = it.timeInMilliseconds / 1000
                function?.invoke(order)
            }
        } else {
            function?.invoke(order)
        }

    }

    /**
     * Only the first and last points are sent, so intermediate stops are not part of the request.
     * A route with one point skips routing and calls back immediately.
     */
    private fun getRouteDistanceAndTime(order: Order, function: ((Order) -> Unit)? = null) {
        if (order.routePoints.size > 1) {
            val firstRoutePoint = order.routePoints.first()
            val lastRoutePoint = order.routePoints.last()
            val firstPoint = firstRoutePoint.toQueryRoutePoint()
            val lastPoint = lastRoutePoint.toQueryRoutePoint()
            val routePoints = listOf(
                firstPoint,
                lastPoint
            )
            routingService.getRoute(routePoints) {
                order.routeDistance = it.distanceInMeters
                order.routeTime = it.timeInMilliseconds / 1000
                function?.invoke(order)
            }
        } else {
            function?.invoke(order)
        }


    }


    /**
     * An inner class, so it belongs to this helper instance and lives only as long as the helper
     * does.
     */
    private inner class OrdersList : ArrayList<Order>() {


        fun addOrUpdateOrder(order: Order) {
            // Sorting by number makes first() and last() in the routing helpers mean the lowest-
            // and highest-numbered points.
            order.routePoints = order.routePoints.sortedBy { it.number }

            // A replacement keeps the list position and carries over the routing results computed
            // for the old instance, which a bare server update lacks. isForcedOrPersonal is OR-ed,
            // so once set it stays set, and performance is kept only when the new order lacks one.
            indexOf(order).also {
                if (it == -1) {
                    add(order)
                } else {
                    // keep the calculated values of the replaced order on the new one
                    set(it, order).also { replaced ->

                        get(it).also { current ->
                            current.pickupTime = replaced.pickupTime
                            current.pickupDistance = replaced.pickupDistance
                            current.routeDistance = replaced.routeDistance
                            current.routeTime = replaced.routeTime
                            current.isForcedOrPersonal = current.isForcedOrPersonal || replaced.isForcedOrPersonal
                            if (current.performance == null) {
                                current.performance = replaced.performance
                            }
                        }
                    }
                }

                return
            }

        }


        /**
         * Matching uses Order equality, not identity, and it returns false when nothing matched.
         */
        fun removeOrder(order: Order): Boolean = remove(order)

        /**
         * Must run before any TTL comparison in getOrdersList, otherwise the stored values are
         * stale.
         */
        fun updateOrdersTtl() = forEach {
            it.updateTtl()
        }
    }


    /**
     * Route distance is computed first, then pickup. The callback runs once after both, on
     * whatever thread routingService uses for its callbacks.
     */
    private fun calculateDistances(order: Order, function: ((Order) -> Unit)?) {
        getRouteDistanceAndTime(order) {
            getOrderPickupEstimate(it) {
                function?.invoke(it)
            }
        }
    }


    /**
     * distanceTo returns meters, so the alert fires within 100 m. It is posted again on every
     * location update while inside that radius, since nothing here clears routePoint.
     */
    fun calculateArrivingAtDestinationDistance(location: Location) {
        routePoint?.let { point ->
            location.distanceTo(Location("").apply {
                latitude = point.latitude
                longitude = point.longitude
            })
                .also {
                    if (it < 100) {

                        post(OrderEvent.ShowArrivingAtDestinationAlert(orderIdForArrivingAtDestination))
                    }
                }
        }

        // Every location passed in is logged, whether or not a target is set.
        Log.d("OrderServiceDriverHelper", location.toString())
    }


}
