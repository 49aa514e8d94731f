package tech.quabelia.shared.webSocketService;

import java.net.ProtocolException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import tech.quabelia.shared.connectionMonitor.ConnectionListener;
import tech.quabelia.shared.connectionMonitor.ConnectionMonitor;
import tech.quabelia.shared.connectionMonitor.ConnectionStatus;
import tech.quabelia.shared.core.BuildConfigHelper;
import tech.quabelia.shared.core.StringUtilsKt;
import tech.quabelia.shared.entity.ws.WsEvent;

import unnamed.CallbackObserver;
import unnamed.CollectionsKt;
import unnamed.ConnectCallback;
import unnamed.DefaultConstructorMarker;
import unnamed.EventListener;
import unnamed.EventListenerFactory;
import unnamed.Flowable;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.ObjectHelper;
import unnamed.Observable;
import unnamed.ObservableCreate;
import unnamed.ObserveOnOperator;
import unnamed.OkHttpClient;
import unnamed.PointDistancePair;
import unnamed.Protocol;
import unnamed.PublishSubject;
import unnamed.RealCall;
import unnamed.RealWebSocket;
import unnamed.Request;
import unnamed.Response;
import unnamed.RouteSubscription;
import unnamed.RxConsumers;
import unnamed.Scheduler;
import unnamed.Schedulers;
import unnamed.SchedulersHolder;
import unnamed.StringsKt;
import unnamed.SubscribeAction;
import unnamed.SubscribeOnOperator;
import unnamed.TaskRunner;
import unnamed.Unit;
import unnamed.Util;
import unnamed.WebSocket;
import unnamed.WebSocketListener;

/**
 * Only the socket held in the webSocket field may change state; callbacks from any earlier socket
 * are ignored through the equality checks.
 */
final public class WebSocketService extends WebSocketListener implements ConnectionListener {

  private final String host;
  /**
   * 1000 is the WebSocket normal-closure code; any other close code is reported as FAILURE.
   */
  private final int normalClosureStatus = 1000;
  private final int pingInterval = 2;
  /**
   * The retry limit is a count; reconnectInterval is in seconds.
   */
  private final int reconnectRetries = 5;
  private final int reconnectInterval = 5;

  private ConnectionMonitor connectionMonitor;
  private volatile WebSocketStatus lastSocketStatus = WebSocketStatus.DISCONNECTED;
  private final OkHttpClient okHttpClient;
  private WebSocket webSocket;
  private RouteSubscription connectionObservable;
  private String apiToken = "";
  private int reconnectCount;
  /**
   * This starts true, so the reconnect check does nothing until connect is called.
   */
  private boolean userRequestedClose = true;
  private Function2<? super String, ? super String, Unit> loggerInterface;

  private final PublishSubject<PointDistancePair<WsEvent, String>> messageStream = new PublishSubject<>();
  private final PublishSubject<WebSocketStatus> connectionStream = new PublishSubject<>();


  /**
   * Constructor for creating a WebSocketService instance.
   *
   * @param host The URL of the WebSocket server.
   */
  public WebSocketService(String host) {
    this.host = host;

    final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    // A ping is sent every 2 seconds; checkDuration converts that to milliseconds for the client.
    clientBuilder.pingInterval = Util.checkDuration("interval", pingInterval, TimeUnit.SECONDS);
    okHttpClient = new OkHttpClient(clientBuilder);
  }

