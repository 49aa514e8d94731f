/*
 * Runs the client's background Android service, which keeps one WebSocket session open and routes
 * traffic between it and five helper objects. On a start intent it subscribes to the event bus for
 * Command objects and to the socket for incoming messages, then connects with the session's auth
 * token. Each incoming (WsEvent, message) pair goes to every helper in turn, and each command goes
 * to all helpers except the auth one. OrderServiceHelper reports order status back, which shows or
 * removes a foreground notification. cleanup undoes start and runs on restart, destroy and stop.
 */
package tech.quabelia.core.app.modules.client.service;

import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ServiceCompat;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureOverflowStrategy;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.db.logger.Logger;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.entity.ws.client.OrderStatus;
import tech.quabelia.core.network.entity.ws.client.WsEvent;
import tech.quabelia.core.network.eventBus.Command;
import tech.quabelia.core.network.eventBus.EventBus;
import tech.quabelia.core.network.webSocketService.WebSocketService;

public final class ClientService extends Service {
    /**
     * Boolean intent extra keys that onStartCommand reads; the Companion sets them when it starts
     * the service.
     */
    private static final String RESTART = "restart";

    private static final String START = "start";

    public static final Companion Companion = new Companion();

    private final AuthServiceHelper authServiceHelper;

    private final CostServiceHelper costServiceHelper;

    /**
     * Passes each command to the order, cost, tracking and review helpers, in that order.
     */
    private final Function1 commandsReceiver;

    /**
     * Subscription returned by WebSocketService.listen, kept so cleanup can dispose it.
     */
    private Disposable incomingWebSocketObserver;

    /**
     * Injected fields are public because ClientService_MembersInjector assigns them directly.
     */
    public Logger logger;

    private final OrderServiceHelper orderServiceHelper;

    private final ReviewServiceHelper reviewServiceHelper;

    /**
     * Null until onCreate runs; startForegroundService does nothing while it is null.
     */
    private NotificationsHelper notificationsHelper;

    private final Function2 handleWebSocketMessage;

    /**
     * start checks this subscription to tell whether it is already running, so it has to be
     * disposed before start will subscribe again.
     */
    private Disposable serviceDisposable;

    public SessionManager sessionManager;

    private final TrackingServiceHelper trackingServiceHelper;

    public WebSocketService webSocketService;

