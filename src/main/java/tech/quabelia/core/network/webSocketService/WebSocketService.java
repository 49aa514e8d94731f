/*
 * Keeps one OkHttp WebSocket to a configured host and turns its callbacks into two RxJava streams:
 * incoming messages as (event, data) pairs, and connection status changes. Callers register with
 * listen and listenForConnectionChange, then call connect with an API token. A timer checks the
 * last status every reconnectInterval seconds and calls connect again while the socket is down and
 * the user has not asked to close. A bound ConnectionMonitor stops that timer when the network is
 * lost and restarts it when the network returns. Status is shared across the caller's thread,
 * OkHttp's threads and the timer's thread, and the synchronized methods order status writes
 * against socket replacement.
 */
package tech.quabelia.core.network.webSocketService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureOverflowStrategy;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.processors.PublishProcessor;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

import tech.quabelia.core.network.connectionMonitor.ConnectionListener;
import tech.quabelia.core.network.connectionMonitor.ConnectionMonitor;
import tech.quabelia.core.network.connectionMonitor.ConnectionStatus;
import tech.quabelia.core.network.core.BuildConfigHelper;
import tech.quabelia.core.network.core.StringUtilsKt;
import tech.quabelia.core.network.entity.ws.client.WsEvent;

/**
 * It is both the listener for every socket it creates and the listener bound to the connection
 * monitor.
 */
public final class WebSocketService extends WebSocketListener implements ConnectionListener {
    private final String host;
    private final int normalClosureStatus;
    private final int maxLogSize;
    private final int pingInterval;
    private final int reconnectRetries;
    private final int reconnectInterval;

    /**
     * Volatile because it is read without the lock by send, isConnected and the timer's tick.
     */
    private volatile WebSocketStatus lastSocketStatus;
    private String apiToken;
    private Disposable connectionObservable;
    /**
     * Counts consecutive ticks that found the socket down; it is only touched on the timer's io
     * thread or from createConnectionObservable.
     */
    private int reconnectCount;
    /**
     * Starts true, so a timer started by a network change before the first connect does not open a
     * socket.
     */
    private volatile boolean userRequestedClose;

    /**
     * Each item pairs the parsed event with the raw data string of one incoming message.
     */
    private final PublishProcessor<Pair<WsEvent, String>> messageStream;
    private final PublishProcessor<WebSocketStatus> connectionStream;

    private final OkHttpClient okHttpClient;
    private WebSocket webSocket;
    private ConnectionMonitor connectionMonitor;
    private Function2 loggerInterface;

    /**
     * Uses the endpoint from the build configuration.
     */
    public WebSocketService() {
        this(BuildConfigHelper.INSTANCE.getWsHostEndpoint());
    }

    public WebSocketService(String host) {
        this.host = host;
        this.normalClosureStatus = 1000;
        this.maxLogSize = 4000;
        this.pingInterval = 2;
        this.reconnectRetries = 5;
        this.reconnectInterval = 5;
        this.lastSocketStatus = WebSocketStatus.DISCONNECTED;
        this.apiToken = "";
        this.userRequestedClose = true;

        this.messageStream = PublishProcessor.create();
        this.connectionStream = PublishProcessor.create();

        // OkHttp pings every 2 seconds, so a dead peer surfaces as onFailure rather than a hang.
        this.okHttpClient = new OkHttpClient.Builder()
                .pingInterval(this.pingInterval, TimeUnit.SECONDS)
                .build();
    }

    public final void addLogger(Function2 logger) {
        loggerInterface = logger;
    }

    /**
     * The token is stored even when the call does nothing, so the timer's next reconnect uses the
     * latest token.
     */
    public final synchronized void connect(String apiToken) {
        this.apiToken = apiToken;

        if (this.lastSocketStatus != WebSocketStatus.CONNECTED && this.lastSocketStatus != WebSocketStatus.CONNECTING) {
            userRequestedClose = false;
            this.setSocketStatus(WebSocketStatus.CONNECTING);
            createWebSocket(apiToken);
            // The timer is only created when none is running, so repeated connects from the timer
            // do not reset reconnectCount.
            if (connectionObservable == null || (connectionObservable != null && connectionObservable.isDisposed())) {
                createConnectionObservable();
            }
        }
    }

    // Synchronized with onOpen: an open that has passed its check can't mark this closed socket
    // CONNECTED afterwards, which would make the next connect do nothing.
    public final synchronized void disconnect() {
        // Set first so the timer, if still ticking, sees the close before the status goes down.
        userRequestedClose = true;

        if (this.webSocket != null) {
            this.webSocket.close(normalClosureStatus, null);
        }

        // The stored socket still matches here, so the status drops to DISCONNECTED at once; the
        // later onClosing and onClosed callbacks no longer match after the null below and change
        // nothing.
        if (this.webSocket != null) {
            this.setSocketStatusOnClose(this.webSocket, normalClosureStatus);
        }

        this.webSocket = null;

        if (connectionObservable != null) {
            connectionObservable.dispose();
        }
    }