  // Uses the default WebSocket host URL when bit 0 of mask is set
  public WebSocketService(String host, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? BuildConfigHelper.INSTANCE.getWsHostEndpoint() : host);
  }

  // Secondary constructor that uses the default WebSocket host URL
  public WebSocketService() {
    this(BuildConfigHelper.INSTANCE.getWsHostEndpoint());
  }

  /**
   * Sets a logger function to be called whenever a log message is generated.
   * @param logger the logger function to be set
   */
  public final void addLogger(Function2<? super String, ? super String, Unit> logger) {
    loggerInterface = logger;
  }


  /**
   * Connects to the WebSocket server using the provided API token.
   * @param apiToken the API token to be used for authentication
   */
  public final void connect(String apiToken) {
    this.apiToken = apiToken;
    // A repeated call while connecting or connected only replaces the token that later reconnects
    // will use.
    if (lastSocketStatus == WebSocketStatus.CONNECTED || lastSocketStatus == WebSocketStatus.CONNECTING) return;
    // Clearing this flag lets the reconnect check act again after a disconnect.
    userRequestedClose = false;
    setSocketStatus(WebSocketStatus.CONNECTING);

    if (webSocket != null) webSocket.close(normalClosureStatus, null);
    createWebSocket(apiToken);

    // At most one live reconnect check; it is rebuilt only when absent or already disposed.
    if (connectionObservable == null || (connectionObservable != null && connectionObservable.isDisposed()))
      createConnectionObservable();
  }


  /**
   * Disconnects the WebSocket connection and cleans up related resources.
   */
  public final void disconnect() {
    if (webSocket != null) webSocket.close(normalClosureStatus, null);
    // This must run before webSocket is nulled, because setSocketStatusOnClose acts only while the
    // field still equals the closing socket. The later onClosing and onClosed callbacks then find
    // null and change nothing.
    if (webSocket != null) setSocketStatusOnClose(webSocket, normalClosureStatus);
    webSocket = null;
    if (connectionObservable != null) connectionObservable.dispose();
    // Set last, so the reconnect check no longer restarts the connection.
    userRequestedClose = true;
  }

  /**
   * Returns the ConnectionMonitor instance associated with this WebSocketService.
   * @return the ConnectionMonitor instance
   */
  public final ConnectionMonitor getConnectionMonitor() {
    return connectionMonitor;
  }

  /**
   * Returns a boolean indicating whether or not the WebSocket connection is currently active.
   * @return true if the connection is active, false otherwise
   */
  public final boolean isConnected() {
    // This is false whenever no monitor has been set, even if the socket is open.
    return connectionMonitor != null && connectionMonitor.hasInternetConnection()
        && lastSocketStatus == WebSocketStatus.CONNECTED;
  }

  /**
   * Listens for messages from the WebSocket server and calls the provided listener function
   * with the event type and message body as arguments.
   *
   * @param listener The function to be called when a message is received.
   * @return A RouteSubscription that can be used to stop listening for messages.
   */
  public final RouteSubscription listen(Function2<? super WsEvent, ? super String, Unit> listener) {
    // The listener runs on the main thread; subscription happens on IO.
    Scheduler mainThread = SchedulersHolder.mainThread();
    int bufferSize = Flowable.BUFFER_SIZE;
    // ObserveOnOperator needs a positive buffer size.
    ObjectHelper.verifyPositive(bufferSize, "bufferSize");
    ObserveOnOperator<PointDistancePair<WsEvent, String>> observed =
        new ObserveOnOperator<>(messageStream, mainThread, false, bufferSize);
    Scheduler io = Schedulers.IO;
    Objects.requireNonNull(io, "scheduler is null");
    Flowable<PointDistancePair<WsEvent, String>> stream = new SubscribeOnOperator<>(observed, io, true)
        .doOnEach(pair -> listener.invoke(pair.first, pair.second),
            RxConsumers.EMPTY_CONSUMER,
            RxConsumers.EMPTY_ACTION,
            RxConsumers.EMPTY_ACTION)
        .doOnEach(RxConsumers.EMPTY_CONSUMER,
            ignored -> {
            },
            RxConsumers.EMPTY_ACTION,
            RxConsumers.EMPTY_ACTION);
    // Disposing the returned observer stops delivery; errors go to ON_ERROR_MISSING.
    CallbackObserver<PointDistancePair<WsEvent, String>> subscription = new CallbackObserver<>(
        RxConsumers.EMPTY_CONSUMER, RxConsumers.ON_ERROR_MISSING, RxConsumers.EMPTY_ACTION, SubscribeAction.INSTANCE);
    stream.subscribe(subscription);
    return subscription;
  }

  /**
   * Subscribes to changes in the WebSocket connection status and calls the provided listener function
   * when the connection status changes.
   *
   * @param listener The function to be called when the connection status changes.
   * @return A RouteSubscription that can be used to stop listening for connection changes.
   */

  public final RouteSubscription listenForConnectionChange(Function1<? super WebSocketStatus, Unit> listener) {
    Scheduler mainThread = SchedulersHolder.mainThread();
    int bufferSize = Flowable.BUFFER_SIZE;
    ObjectHelper.verifyPositive(bufferSize, "bufferSize");
    ObserveOnOperator<WebSocketStatus> observed =
        new ObserveOnOperator<>(connectionStream, mainThread, false, bufferSize);
    Scheduler io = Schedulers.IO;
    Objects.requireNonNull(io, "scheduler is null");
    Flowable<WebSocketStatus> stream = new SubscribeOnOperator<>(observed, io, true)
        .doOnEach(status -> listener.invoke(status),
            RxConsumers.EMPTY_CONSUMER,
            RxConsumers.EMPTY_ACTION,
            RxConsumers.EMPTY_ACTION)
        .doOnEach(RxConsumers.EMPTY_CONSUMER,
            ignored -> {
            },
            RxConsumers.EMPTY_ACTION,
            RxConsumers.EMPTY_ACTION);
    CallbackObserver<WebSocketStatus> subscription = new CallbackObserver<>(
        RxConsumers.EMPTY_CONSUMER, RxConsumers.ON_ERROR_MISSING, RxConsumers.EMPTY_ACTION, SubscribeAction.INSTANCE);
    stream.subscribe(subscription);
    return subscription;
  }

  /**
   * Called when a WebSocket connection has been closed.
   *
   * @param webSocket The WebSocket instance.
   * @param code      The status code.
   * @param reason    The reason why the WebSocket was closed.
   */
  @Override
  public void onClosed(WebSocket webSocket, int code, String reason) {
    super.onClosed(webSocket, code, reason);
    logEvent("CLOSE", "socket closed: " + code + ", " + reason);
    setSocketStatusOnClose(webSocket, code);
  }

  /**
   * Called when a WebSocket connection is in the process of closing.
   *
   * @param webSocket The WebSocket instance.
   * @param code      The status code.
   * @param reason    The reason why the WebSocket is closing.
   */
  @Override
  public void onClosing(WebSocket webSocket, int code, String reason) {
    // Both onClosing and onClosed report the close, and setSocketStatus drops the repeated status.
    setSocketStatusOnClose(webSocket, code);
    logEvent("CLOSE", "socket closing: " + code + ", " + reason);
  }

  /**
   * This method is called when the connection status of the device changes.
   *
   * @param status The new connection status of the device.
   */
  @Override
  public void onConnectionStatusChanged(ConnectionStatus status) {
    switch (status) {
      // Network return restarts the reconnect check and resets its retry count.
      case AVAILABLE -> createConnectionObservable();
      case LOST -> {
        // The check is stopped while offline so no reconnects are attempted; statuses other than
        // AVAILABLE and LOST are ignored.
        if (connectionObservable != null) connectionObservable.dispose();
        setSocketStatus(WebSocketStatus.NO_INTERNET);
      }
    }
  }

  /**
   * Called when a WebSocket connection failure occurs.
   *
   * @param webSocket The WebSocket instance.
   * @param t         The throwable that caused the failure.
   * @param response  The response that caused the failure.
   */
  @Override
  public void onFailure(WebSocket webSocket, Throwable t, Response response) {
    if (Objects.equals(this.webSocket, webSocket)) {
      logEvent("EXCP", String.valueOf(t));
      setSocketStatus(WebSocketStatus.FAILURE);
    }
  }

  /**
   * Called when a message is received from the WebSocket server.
   *
   * @param webSocket The WebSocket instance.
   * @param text      The message text.
   */
  @Override
  public void onMessage(WebSocket webSocket, String text) {
    try {
      if (Objects.equals(this.webSocket, webSocket)) {
        logEvent("RECV", text);
        JSONObject jsonMessage = new JSONObject(text);
        // A missing "event" or "data" key yields an empty string rather than an error.
        WsEvent event = WsEvent.Companion.fromString(jsonMessage.optString("event"));
        String data = jsonMessage.optString("data");
        // PublishSubject keeps nothing, so messages arriving with no subscriber are dropped.
        if (messageStream.subscribers.get().length != 0) messageStream.onNext(new PointDistancePair<>(event, data));
      }
    } catch (JSONException e) {
      // Malformed JSON is rethrown unchecked on the socket's callback thread.
      throw sneakyThrow(e);
    }
  }

  /**
   * Called when a WebSocket connection is opened.
   *
   * @param webSocket The WebSocket instance.
   * @param response  The response that caused the WebSocket to be opened.
   */
  @Override
  public void onOpen(WebSocket webSocket, Response response) {
    if (Objects.equals(this.webSocket, webSocket)) {
      setSocketStatus(WebSocketStatus.CONNECTED);
    }
  }

  /**
   * Sends a message to the WebSocket server.
   *
   * @param message The message to send.
   * @return true if the socket is connected and accepted the message, false otherwise.
   */
  public final boolean send(String message) {
    // Evaluation short-circuits, so nothing is sent unless the status is CONNECTED and a socket
    // exists. OkHttp's send also returns false once the socket is closing or its outgoing queue is
    // full.
    boolean sendStatus = lastSocketStatus == WebSocketStatus.CONNECTED && webSocket != null && webSocket.send(message);
    if (sendStatus) logEvent("SENT", message);
    return sendStatus;
  }

  /**
   * Sets the connection monitor for this WebSocketService.
   * @param connectionMonitor the connection monitor to be set
   */
  public final void setConnectionMonitor(ConnectionMonitor connectionMonitor) {
    this.connectionMonitor = connectionMonitor;
    // This registers this service for AVAILABLE and LOST notifications.
    if (connectionMonitor != null) connectionMonitor.bindListener(this);
  }

  /**
   * Creates a connection observable that checks the connection status after a delay and
   * reconnects if necessary.
   */
  private void createConnectionObservable() {
    if (connectionObservable != null)
      connectionObservable.dispose();
    // Each new check starts its retry count from zero.
    reconnectCount = 0;
    // The timer emits once, 5 seconds after subscription, and the status read is lastSocketStatus
    // at that moment.
    connectionObservable = Observable.timer(reconnectInterval, TimeUnit.SECONDS)
        .flatMap(ignored -> new ObservableCreate<WebSocketStatus>(emitter -> {
              emitter.onNext(lastSocketStatus);
              emitter.onComplete();
            })
        )
        .subscribeOn(Schedulers.IO)
        .observeOn(Schedulers.IO)
        .doOnEach(webSocketStatus -> {
              // This reconnects only if the socket is neither up nor coming up and the user has
              // not closed it.
              if (webSocketStatus != WebSocketStatus.CONNECTED && webSocketStatus != WebSocketStatus.CONNECTING
                  && !userRequestedClose) {
                reconnectCount++;
                // MAX_RETRIES_ATTEMPTED is set when the count equals reconnectRetries, and the
                // reconnect attempt is still made.
                if (reconnectCount == reconnectRetries) setSocketStatus(WebSocketStatus.MAX_RETRIES_ATTEMPTED);
                connect(apiToken);
              } else {
                reconnectCount = 0;
              }
              if (!userRequestedClose) {
                int retries = reconnectCount;
                createConnectionObservable();
                reconnectCount = retries;
              }
            },
            RxConsumers.EMPTY_CONSUMER,
            RxConsumers.EMPTY_ACTION,
            RxConsumers.EMPTY_ACTION)
        .doOnEach(RxConsumers.EMPTY_CONSUMER,
            ignored -> {
            },
            RxConsumers.EMPTY_ACTION,
            RxConsumers.EMPTY_ACTION)
        .subscribe();
  }

  /**
   * Creates a new WebSocket connection.
   *
   * @param apiToken The API token used to authenticate the connection.
   */
  private void createWebSocket(String apiToken) {
    // The Authorization header is formatted by asHeader; the language comes from the device's
    // default locale.
    Request request = new Request.Builder()
        .addHeader("Authorization", StringUtilsKt.asHeader(apiToken))
        .addHeader("Accept-Language", Locale.getDefault().getLanguage())
        .url(host)
        .build();
    RealWebSocket realWebSocket = new RealWebSocket(TaskRunner.INSTANCE, request, this, new Random(),
        okHttpClient.pingIntervalMillis, null, okHttpClient.minWebSocketMessageToCompress);
    // The upgrade request sets its own Sec-WebSocket-Extensions header, so a caller-supplied one
    // fails the socket instead of connecting.
    if (realWebSocket.originalRequest.header("Sec-WebSocket-Extensions") != null) {
      realWebSocket.failWebSocket(
          new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null);
    } else {
      OkHttpClient.Builder clientBuilder = okHttpClient.newBuilder();
      EventListener eventListener = EventListener.NONE;
      byte[] emptyByteArray = Util.EMPTY_BYTE_ARRAY;
      clientBuilder.eventListenerFactory = new EventListenerFactory(eventListener);

      // Validate the protocols of the client that performs the upgrade request
      List<Protocol> protocols = RealWebSocket.ONLY_HTTP1;
      List<Protocol> protocolsCopy = CollectionsKt.toMutableList(protocols);
      if (!(protocolsCopy.contains(Protocol.H2_PRIOR_KNOWLEDGE) || protocolsCopy.contains(Protocol.HTTP_1_1))) {
        throw new IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: " + protocolsCopy);
      }
      if (protocolsCopy.contains(Protocol.H2_PRIOR_KNOWLEDGE) && protocolsCopy.size() > 1) {
        throw new IllegalArgumentException(
            "protocols containing h2_prior_knowledge cannot use other protocols: " + protocolsCopy);
      }
      if (protocolsCopy.contains(Protocol.HTTP_1_0)) {
        throw new IllegalArgumentException("protocols must not contain http/1.0: " + protocolsCopy);
      }
      if (protocolsCopy.contains(null)) {
        throw new IllegalArgumentException("protocols must not contain null");
      }
      protocolsCopy.remove(Protocol.SPDY_3);
      // A changed protocol list invalidates cached routes, so the route database is dropped.
      if (!Objects.equals(protocolsCopy, clientBuilder.protocols)) {
        clientBuilder.routeDatabase = null;
      }
      clientBuilder.protocols = Collections.unmodifiableList(protocolsCopy);
      OkHttpClient webSocketClient = new OkHttpClient(clientBuilder);

      Request upgradeRequest = new Request.Builder(realWebSocket.originalRequest)
          .header("Upgrade", "websocket")
          .header("Connection", "Upgrade")
          .header("Sec-WebSocket-Key", realWebSocket.key)
          .header("Sec-WebSocket-Version", "13")
          .header("Sec-WebSocket-Extensions", "permessage-deflate")
          .build();
      // The third argument marks this call as a WebSocket upgrade.
      RealCall call = new RealCall(webSocketClient, upgradeRequest, true);
      realWebSocket.call = call;
      call.enqueue(new ConnectCallback(realWebSocket, upgradeRequest));
    }
    // This is assigned on both branches; callbacks compare against this field to decide whether
    // they apply.
    webSocket = realWebSocket;
  }

  /**
   * Logs a WebSocket event.
   *
   * @param type    The event type.
   * @param message The event message.
   */
  private void logEvent(String type, String message) {
    // Messages containing the location-report event name are never logged, whether sent, received
    // or status.
    if (!StringsKt.contains$default(message, WsEvent.TRACKING_USER_LOCATION_REPORT.getEvent(), false, 2))
      if (this.loggerInterface != null)
        this.loggerInterface.invoke(type, message);
  }

  /**
   * Sets the WebSocket status.
   *
   * @param webSocketStatus The new WebSocket status.
   */
  private synchronized void setSocketStatus(WebSocketStatus webSocketStatus) {
    // Repeated statuses are neither logged nor emitted.
    if (lastSocketStatus != webSocketStatus) {
      logEvent("STAT", webSocketStatus.name());
      lastSocketStatus = webSocketStatus;
      // The status is stored even when no one is subscribed, but only subscribers present now
      // receive it.
      if (connectionStream.subscribers.get().length != 0) connectionStream.onNext(lastSocketStatus);
    }
  }

  /**
   * Set the socket status on close.
   *
   * @param closingSocket the webSocket being closed.
   * @param statusCode    the status code of the close event.
   */
  private void setSocketStatusOnClose(WebSocket closingSocket, int statusCode) {
    // Close events for sockets other than the current one are ignored.
    if (Objects.equals(webSocket, closingSocket)) {
      if (statusCode == normalClosureStatus) {
        setSocketStatus(WebSocketStatus.DISCONNECTED);
      } else {
        setSocketStatus(WebSocketStatus.FAILURE);
      }
    }
  }

  // Rethrows a checked exception without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
