package tech.quabelia.client.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.IBinder
import com.sits.TaxiMoldova.R
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import tech.quabelia.client.presentation.mainscreen.MainScreenActivity
import tech.quabelia.shared.entity.tracking.TrackingLocation
import tech.quabelia.shared.entity.ws.CostData
import tech.quabelia.shared.entity.ws.Order
import tech.quabelia.shared.entity.ws.OrderCancelWsEvent
import tech.quabelia.shared.entity.ws.ReviewAcceptWsEvent
import tech.quabelia.shared.entity.ws.ReviewDenyWsEvent
import tech.quabelia.shared.entity.ws.ReviewOrder
import tech.quabelia.shared.entity.ws.WsError
import tech.quabelia.shared.entity.ws.WsEvent
import tech.quabelia.shared.entity.ws.client.wsEvents.costEstimate.CostEstimateResponse
import tech.quabelia.shared.entity.ws.client.wsEvents.costEstimate.CostEstimateWsEvent
import tech.quabelia.shared.entity.ws.client.wsEvents.createOrder.CreateOrderWsEvent
import tech.quabelia.shared.entity.ws.client.wsEvents.location.ShareClientLocationWsEvent
import tech.quabelia.shared.eventBus.Command
import tech.quabelia.shared.eventBus.EventBus
import tech.quabelia.shared.eventBus.post
import tech.quabelia.shared.webSocketService.WebSocketService
import unnamed.AppInjector
import unnamed.ConnectionManager
import unnamed.CostEvent
import unnamed.CostManager
import unnamed.LocationManager
import unnamed.LocationUpdateCallback
import unnamed.Logger
import unnamed.OrderManager
import unnamed.ReviewCommand
import unnamed.ReviewErrorEvent
import unnamed.ReviewEvent
import unnamed.ReviewManager
import unnamed.SessionManager
import unnamed.TickConsumer
import unnamed.TickMapper
import unnamed.TimerErrorHandler
import unnamed.TrackingEvent
import unnamed.TripCommand
import unnamed.TripEvent
import unnamed.b95
import unnamed.hn0
import unnamed.j85
import unnamed.kc5
import unnamed.localizedString
import unnamed.qd5
import unnamed.s85
import unnamed.t95

class ClientService : Service() {

    private var busSubscription: b95? = null
    private var listenSubscription: b95? = null

    lateinit var webSocketService: WebSocketService
    lateinit var sessionManager: SessionManager
    lateinit var logger: Logger

    /**
     * Init blocks and property initializers run in declaration order, so injection happens before
     * the managers below are built. addLogger needs webSocketService injected first, or the
     * lateinit read throws.
     */
    init {
        AppInjector.component.inject(this)
        webSocketService.addLogger { type: String, message: String ->
            logger.log(WebSocketService::class.java.simpleName, type, message)
        }
    }

    private val connectionManager = ConnectionManager()
    private val orderManager = OrderManager()
    private val costManager = CostManager()
    private val locationManager = LocationManager()
    private val reviewManager = ReviewManager()

    private fun stopConnections() {
        webSocketService.disconnect()
        // The ?. calls skip subscriptions that were never created, so this can run before
        // startConnections.
        busSubscription?.dispose()
        listenSubscription?.dispose()
        locationManager.shareTimer.stop()
        // Reverses the tracking that startConnections begins.
        locationManager.locationManager.listeners.remove(locationManager)
        locationManager.locationManager.stop()
    }

    private fun startConnections() {
        // Commands posted on the event bus, delivered on the main thread
        busSubscription?.dispose()
        busSubscription = EventBus.publisher
            .j(j85.a())
            .e { event -> event is Command }
            .i { event -> event as Command }
            .d({ command -> commandListener(command) }, t95.c, t95.b, t95.b)
            .k()

        // The listener is attached before connecting, so events raised by the connection itself
        // reach messageHandler.
        listenSubscription?.dispose()
        listenSubscription = webSocketService.listen(messageHandler)
        webSocketService.connect(sessionManager.session())

        val handler = locationManager
        val tracker = handler.locationManager
        tracker.setCallback(LocationUpdateCallback(handler))
        // startConnections can run again without a stop in between; addIfAbsent keeps the handler
        // registered once.
        tracker.listeners.addIfAbsent(handler)
        tracker.start()
    }