    public ClientService() {
        super();

        final class LoggerListener extends Lambda implements Function2 {
            LoggerListener() {
                super(2);
            }

            @Override
            public Object invoke(Object type, Object message) {
                // The generic Function2 entry point casts both arguments to String, so a
                // non-String argument throws ClassCastException.
                invoke((String) type, (String) message);
                return Unit.INSTANCE;
            }

            public final void invoke(@NonNull String type, @NonNull String message) {
                getLogger().insertWebSocketLog(type, message);
            }
        }

        // Injection has to come first, because the next line and start() use webSocketService,
        // sessionManager and logger, which stay null until here.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        getWebSocketService().addLogger(new LoggerListener());
        // AuthServiceHelper and CostServiceHelper inject their own dependencies in their
        // constructors, so they are usable once constructed.
        this.authServiceHelper = new AuthServiceHelper();
        this.costServiceHelper = new CostServiceHelper();
        this.trackingServiceHelper = new TrackingServiceHelper();
        this.reviewServiceHelper = new ReviewServiceHelper();

        final class OrderStatusListener extends Lambda implements Function1 {
            OrderStatusListener() {
                super(1);
            }

            public Object invoke(Object orderStatus) {
                invoke((OrderStatus) orderStatus);
                return Unit.INSTANCE;
            }

            public final void invoke(@NonNull OrderStatus orderStatus) {
                // NONE, COMPLETED and NOT_COMPLETED end the foreground state, and every other
                // status shows or refreshes the ongoing notification. For example, DRIVER_ON_ROAD
                // starts foreground with the on-the-way text, and a later COMPLETED removes it.
                switch (orderStatus) {
                    case NONE:     // fall through
                    case COMPLETED:     // fall through
                    case NOT_COMPLETED:
                        stopForegroundService();
                        break;

                    default:
                        startForegroundService(orderStatus);
                        break;
                }
            }
        }

        // OrderServiceHelper is the only helper given a callback, and that callback is how order
        // status reaches the foreground handling.
        this.orderServiceHelper = new OrderServiceHelper(new OrderStatusListener());

        final class WebSocketMessageListener extends Lambda implements Function2 {
            WebSocketMessageListener() {
                super(2);
            }

            public Object invoke(Object wsEvent, Object message) {
                invoke((WsEvent) wsEvent, (String) message);
                return Unit.INSTANCE;
            }

            /**
             * Every helper sees every message and skips the event types it does not handle, so the
             * order of these calls only decides which helper reacts first.
             */
            public final void invoke(@NonNull WsEvent wsEvent, @NonNull String message) {
                ClientService.this.authServiceHelper.processMessage(wsEvent, message);
                ClientService.this.orderServiceHelper.processMessage(wsEvent, message);
                ClientService.this.costServiceHelper.processMessage(wsEvent, message);
                ClientService.this.trackingServiceHelper.processMessage(wsEvent, message);
                ClientService.this.reviewServiceHelper.processMessage(wsEvent, message);
            }
        }

        this.handleWebSocketMessage = new WebSocketMessageListener();

        final class CommandListener extends Lambda implements Function1 {
            CommandListener() {
                super(1);
            }

            public Object invoke(Object command) {
                invoke((Command) command);
                return Unit.INSTANCE;
            }

            /**
             * AuthServiceHelper is not called here, so commands reach only these four helpers.
             */
            public final void invoke(@NonNull Command command) {
                ClientService.this.orderServiceHelper.processCommand(command);
                ClientService.this.costServiceHelper.processCommand(command);
                ClientService.this.trackingServiceHelper.processCommand(command);
                ClientService.this.reviewServiceHelper.processCommand(command);
            }
        }

        this.commandsReceiver = new CommandListener();
    }

    /**
     * Runs on restart, onDestroy and stopService. Both disposables are null-checked because
     * cleanup can run before start has ever subscribed, for example when the service is destroyed
     * after only a plain create intent.
     */
    private final void cleanup() {
        getWebSocketService().disconnect();
        Disposable disposable = this.serviceDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        disposable = this.incomingWebSocketObserver;
        if (disposable != null) {
            disposable.dispose();
        }

        this.trackingServiceHelper.cleanup();
    }

    private final void restart() {
        cleanup();
        start();
    }

    private final void start() {
        // A second start intent while the bus subscription is live returns early, so the socket is
        // not connected twice; after cleanup the subscription is disposed and start proceeds. Once
        // 512 bus items are waiting for the main thread, the oldest are dropped, and because the
        // filter runs after observeOn, non-Command items count toward that limit.
        if (this.serviceDisposable != null && !this.serviceDisposable.isDisposed()) {
            return;
        }
        // Forward commands from the event bus to the helpers on the main thread.
        this.serviceDisposable = EventBus.INSTANCE.getPublisher()
                .onBackpressureBuffer(512L, null, BackpressureOverflowStrategy.DROP_OLDEST)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(item -> item instanceof Command)
                .map(item -> (Command) item)
                .doOnNext(command -> this.commandsReceiver.invoke(command))
                .subscribe();
        // The message listener is attached before connect is called, so it is in place for
        // whatever the connection delivers first.
        this.incomingWebSocketObserver = getWebSocketService().listen(this.handleWebSocketMessage);
        // The token is read again on each start, so a restart connects with whatever token the
        // session holds at that moment.
        getWebSocketService().connect(getSessionManager().getAuthToken());
        this.trackingServiceHelper.start();
    }

