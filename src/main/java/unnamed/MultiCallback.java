/*
 * One class stands in for many single-method callbacks. Each instance carries two captured
 * objects, first and second, whose types depend on which interface method is invoked, and kind
 * picks the branch where one method serves several call sites. Most methods cast the captured
 * pair, then either forward to a static helper or update the state of the first object. A cast
 * fails with ClassCastException if an instance built for one use is called through another.
 * Branches record download results, show one in-app message at a time, delete or count dropped
 * events, save install referrer data, bridge a Task to a Maybe, and record Remote Config fetch and
 * real-time connection outcomes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;
import android.view.View;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.messaging.EnhancedIntentService;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.location.BaseLiveTrackingClient;
import com.mapbox.common.location.GoogleLiveTrackingClient;
import com.mapbox.common.location.LocationClientStartStopCallback;
import com.mapbox.common.location.LocationServiceImpl;
import com.stripe.android.googlepaylauncher.DefaultGooglePayRepository;
import com.stripe.android.view.PaymentMethodsAdapter;
import com.whinc.widget.ratingbar.RatingBar;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import tech.quabelia.core.app.modules.common.feedback.InAppReviewPopup;
import tech.quabelia.core.app.modules.common.rating.clientRating.ClientRatingActivity;
import tech.quabelia.core.managers.location.LocationManager;

/**
 * Shared callback implementation; {@code kind} selects which behaviour a multi-use callback runs.
 */
