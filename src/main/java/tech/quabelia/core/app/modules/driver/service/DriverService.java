/*
 * Runs as a sticky foreground service that holds the driver's web socket connection and routes
 * traffic between it, the event bus and a set of per-domain helpers. On creation it enters the
 * foreground with a location-typed notification, starts log uploads, and subscribes to the event
 * bus, buffering up to 512 pending items and dropping the oldest when full. It then listens on the
 * socket, connects with the session's auth token and starts location tracking. Every command
 * reaches five command handlers and every socket message reaches five message handlers, always in
 * a fixed order. Destruction disposes both subscriptions, stops location tracking, disconnects the
 * socket and stops the upload timer.
 */
package tech.quabelia.core.app.modules.driver.service;

import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureOverflowStrategy;
import io.reactivex.rxjava3.disposables.Disposable;

import tech.quabelia.core.app.modules.driver.utils.NotificationsDriverHelper;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.db.logger.Logger;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.entity.ws.client.WsEvent;
import tech.quabelia.core.network.eventBus.Command;
import tech.quabelia.core.network.eventBus.EventBus;
import tech.quabelia.core.network.eventBus.EventBus$subscribe$3;
import tech.quabelia.core.network.webSocketService.WebSocketService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import androidx.core.app.ServiceCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class DriverService extends Service {
    /**
     * Static entry points for starting and stopping the service from any Context.
     */
    public static final Companion Companion = new Companion(null);
    private final AuthDriverServiceHelper authServiceHelper;
    /**
     * Field initialisers run before the constructor body, so this handler and the others below
     * already exist when the constructor builds the helpers.
     */
    private final Function1 commandsReceiver = new CommandsReceiver();
    private final CostServiceDriverHelper costServiceHelper;
    public Logger logger;
    private final LocationServiceHelper locationServiceHelper;
    private final Function1 locationChangedListener = new LocationChangedListener();
    private final OrderServiceDriverHelper orderServiceHelper;
    public NotificationsDriverHelper notificationsHelper;
    private final Function2 handleWebSocketMessage = new WebSocketMessageHandler();
    /**
     * Assigned in onCreate and null before it; onDestroy checks for null before disposing.
     */
    private Disposable incomingWebSocketObserver;
    private final RatingServiceHelper ratingServiceHelper;
    private Disposable serviceDisposable;
    public SessionManager sessionManager;
    private final ShiftServiceHelper shiftServiceHelper;
    public WebSocketService webSocketService;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the started service's ComponentName, or null if the service cannot be found.
         */
        public final ComponentName startService(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return context.startService(new Intent(context, DriverService.class));
        }

        /**
         * Returns true if a running instance was asked to stop.
         */
        public final boolean stopService(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return context.stopService(new Intent(context, DriverService.class));
        }
    }

    /**
     * Throws UninitializedPropertyAccessException while injection has not set the field; the throw
     * null is never reached.
     */
    public final Logger getLogger() {
        Logger logger = this.logger;
        if (logger != null) {
            return logger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logger");
        throw null;
    }

    public final void setLogger(Logger logger) {
        Intrinsics.checkNotNullParameter(logger, "<set-?>");
        this.logger = logger;
    }

    public final NotificationsDriverHelper getNotificationsHelper() {
        NotificationsDriverHelper notificationsDriverHelper = this.notificationsHelper;
        if (notificationsDriverHelper != null) {
            return notificationsDriverHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notificationsHelper");
        throw null;
    }

    public final void setNotificationsHelper(NotificationsDriverHelper notificationsDriverHelper) {
        Intrinsics.checkNotNullParameter(notificationsDriverHelper, "<set-?>");
        this.notificationsHelper = notificationsDriverHelper;
    }

    public final SessionManager getSessionManager() {
        SessionManager sessionManager = this.sessionManager;
        if (sessionManager != null) {
            return sessionManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
        throw null;
    }

    public final void setSessionManager(SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(sessionManager, "<set-?>");
        this.sessionManager = sessionManager;
    }

    public final WebSocketService getWebSocketService() {
        WebSocketService webSocketService = this.webSocketService;
        if (webSocketService != null) {
            return webSocketService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webSocketService");
        throw null;
    }

    public final void setWebSocketService(WebSocketService webSocketService) {
        Intrinsics.checkNotNullParameter(webSocketService, "<set-?>");
        this.webSocketService = webSocketService;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private final void startForeground() {
        Notification notification = getNotificationsHelper().createServiceNotification();
        // API 29 and up take a separate path. Below it, the platform call is used with the same id,
        // and a foreground notification id must not be 0.
        if (Build.VERSION.SDK_INT >= 29) {
            // The location type tells the platform that the foreground service uses location, and
            // the platform expects that type to be declared for the service.
            ServiceCompat.startForeground(this, NotificationsDriverHelper.SERVICE_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        } else {
            startForeground(NotificationsDriverHelper.SERVICE_NOTIFICATION_ID, notification);
        }
    }

    @Override
    public void onCreate() {
        // Runs first, so the notification is up before any socket or location work starts.
        startForeground();
        getLogger().uploadLogs();
        getLogger().startUploadTimer();
        // Receive only commands from the event bus on the main thread
        this.serviceDisposable = EventBus.INSTANCE.getPublisher()
                .onBackpressureBuffer(512L, null, BackpressureOverflowStrategy.DROP_OLDEST)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(CommandFilter.INSTANCE)
                .map(CommandMapper.INSTANCE)
                .doOnNext(new EventBus$subscribe$3<>(this.commandsReceiver))
                .subscribe();
        // The message handler is registered before connect is called, so it is already in place
        // when the connection opens.
        this.incomingWebSocketObserver = getWebSocketService().listen(this.handleWebSocketMessage);
        // The token is read from SessionManager once, at creation.
        getWebSocketService().connect(getSessionManager().getAuthToken());
        this.locationServiceHelper.onCreate();
    }

    /**
     * START_STICKY is returned for every start request; later startService calls on a running
     * instance do not rerun onCreate, so they do not reconnect.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After the process is killed, the system recreates the service and may pass a null
        // intent, which is never read here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Both subscriptions are disposed before the socket is disconnected, so the helpers are
        // detached first.
        Disposable serviceDisposable = this.serviceDisposable;
        if (serviceDisposable != null) {
            serviceDisposable.dispose();
        }
        Disposable incomingWebSocketObserver = this.incomingWebSocketObserver;
        if (incomingWebSocketObserver != null) {
            incomingWebSocketObserver.dispose();
        }
        this.locationServiceHelper.onDestroy();
        getWebSocketService().disconnect();
        getLogger().stopUploadTimer();
        // The platform callback comes last, after all helpers and the logger timer are stopped.
        super.onDestroy();
    }

    public DriverService() {
        // Injection must come first, because the getter on the next line throws while
        // webSocketService is unset.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        // Registered in the constructor, before onCreate connects, so traffic from the first
        // connection is logged.
        getWebSocketService().addLogger(new WebSocketLogger());
        this.authServiceHelper = new AuthDriverServiceHelper();
        // Construction order is fixed by the dependencies: location feeds the order helper, and
        // the order helper feeds the shift helper.
        this.locationServiceHelper = new LocationServiceHelper(this.locationChangedListener);
        this.orderServiceHelper = new OrderServiceDriverHelper(this.locationServiceHelper);
        this.shiftServiceHelper = new ShiftServiceHelper(this.orderServiceHelper);
        this.ratingServiceHelper = new RatingServiceHelper();
        this.costServiceHelper = new CostServiceDriverHelper();
    }

    // Writes web socket traffic to the logger
    private final class WebSocketLogger extends Lambda implements Function2 {
        WebSocketLogger() {
            super(2);
        }

        @Override
        public Object invoke(Object type, Object message) {
            invoke((String) type, (String) message);
            return Unit.INSTANCE;
        }

        /**
         * Type and message strings are stored unchanged through the logger.
         */
        public final void invoke(String type, String message) {
            getLogger().insertWebSocketLog(type, message);
        }
    }

    /**
     * Passed to LocationServiceHelper in the constructor; when invoked, it forwards the location
     * to the order helper for the distance-to-destination calculation.
     */
    private final class LocationChangedListener extends Lambda implements Function1 {
        LocationChangedListener() {
            super(1);
        }

        @Override
        public Object invoke(Object location) {
            invoke((Location) location);
            return Unit.INSTANCE;
        }

        public final void invoke(Location location) {
            orderServiceHelper.calculateArrivingAtDestinationDistance(location);
        }
    }

    // Dispatches every incoming web socket message to all helpers
    private final class WebSocketMessageHandler extends Lambda implements Function2 {
        WebSocketMessageHandler() {
            super(2);
        }

        @Override
        public Object invoke(Object wsEvent, Object message) {
            invoke((WsEvent) wsEvent, (String) message);
            return Unit.INSTANCE;
        }

        /**
         * Every helper receives each message in this order, even after the auth helper has posted
         * an authentication error and disconnected.
         */
        public final void invoke(WsEvent wsEvent, String message) {
            authServiceHelper.processMessage(wsEvent);
            orderServiceHelper.processMessage(wsEvent, message);
            shiftServiceHelper.processMessage(wsEvent, message);
            ratingServiceHelper.processMessage(wsEvent, message);
            costServiceHelper.processMessage(wsEvent, message);
        }
    }

    // Dispatches every command from the event bus to all helpers
    private final class CommandsReceiver extends Lambda implements Function1 {
        CommandsReceiver() {
            super(1);
        }

        @Override
        public Object invoke(Object command) {
            invoke((Command) command);
            return Unit.INSTANCE;
        }

        /**
         * Runs on the main thread because of observeOn in onCreate; each command goes to all five
         * helpers in this order.
         */
        public final void invoke(Command command) {
            locationServiceHelper.processCommand(command);
            orderServiceHelper.processCommand(command);
            shiftServiceHelper.processCommand(command);
            ratingServiceHelper.processCommand(command);
            costServiceHelper.processCommand(command);
        }
    }
}