    // Every manager gets each socket event; events are matched by their WsEvent ordinal
    private val messageHandler: (WsEvent, String) -> Unit = { event, message ->

        when (event.ordinal) {
            1 -> TripEvent.Connected(message).post()
            2 -> {
                connectionManager.webSocketService.disconnect()
                TripEvent.Disconnected.post()
            }
        }

        when (event.ordinal) {
            12 -> {
                // An empty JSON object means there is no order to show. org.json throws
                // JSONException when the message is not a JSON object.
                if (JSONObject(message).length() == 0) {
                    TripEvent.Empty.post()
                } else {
                    TripEvent.OrderUpdated(orderManager.parseOrder(message)).post()
                }
            }
            16, 19, 22 -> orderManager.handleOrderMessage(message)
            26 -> {
                val createdOrder = Order.get(message)
                val trip = orderManager.tripManager()
                // The stored current order is dropped only when it equals the order reported as
                // created.
                if (trip.currentOrder == createdOrder) {
                    trip.currentOrder = null
                }
                TripEvent.OrderCreated(createdOrder).post()
            }
            27 -> TripEvent.Error(WsError.get(message)).post()
            28 -> TripEvent.Calculation.post()
            29 -> orderManager.handleOrderMessage(message)
            45 -> {
                orderManager.reportingHelper.report("new_order")
                val currentOrder = orderManager.parseOrder(message)
                orderManager.tripManager()
                currentOrder.trackingPosition
                TripEvent.OrderAccepted(currentOrder).post()
            }
            46 -> TripEvent.Error(WsError.get(message)).post()
            47 -> TripEvent.OrderStarted(orderManager.parseOrder(message)).post()
            48 -> {
                // Restore the trip state and the selected car class and options from the order
                val activeOrder = orderManager.parseOrder(message)
                val trip = orderManager.tripManager()
                // Route points are replaced, not appended to.
                trip.routePoints.clear()
                trip.routePoints.addAll(activeOrder.routePoints)
                trip.paymentType = activeOrder.paymentType
                // A null business account or promo code keeps the value already in the trip. The
                // promo code is stored only if a promo response already exists.
                activeOrder.businessAccount?.let { newBusiness ->
                    trip.businessAccount = newBusiness
                }
                activeOrder.promoCode?.let { promoCode ->
                    trip.promoResponse?.promoCode = promoCode
                }
                // A missing comment is stored as an empty string, never null.
                trip.comment = activeOrder.comment ?: ""
                trip.currentOrder = activeOrder

                val metadata = orderManager.metadataManager
                val carClassId = activeOrder.carClass.id
                metadata.carClasses()?.forEach {
                    it.isSelected = it.id == carClassId
                }
                metadata.carClasses()
                val options = activeOrder.options
                // Old option flags are reset first, so only the order's options end up selected; a
                // null option list leaves none selected.
                metadata.clearSelectedOptions()
                options?.forEach { option ->
                    metadata.options()?.find {
                        it.id == option.id
                    }?.isSelected = true
                }
                metadata.options()
                TripEvent.OrderReady.post()
            }
            49 -> orderManager.handleOrderMessage(message)
        }

        when (event.ordinal) {
            14 -> {
                val response = CostEstimateResponse.get(message)
                costManager.tripManager
                TripEvent.CostEstimated(response).post()
            }
            15 -> TripEvent.Error(WsError.get(message)).post()
            33 -> CostEvent.CostReceived(CostData.get(message)).post()
        }

        when (event.ordinal) {
            51 -> {
                // Periodic location sharing, restarted on every start event
                val timer = locationManager.shareTimer
                val interval = locationManager.shareInterval
                // Stopping the old timer first means repeated start events never leave two share
                // timers running; shareInterval is read as seconds.
                timer.stop()
                timer.disposable = s85.g(interval.toLong(), TimeUnit.SECONDS)
                    .f(TickMapper.INSTANCE)
                    .n(kc5.b_3)
                    .j(timer.scheduler)
                    .d(TickConsumer(timer), t95.c, t95.b, t95.b)
                    .d(t95.c, TimerErrorHandler.INSTANCE, t95.b, t95.b)
                    .k()
            }
            52 -> TripEvent.TrackingStopped.post()
            54 -> locationManager.shareTimer.stop()
            55 -> TripEvent.TrackingStopped.post()
            72 -> {
                val location = qd5.p(TrackingLocation.get(message))
                // Tracking messages whose location comes back null post nothing.
                if (location != null) {
                    locationManager.tripManager
                    TrackingEvent.LocationUpdated(location).post()
                }
            }
        }

        when (event.ordinal) {
            37 -> ReviewEvent.ReviewRequested(ReviewOrder.get(message)).post()
            39 -> {
                reviewManager.reportingHelper.report("new_rating")
                ReviewEvent.RatingDone.post()
            }
            40 -> ReviewErrorEvent.RatingError(event, WsError.get(message)).post()
            42 -> ReviewEvent.RatingDenied.post()
            43 -> ReviewErrorEvent.RatingError(event, WsError.get(message)).post()
        }
    }