public final class MultiCallback implements SuccessCallback, FileReadyListener, RatingChangeListener, UpdateListener, FirebaseInAppMessagingDisplay, MaybeOnSubscribe, Continuation, Expected.Transformer, StoreOperation, ItemLongClickListener, OnCompleteListener, OnFailureListener {
    /**
     * Selects the branch in execute, onComplete, onFailure and then; the other methods ignore it.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onFileReady(File file) {
        // Stores the file and its source on the slot before running onReady, so the runnable sees
        // both already set. When onReady is null, the values are just stored.
        DownloadSlot slot = (DownloadSlot) this.first;
        DownloadSource source = (DownloadSource) this.second;
        NullChecks.requireParam(slot, "$slave");
        NullChecks.requireParam(file, "file");
        slot.source = source;
        slot.file = file;
        Runnable onReady = slot.onReady;
        if (onReady != null) {
            onReady.run();
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, int rating, int numStars) {
        ClientRatingActivity.onRatingChanged((ClientRatingActivity) this.first, (RatingBar) this.second, ratingBar, rating, numStars);
    }

    @Override
    public boolean onItemLongClick(View view) {
        return PaymentMethodsAdapter.c((PaymentMethodsAdapter) this.first, (PaymentMethodsAdapter.ViewHolder.PaymentMethodViewHolder) this.second, view);
    }

    @Override
    public void onUpdate(Update update) {
        // Fans one update out to two listeners, first before second. An exception from the first
        // listener stops the second from being called.
        UpdateListener firstListener = (UpdateListener) this.first;
        UpdateListener secondListener = (UpdateListener) this.second;
        firstListener.onUpdate(update);
        secondListener.onUpdate(update);
    }

    @Override
    public void displayMessage(InAppMessageModel message, MessageDisplayCallbacks callbacks) {
        MessageDisplayer displayer = (MessageDisplayer) this.first;
        Activity activity = (Activity) this.second;
        // Only one message is shown at a time. While activeMessage is set, new triggers are logged
        // and dropped, not queued.
        if (displayer.activeMessage == null) {
            displayer.activeMessage = message;
            displayer.activeCallbacks = callbacks;
            displayer.showActiveMessage(activity);
        } else {
            DisplayLog.info("Active FIAM exists. Skipping trigger");
        }
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 5: {
                Uploader uploader = (Uploader) this.first;
                Iterable iterable = (Iterable) this.second;
                EventStore store = (EventStore) uploader.store;
                // An empty id list is skipped, since it would yield an empty IN clause. Otherwise
                // all listed event rows are deleted in one statement.
                if (iterable.iterator().hasNext()) {
                    store.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + EventStore.toInClause(iterable)).execute();
                }
                return null;
            }
            default: {
                Uploader uploader = (Uploader) this.first;
                Map map = (Map) this.second;
                // Each entry maps a key to an Integer count, and each becomes one drop record with
                // reason INVALID_PAYLOD in the metrics store. For example, an entry with value 3
                // records a count of 3 for that key.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    EventStore metricsStore = (EventStore) uploader.metricsStore;
                    metricsStore.recordDrop(new DroppedEventRecord(key, count, reason));
                }
                return null;
            }
        }
    }

    @Override
    public Object invoke(Object o) {
        return LocationServiceImpl.a((LocationServiceImpl) this.first, (String) this.second, (BaseLiveTrackingClient.LifecycleMode) o);
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 0: {
                EnhancedIntentService service = (EnhancedIntentService) this.first;
                Intent intent = (Intent) this.second;
                int serviceFlag = EnhancedIntentService.b;
                service.a(intent);
                return;
            }
            case 1:
                DefaultGooglePayRepository.a((DefaultGooglePayRepository) this.first, (GooglePayReadyListener) this.second, task);
                return;
            default:
                InAppReviewPopup.onReviewRequestComplete((ReviewClient) this.first, (InAppReviewPopup) this.second, task);
                return;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        switch (this.kind) {
            case 0:
                GoogleLiveTrackingClient.f((GoogleLiveTrackingClient) this.first, (LocationClientStartStopCallback) this.second, exception);
                return;
            default:
                LocationManager.onLocationRequestFailure((Function11) this.first, (LocationManager) this.second, exception);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ReferrerRequest request = (ReferrerRequest) this.first;
        InstallReferrerClient installReferrerClient = (InstallReferrerClient) this.second;
        ReferrerDetails referrerDetails = (ReferrerDetails) obj;
        // The request's context supplies the metadata, analytics and config objects used on both
        // paths below.
        Object state = request.context;
        NullPointerException failure;
        try {
            // A NullPointerException anywhere in reading or storing the referrer is caught. That
            // path logs the message, calls a() on the client and marks the referrer as not
            // received. On success, referrerReceived is set only after the timestamps and referrer
            // are stored.
            String referrer = referrerDetails.a.getString("install_referrer");
            BaseBundle bundle = referrerDetails.a;
            ReferrerContext context = (ReferrerContext) state;
            ((ReferrerMetadata) context.metadata).referrerClickTime = bundle.getLong("referrer_click_timestamp_seconds");
            ((ReferrerMetadata) context.metadata).installBeginTime = bundle.getLong("install_begin_timestamp_seconds");
            ((ReferrerAnalytics) context.analytics).pushInstallReferrer(referrer);
            ((ReferrerMetadata) context.metadata).referrerReceived = true;
            SdkLogger logger = ((CleverTapInstanceConfig) context.config).b();
            String accountId = ((CleverTapInstanceConfig) context.config).b;
            String message = "Install Referrer data set [Referrer URL-" + referrer + "]";
            logger.getClass();
            SdkLogger.verbose(accountId, message);
            return;
        } catch (NullPointerException e) {
            failure = e;
        }
        ReferrerContext context = (ReferrerContext) state;
        SdkLogger logger = ((CleverTapInstanceConfig) context.config).b();
        String accountId = ((CleverTapInstanceConfig) context.config).b;
        String message = "Install referrer client null pointer exception caused by Google Play Install Referrer library - "
                + failure.getMessage();
        logger.getClass();
        SdkLogger.verbose(accountId, message);
        installReferrerClient.a();
        ((ReferrerMetadata) context.metadata).referrerReceived = false;
    }

    @Override
    public void subscribe(MaybeEmitter maybeEmitter) {
        Task task = (Task) this.first;
        Executor executor = (Executor) this.second;
        // The success and failure listeners both run on the given executor and forward to the
        // emitter, so the Maybe ends with the task's outcome.
        task.addOnSuccessListener(executor, new CallbackAdapter(maybeEmitter, 0));
        task.addOnFailureListener(executor, new FailureAdapter(maybeEmitter, 0));
    }

    @Override
    public Object then(Task task) {
        try {
            switch (this.kind) {
                case 10: {
                    RequestDeduper deduper = (RequestDeduper) this.first;
                    String key = (String) this.second;
                    // The key is removed under the deduper's lock so that a new request with the
                    // same key can start. The task itself passes through unchanged.
                    synchronized (deduper) {
                        deduper.inFlight.remove(key);
                    }
                    return task;
                }
                case 11: {
                    ConfigFetcher fetcher = (ConfigFetcher) this.first;
                    Date fetchTime = (Date) this.second;
                    int[] backoffDurations = ConfigFetcher.BACKOFF_DURATIONS;
                    // Success writes status -1 together with the fetch time. A throttled failure
                    // writes 2 and any other exception writes 1. A failed task without an
                    // exception leaves the stored values as they were. All writes happen under
                    // metadata.lock.
                    if (task.isSuccessful()) {
                        FetchMetadata metadata = fetcher.metadata;
                        synchronized (metadata.lock) {
                            metadata.preferences.edit().putInt("last_fetch_status", -1)
                                    .putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                        }
                    } else {
                        Exception exception = task.getException();
                        if (exception != null) {
                            if (exception instanceof FetchThrottledException) {
                                FetchMetadata metadata = fetcher.metadata;
                                synchronized (metadata.lock) {
                                    metadata.preferences.edit().putInt("last_fetch_status", 2).apply();
                                }
                            } else {
                                FetchMetadata metadata = fetcher.metadata;
                                synchronized (metadata.lock) {
                                    metadata.preferences.edit().putInt("last_fetch_status", 1).apply();
                                }
                            }
                        }
                    }
                    return task;
                }
                case 12: {
                    ConfigFetcher fetcher = (ConfigFetcher) this.first;
                    Map headers = (Map) this.second;
                    int[] backoffDurations = ConfigFetcher.BACKOFF_DURATIONS;
                    // Chains a further fetch with a minimum cache age of 0, passing the headers
                    // along, and returns that fetch's task.
                    return fetcher.fetchIfCacheExpired(0L, task, headers);
                }
                default: {
                    RealtimeHttpClient client = (RealtimeHttpClient) this.first;
                    Task connectionTask = (Task) this.second;
                    Clock clock = client.clock;
                    Integer responseCode = null;
                    // Clears the previous connection first, so the finally block does not act on a
                    // connection from an earlier attempt.
                    client.connection = null;
                    try {
                        // A failed connection task becomes an IOException so that it takes the
                        // same catch path as a failed response read.
                        if (!connectionTask.isSuccessful()) {
                            throw new IOException(connectionTask.getException());
                        }
                        client.setConnectionRunning(true);
                        responseCode = (client.connection = (HttpURLConnection) connectionTask.getResult()).getResponseCode();
                        // On HTTP 200, the retry budget resets to 8, the backoff is cleared, and a
                        // listener is created and started on the open connection.
                        if (responseCode.intValue() == 200) {
                            synchronized (client) {
                                client.retriesRemaining = 8;
                            }
                            client.backoffMetadata.setBackoffMetadata(0, FetchMetadata.NO_BACKOFF_TIME);
                            (client.updateListener = client.createListener(client.connection)).start();
                        }
                    } catch (IOException e) {
                        // In the background, a failure resets the retry budget instead of being
                        // logged.
                        if (client.inBackground) {
                            synchronized (client) {
                                client.retriesRemaining = 8;
                            }
                        } else {
                            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                        }
                    } finally {
                        // Closing the connection and clearing the running flag happen on every
                        // outcome, before deciding between retrying and reporting.
                        client.closeRealtimeConnection();
                        client.setConnectionRunning(false);
                        // A failed connection is only retried in the foreground and for a retryable (or missing) status code.
                        boolean connectionFailed = !(client.inBackground || responseCode != null && !RealtimeHttpClient.isRetryableStatusCode(responseCode));
                        if (connectionFailed) {
                            client.recordFailedConnection(new Date(clock.currentTimeMillis()));
                        }
                        // An error is reported only for a non-200 code that was not recorded as a
                        // failed connection. For example, a foreground 403 that
                        // isRetryableStatusCode rejects is reported with the parsed error body.
                        // Every other case, 200 included, calls retryConnectionLater.
                        if (!connectionFailed && responseCode != null && responseCode.intValue() != 200) {
                            String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                            String errorMessage = responseCode.intValue() == 403 ? RealtimeHttpClient.parseErrorMessage(client.connection.getErrorStream()) : format;
                            int statusCode = responseCode;
                            ErrorCode errorCode = ErrorCode.UNKNOWN;
                            client.propagateError(new ServerException(statusCode, errorMessage, 0));
                        } else {
                            client.retryConnectionLater();
                        }
                    }
                    return Tasks.forResult(null);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, checked ones included, because then() declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