    /**
     * Does nothing before onCreate has made the helper, and nothing for statuses without
     * notification text, where updateNotification returns null. On API 29 and later the location
     * foreground type is passed explicitly.
     */
    private final void startForegroundService(OrderStatus status) {
        Notification notification;

        NotificationsHelper helper = this.notificationsHelper;
        if (helper != null) {
            notification = helper.updateNotification(status);
            if (notification != null) {
                // Every call uses the same id, so it replaces the same notification.
                if (Build.VERSION.SDK_INT >= 29) {
                    ServiceCompat.startForeground(this, NotificationsHelper.NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
                } else {
                    this.startForeground(NotificationsHelper.NOTIFICATION_ID, notification);
                }
            }
        }
    }

    private final void stopForegroundService() {
        // Removes the notification as well as leaving the foreground state; the service itself
        // keeps running and the socket stays connected.
        this.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    public final Logger getLogger() {
        return this.logger;
    }

    public final SessionManager getSessionManager() {
        return this.sessionManager;
    }

    public final WebSocketService getWebSocketService() {
        return this.webSocketService;
    }

    @Override
    public IBinder onBind(@NonNull Intent intent) {
        // Returning null means the service cannot be bound; it is driven through start and stop
        // intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built here rather than in the constructor, since it needs the service as a fully created
        // Context to make its PendingIntent.
        this.notificationsHelper = new NotificationsHelper(this);
    }

    @Override
    public void onDestroy() {
        // Disposes the subscriptions and disconnects before the framework tears the service down.
        cleanup();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // With START_STICKY, the system can restart the service with a null intent, and then
        // nothing connects until a new start or restart intent arrives. RESTART wins if both
        // extras are set, and a plain create intent does nothing here.
        if (intent != null) {
            if (intent.getBooleanExtra(RESTART, false)) {
                restart();
            } else if (intent.getBooleanExtra(START, false)) {
                start();
            }
        }

        return Service.START_STICKY;
    }

    public final void setLogger(Logger logger) {
        this.logger = logger;
    }

    public final void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public final void setWebSocketService(WebSocketService webSocketService) {
        this.webSocketService = webSocketService;
    }

    @Override
    public boolean stopService(@NonNull Intent name) {
        cleanup();
        return super.stopService(name);
    }

    /**
     * Static forms of the Companion entry points, the way Kotlin callers reach them.
     */
    public static ComponentName createService(@NonNull Context context) {
        return Companion.createService(context);
    }

    public static ComponentName restartService(@NonNull Context context) {
        return Companion.restartService(context);
    }

    public static ComponentName startService(@NonNull Context context) {
        return Companion.startService(context);
    }

    public static boolean stopService(@NonNull Context context) {
        return Companion.stopService(context);
    }

    /**
     * Entry points for starting and stopping the service from any Context. Each builds an explicit
     * Intent for ClientService, and its extras decide what onStartCommand does.
     */
    public static final class Companion {
        private Companion() {
            super();
        }

        private final ComponentName callService(Context context, Intent intent) {
            // Returns the started service's component, or null if the service could not be found,
            // as Context.startService does.
            return context.startService(intent);
        }

        public final ComponentName createService(@NonNull Context context) {
            // Carries no extras, so the service is created (onCreate runs on first start) but
            // onStartCommand neither starts nor restarts the connection.
            return callService(context, new Intent(context, ClientService.class));
        }

        public final ComponentName restartService(@NonNull Context context) {
            Intent intent = new Intent(context, ClientService.class);
            intent.putExtra(ClientService.RESTART, true);
            return this.callService(context, intent);
        }

        public final ComponentName startService(@NonNull Context context) {
            Intent intent = new Intent(context, ClientService.class);
            intent.putExtra(ClientService.START, true);
            return this.callService(context, intent);
        }

        public final boolean stopService(@NonNull Context context) {
            // Stopping the service leads to onDestroy, which runs cleanup.
            return context.stopService(new Intent(context, ClientService.class));
        }
    }
}
