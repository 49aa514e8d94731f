/*
 * One class stands in for many single-method callbacks. Each instance holds a target object and a
 * kind number, and each callback method casts the target to the type it expects and forwards to
 * it. Methods with several cases switch on kind, so the kind given at construction must match both
 * the interface the instance is registered as and the target's type, or a ClassCastException
 * follows. Methods without a switch ignore kind.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.movement.GoogleActivityRecognition;
import com.mapbox.maps.QueryFeaturesCallback;
import com.mapbox.maps.SnapshotCompleteCallback;
import com.mapbox.maps.Snapshotter;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPluginImpl;
import com.mapbox.maps.plugin.locationcomponent.PuckLocatedAtPointListener;
import com.stripe.android.stripe3ds2.views.ChallengeZoneWebView;
import com.stripe.android.stripe3ds2.views.ThreeDS2WebViewClient;
import com.stripe.android.view.CardValidCallback;
import com.whinc.widget.ratingbar.RatingBar;

import io.reactivex.MaybeEmitter;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Set;

import tech.quabelia.core.app.modules.client.trip.fragments.activeTrip.ActiveTripFragment;
import tech.quabelia.core.app.modules.client.wallet.addCard.AddCardActivity;
import tech.quabelia.core.app.modules.common.rating.clientRating.ClientRatingDialog;
import tech.quabelia.core.app.modules.common.rating.driverRating.DriverRatingActivity;
import tech.quabelia.core.app.modules.common.rating.driverRating.DriverRatingDialog;
import tech.quabelia.core.databinding.FragmentActiveTripBinding;

public final class CallbackAdapter implements OnSuccessListener, Continuation, SuccessContinuation, EventTransformer, SnapshotCompleteCallback, QueryFeaturesCallback, ThreeDS2WebViewClient.OnHtmlSubmitListener, HttpEventListenerFactory, RatingChangeListener, CardValidCallback, ScrollChangeListener, ValueTransformer {
    /**
     * Case selector read by onRatingChanged, onSuccess and run; the values matched there are 0, 1,
     * 2, 5, 12 and 13, and any other value takes each switch's default branch.
     */
    public final int kind;
    public final Object value;

    public CallbackAdapter(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public final void handleBytes(byte[] bytes) {
        // Wraps the bytes in a TransportEvent at default priority and schedules it on the
        // transport; the target must be an EventTransportImpl, or the second cast fails.
        EventTransport transport = (EventTransport) this.value;
        EventTransportImpl transportImpl = (EventTransportImpl) transport;
        EventPriority priority = EventPriority.DEFAULT;
        transportImpl.schedule(new TransportEvent(bytes, priority, null), new SwitchCallback(25));
    }

    @Override
    public final Object apply(Object obj) {
        EventGDTLogger logger = (EventGDTLogger) this.value;
        SessionEvent event = (SessionEvent) obj;
        logger.getClass();
        // Encodes the session event to a string, logs it at debug level under the EventGDTLogger
        // tag, and returns its UTF-8 bytes, so this transformer yields a byte array rather than
        // the event.
        String encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event);
        Intrinsics.checkNotNullExpressionValue(encoded, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        Log.d("EventGDTLogger", "Session Event: ".concat(encoded));
        Charset charset = Charsets.UTF_8;
        byte[] bytes = encoded.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, int rating, int previousRating) {
        int kind = this.kind;
        Object obj = this.value;
        // Kind 12 routes to the client rating dialog, kind 13 to the driver rating activity, and
        // every other kind to the driver rating dialog.
        switch (kind) {
            case 12:
                ClientRatingDialog.onRatingChanged((ClientRatingDialog) obj, ratingBar, rating, previousRating);
                return;
            case 13:
                DriverRatingActivity.onRatingChanged((DriverRatingActivity) obj, ratingBar, rating, previousRating);
                return;
            default:
                DriverRatingDialog.onRatingChanged((DriverRatingDialog) obj, ratingBar, rating, previousRating);
                return;
        }
    }

    @Override
    public final HttpEventListener create(HttpCall call) {
        // Returns the same stored listener for every call; the call argument only goes through a
        // not-null check.
        HttpEventListener listener = (HttpEventListener) this.value;
        byte[] emptyBytes = HttpUtil.EMPTY_BYTE_ARRAY;
        Intrinsics.checkNotNullParameter(call, "it");
        return listener;
    }

    @Override
    public final void onScrollChanged(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The stored value is the fragment's view binding, which is passed on together with all
        // four scroll positions.
        ActiveTripFragment.onScrollChanged((FragmentActiveTripBinding) this.value, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    @Override
    public final void onHtmlSubmit(String str) {
        ChallengeZoneWebView.a((ChallengeZoneWebView) this.value, str);
    }

    @Override
    public final void onInputChanged(boolean isValid, Set set) {
        AddCardActivity.onCardValidationChanged((AddCardActivity) this.value, isValid, set);
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 completes a Maybe with the task's result: onSuccess delivers the value
                // and onComplete follows it.
                MaybeEmitter maybeEmitter = (MaybeEmitter) this.value;
                maybeEmitter.onSuccess(obj);
                maybeEmitter.onComplete();
                return;
            case 1:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.value;
                TopicSync topicSync = (TopicSync) obj;
                TokenStore store = FirebaseMessaging.k;
                // Topic sync starts only when the messaging instance reports itself enabled and
                // the store has a pending operation; in every other case the result is ignored.
                if (firebaseMessaging.e.isEnabled() && topicSync.store.peekOperation() != null) {
                    boolean syncScheduled;
                    // The flag is read under the TopicSync lock, and scheduleSync is skipped when
                    // a sync is already marked as scheduled.
                    synchronized (topicSync) {
                        syncScheduled = topicSync.syncScheduled;
                    }
                    if (!syncScheduled) {
                        topicSync.scheduleSync(0);
                    }
                    return;
                }
                return;
            case 2:
                RemoteConfigManager.a((RemoteConfigManager) this.value, (Boolean) obj);
                return;
            default:
                GoogleActivityRecognition.Companion.b(obj, (String) this.value);
                return;
        }
    }

    @Override
    public final void run(Expected expected) {
        int kind = this.kind;
        Object obj = this.value;
        // Kind 5 hands the result to the snapshotter; any other kind treats the target as a
        // puck-location listener.
        switch (kind) {
            case 5:
                Snapshotter.a((Snapshotter) obj, expected);
                return;
            default:
                LocationComponentPluginImpl.b((PuckLocatedAtPointListener) obj, expected);
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        try {
            ((RegistrationRpc) this.value).getClass();
            // getResult with IOException.class rethrows an IOException from the task unchanged,
            // while the Tasks library wraps other failures in a RuntimeExecutionException.
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // The result is the registration_id if there is one, else the unregistered value; the
            // error key is examined only when both are absent. For example, an error of RST
            // becomes INSTANCE_ID_RESET, any other error text becomes the exception message, and a
            // bundle with no error at all is logged with a stack trace and reported as
            // SERVICE_NOT_AVAILABLE.
            String string = bundle.getString("registration_id");
            if (string == null) {
                string = bundle.getString("unregistered");
                if (string == null) {
                    String error = bundle.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (error != null) {
                        throw new IOException(error);
                    } else {
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
            }
            return string;
        } catch (Throwable thrown) {
            // rethrow never returns. Writing the call as a throw lets the compiler accept that
            // this branch ends, and checked exceptions such as IOException leave the method
            // without being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Task then(Object obj) {
        // The input is ignored; the returned task is already complete with the stored result.
        TaskResult result = (TaskResult) this.value;
        TaskInput input = (TaskInput) obj;
        int[] codes = TaskConstants.CODES;
        return Tasks.forResult(result);
    }

    // Rethrows any throwable unchanged, including checked ones
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so the
        // original throwable, checked or not, is thrown unchanged.
        throw (T) thrown;
    }
}