    private val commandListener: (Command) -> Unit = { command ->
        if (command is TripCommand.CreateOrder) {
            orderManager.webSocketService.send(
                CreateOrderWsEvent.serialize(WsEvent.ORDER_CREATE, command.createOrderDraft)
            )
        } else if (command is TripCommand.CancelOrder) {
            orderManager.webSocketService.send(
                OrderCancelWsEvent.serialize(
                    WsEvent.ORDER_CANCEL,
                    command.cost,
                    command.tariff,
                    command.orderId,
                    null
                )
            )
        }
        if (command is TripCommand.EstimateCost) {
            costManager.webSocketService.send(
                CostEstimateWsEvent.serialize(
                    WsEvent.ORDER_COST_ESTIMATE,
                    command.costEstimateOrderParams,
                    null,
                    command.priceTotal
                )
            )
        }
        if (command is TripCommand.ShareLocation) {
            // isSharing chooses between the start and stop share events for the order.
            val shareEvent = if (command.isSharing) {
                WsEvent.CLIENT_SHARE_LOCATION_START
            } else {
                WsEvent.CLIENT_SHARE_LOCATION_STOP
            }
            locationManager.webSocketService.send(
                ShareClientLocationWsEvent.serialize(shareEvent, command.orderId)
            )
        }
        if (command is ReviewCommand.AcceptReview) {
            reviewManager.webSocketService.send(
                ReviewAcceptWsEvent.serialize(command.driverAccept)
            )
        } else if (command is ReviewCommand.DenyReview) {
            reviewManager.webSocketService.send(
                ReviewDenyWsEvent.serialize(command.orderId)
            )
        }
    }

    override fun onCreate() {
        val intent = Intent(this, MainScreenActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP reuses a running MainScreenActivity instead of stacking a
            // new one.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // FLAG_IMMUTABLE is required for apps targeting Android 12 and later. FLAG_UPDATE_CURRENT
        // updates the extras of an existing intent with this request code.
        val pIntent = PendingIntent.getActivity(
            this, 1001, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Notification channels exist only from API 26, and notifications on those versions need
        // one.
        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            NotificationChannel(
                "client_service",
                localizedString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            ).run {
                // Importance is set to none before registration, so the default passed to the
                // constructor never reaches the system.
                importance = NotificationManager.IMPORTANCE_NONE
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(this)
            }
        }
        hn0(this, "client_service").run {
            g(2, true)
            w.icon = 2131165851
            h(BitmapFactory.decodeResource(resources, R.drawable.ic_onesignal_large_icon_default))
            e(localizedString(R.string.client_app_notification_title))
            d(localizedString(R.string.client_app_notification_content))
            g = if (VERSION.SDK_INT >= VERSION_CODES.M) pIntent else null
            j = Notification.PRIORITY_MIN
            p = "service"
            val published = a()
            // The foreground service type argument exists only from API 29. The location type lets
            // location keep updating while in the foreground.
            if (VERSION.SDK_INT >= VERSION_CODES.Q) {
                // startForeground must be called soon after the service is started as a foreground
                // service. The notification id must be non-zero.
                startForeground(1001, published, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
            } else {
                startForeground(1001, published)
            }
        }

    }

    override fun onDestroy() {
        stopConnections()
        super.onDestroy()
    }

    /**
     * When the system restarts a sticky service, the intent is null and nothing is started.
     * "restart" takes precedence over "start".
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.run {
            if (getBooleanExtra("restart",false)){
                stopConnections()
                startConnections()
            }else if (getBooleanExtra("start",false)){
                startConnections()
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    /**
     * Returns null, so the service cannot be bound and is only started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun stopService(name: Intent?): Boolean {
        stopConnections()
        return super.stopService(name)
    }

}