    public final ConnectionMonitor getConnectionMonitor() {
        return this.connectionMonitor;
    }

    public final WebSocketStatus getSocketStatus() {
        return this.lastSocketStatus;
    }

    /**
     * Without a connection monitor this is always false, even on an open socket.
     */
    public final boolean isConnected() {
        boolean alive;
        if (connectionMonitor != null) {
            alive = connectionMonitor.hasInternetConnection();
        } else {
            alive = false;
        }

        return alive && this.lastSocketStatus == WebSocketStatus.CONNECTED;
    }

    public final boolean send(String message) {
        boolean sent = false;

        // In any other status the message is not queued and false is returned.
        if (this.lastSocketStatus == WebSocketStatus.CONNECTED) {
            WebSocket webSocket = this.webSocket;
            boolean queued = false;
            if (webSocket != null) {
                // outgoing queue is capped at 16 MiB; beyond that the socket is closed with 1001
                // (going away), the message is dropped and send returns false.
                queued = webSocket.send(message);
            }
            if (queued) {
                this.logEvent("SENT", message);
                sent = true;
            }
        }

        return sent;
    }

    public final Disposable listen(Function2 listener) {
        // Up to 512 pending messages are buffered; on overflow the oldest are dropped. The
        // listener runs on the main thread and the caller owns the returned Disposable. The
        // subscription is made here, before the caller connects: the server sends its first
        // state as soon as the socket opens, and a message with no subscriber is dropped.
        Disposable disposable = this.messageStream
                .onBackpressureBuffer(512L, null, BackpressureOverflowStrategy.DROP_OLDEST)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((new Consumer<Pair<WsEvent, String>>() {
                    @Override
                    public final void accept(Pair<WsEvent, String> pair) {
                        listener.invoke(pair.getFirst(), pair.getSecond());
                    }
                })).doOnError((new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // errors are ignored
                    }
                })).subscribe();
        return disposable;
    }

    public final Disposable listenForConnectionChange(Function1 listener) {
        // Same buffering and main-thread delivery as listen, applied to status changes.
        Disposable disposable = this.connectionStream.onBackpressureBuffer(512L, null, BackpressureOverflowStrategy.DROP_OLDEST).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnNext((new Consumer<WebSocketStatus>() {
            @Override
            public final void accept(WebSocketStatus webSocketStatus) {
                listener.invoke(webSocketStatus);
            }
        })).doOnError((new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                // errors are ignored
            }
        })).subscribe();
        return disposable;
    }


    /**
     * Resets the retry count, so after a disconnect or a network return the count starts again
     * from zero.
     */
    private final void createConnectionObservable() {
        if (this.connectionObservable != null) {
            this.connectionObservable.dispose();
        }

        reconnectCount = 0;

        // every reconnectInterval seconds, check the status and reconnect when the socket is down
        this.connectionObservable = Observable.interval((long)reconnectInterval, TimeUnit.SECONDS)
                .flatMap((new Function<Long, ObservableSource<WebSocketStatus>>() {
                    @Override
                    public ObservableSource<WebSocketStatus> apply(Long it) {
                        return Observable.create(new ObservableOnSubscribe<WebSocketStatus>() {
                            @Override
                            public final void subscribe(ObservableEmitter<WebSocketStatus> emitter) {
                                // Reads the status at each tick, not when the timer was built, so
                                // every tick sees the current value.
                                emitter.onNext(WebSocketService.this.lastSocketStatus);
                                emitter.onComplete();
                            }
                        });
                    }
                })).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).doOnNext((new Consumer<Object>() {
                    @Override
                    public final void accept(final Object lastSocketStatus) {
                        // Any healthy or user-closed tick clears the count, so only consecutive
                        // down ticks add up.
                        if (lastSocketStatus == WebSocketStatus.CONNECTED || lastSocketStatus == WebSocketStatus.CONNECTING || userRequestedClose) {
                            reconnectCount = 0;
                        } else synchronized (WebSocketService.this) {
                            // Checked again under connect's lock: a disconnect since the check
                            // above wins.
                            if (userRequestedClose) return;
                            reconnectCount++;
                            // An equality test, so the status is set once, on the fifth
                            // consecutive down tick: ticks come every 5 seconds, so that is about
                            // 25 seconds after the socket went down.
                            if (reconnectCount == reconnectRetries) {
                                setSocketStatus(WebSocketStatus.MAX_RETRIES_ATTEMPTED);
                            }

                            // Java monitors are reentrant, so calling the synchronized connect
                            // while already holding the lock here is allowed.
                            connect(apiToken);
                        }
                    }
                })).doOnError((new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // errors are ignored
                    }
                })).subscribe();
    }

    private final synchronized void createWebSocket(String apiToken) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.addHeader("Authorization", StringUtilsKt.asHeader(apiToken));
        requestBuilder.addHeader("Accept-Language", Locale.getDefault().getLanguage());
        requestBuilder.url(this.host);
        Request request = requestBuilder.build();
        // OkHttp runs the HTTP/1.1 upgrade handshake and offers permessage-deflate itself.
        // Callbacks from any earlier socket stop matching from here on.
        WebSocket previousSocket = webSocket;
        // The new socket is stored before the old one is cancelled, so the failure that cancel
        // reports for the old socket is ignored by onFailure.
        webSocket = this.okHttpClient.newWebSocket(request, this);
        if (previousSocket != null) {
            previousSocket.cancel();
        }
    }

    private final void logEvent(String event, String message) {
        // location reports are too frequent to be logged
        boolean isFilterEvent = StringsKt.contains(message, WsEvent.TRACKING_USER_LOCATION_REPORT.getEvent(), false);
        if (!isFilterEvent) {
            if (loggerInterface != null) {
                loggerInterface.invoke(event, message);
            }
        }
    }

    /**
     * Repeated statuses are neither logged nor emitted; a change made with no subscriber is still
     * stored but not delivered.
     */
    private final synchronized void setSocketStatus(WebSocketStatus status) {
        if (this.lastSocketStatus != status) {
            this.logEvent("STAT", status.name());

            this.lastSocketStatus = status;
            if (connectionStream.hasSubscribers()) {
                this.connectionStream.onNext(this.lastSocketStatus);
            }
        }
    }

    private final void setSocketStatusOnClose(WebSocket webSocket, int code) {
        if (Objects.equals(this.webSocket, webSocket)) {
            // For example, code 1000 gives DISCONNECTED, while 1001 or any other code gives
            // FAILURE.
            WebSocketStatus status = code == this.normalClosureStatus ? WebSocketStatus.DISCONNECTED : WebSocketStatus.FAILURE;
            this.setSocketStatus(status);
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // A failure from a socket that has been replaced or closed by disconnect does not change
        // the status.
        if (Objects.equals(this.webSocket, webSocket)) {
            this.logEvent("EXCP", String.valueOf(t));
            this.setSocketStatus(WebSocketStatus.FAILURE);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if (Objects.equals(this.webSocket, webSocket)) {
            this.logEvent("RECV", text);
            JSONObject jsonMessage;
            try {
                // Invalid JSON is rethrown unchecked on OkHttp's reader thread instead of being
                // converted.
                jsonMessage = new JSONObject(text);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }

            // optString does not throw when the event or data key is missing.
            String eventName = jsonMessage.optString("event");
            WsEvent event = WsEvent.Companion.fromString(eventName);
            String data = jsonMessage.optString("data");

            // A message that arrives with no subscriber is dropped and not kept for later
            // listeners.
            if (messageStream.hasSubscribers()) {
                messageStream.onNext((new Pair<>(event, data)));
            }
        }
    }

    @Override
    public synchronized void onOpen(WebSocket webSocket, Response response) {
        // Synchronized with createWebSocket: OkHttp may open the socket before newWebSocket has
        // returned it, and the check below needs the stored socket.
        if (Objects.equals(this.webSocket, webSocket)) {
            this.setSocketStatus(WebSocketStatus.CONNECTED);
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // Status is set on the peer's close frame, before onClosed, so a server-side close is seen
        // as early as possible.
        this.setSocketStatusOnClose(webSocket, code);
        this.logEvent("CLOSE", "socket closing: " + code + ", " + reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        this.logEvent("CLOSE", "socket closed: " + code + ", " + reason);
        setSocketStatusOnClose(webSocket, code);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast is erased at runtime, so the checked exception passes through unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (E) thrown;
    }

    public final void setConnectionMonitor(ConnectionMonitor connectionMonitor) {
        this.connectionMonitor = connectionMonitor;
        // Binding makes this service receive the monitor's AVAILABLE and LOST events.
        if (connectionMonitor != null) {
            connectionMonitor.bindListener(this);
        }
    }

    @Override
    public void onConnectionStatusChanged(ConnectionStatus status) {
        // Statuses other than AVAILABLE and LOST leave the timer and status as they are.
        switch (status) {
            case AVAILABLE:
                // Restarts the timer, so reconnect attempts resume on the next tick if the socket
                // is down and no close was requested.
                this.createConnectionObservable();
                break;
            case LOST:
                if (this.connectionObservable != null) {
                    this.connectionObservable.dispose();
                }

                // With the timer stopped, no reconnect happens until the network becomes AVAILABLE
                // again.
                this.setSocketStatus(WebSocketStatus.NO_INTERNET);
        }
    }
}
