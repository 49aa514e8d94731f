/*
 * A single Runnable type that holds a kind code and two untyped operands. When run, it casts the
 * operands as that kind needs and does one small deferred action: finishing a scheduled job,
 * completing a provider, future or task, applying thread settings, registering an experiment, or
 * forwarding to listener and UI helpers. The caller picks the kind when building the instance, and
 * the operands must have the types that case casts to; a mismatch surfaces as ClassCastException
 * only when run executes. Kinds 3, 7 and 8 have no case, so they reach the default branch, as does
 * any value above 24.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.BatteryMonitorObserver;
import com.mapbox.common.LifecycleMonitorAndroid;
import com.mapbox.common.LifecycleState;
import com.mapbox.common.LifecycleUtils;
import com.mapbox.common.MovementInfo;
import com.mapbox.common.MovementModeObserver;
import com.mapbox.common.battery.AndroidBatteryMonitor;
import com.mapbox.common.location.BaseLiveTrackingClient;
import com.mapbox.common.location.LiveTrackingState;
import com.mapbox.common.movement.AndroidMovementMonitor;
import com.mapbox.maps.renderer.RendererError;
import com.mapbox.maps.renderer.RendererSetupErrorListener;
import com.mapbox.maps.renderer.egl.EGLCore;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.Callable;

import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.modules.client.trip.fragments.searchDriver.SearchDriverFragment;
import tech.quabelia.core.app.modules.driver.tripPayment.TripPaymentAlert;
import tech.quabelia.core.databinding.AlertTripPaymentBinding;
import tech.quabelia.core.databinding.FragmentSearchDriverBinding;
import tech.quabelia.core.network.connectionMonitor.ConnectionStatus;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run; any value without a case, negative ones included, reaches the
     * default branch.
     */
    public final int kind;
    /**
     * First operand, cast according to kind; in most cases it is the object the action is applied
     * to.
     */
    public final Object target;
    /**
     * Second operand, cast according to kind; it supplies the value, listener or state for the
     * action.
     */
    public final Object argument;

    public DispatchRunnable(int i, Object target, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int i = JobInfoSchedulerService.b;
                // false tells JobScheduler that the job needs no reschedule.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 1:
                DeferredProvider deferredProvider = (DeferredProvider) this.target;
                ValueProvider valueProvider = (ValueProvider) this.argument;
                // A provider can be completed only while it still holds the EMPTY_PROVIDER
                // placeholder; a second completion reaches the throw at the end of this case.
                if (deferredProvider.delegate == DeferredProvider.EMPTY_PROVIDER) {
                    ProviderHandler handler = null;
                    // The pending handler is taken and cleared under the provider's lock together
                    // with the delegate swap, so it is taken out just once; the handler call
                    // itself runs after the lock is released.
                    synchronized (deferredProvider) {
                        ProviderHandler currentHandler = deferredProvider.handler;
                        deferredProvider.handler = null;
                        deferredProvider.delegate = valueProvider;
                        handler = currentHandler;
                    }
                    handler.handle(valueProvider);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 2:
                LazyProviderSet lazySet = (LazyProviderSet) this.target;
                ValueProvider lazyProvider = (ValueProvider) this.argument;
                synchronized (lazySet) {
                    // A null values list means the set is not yet resolved, so the provider is
                    // queued unresolved; otherwise get() is called at once and its value is added.
                    if (lazySet.values == null) {
                        lazySet.pendingProviders.add(lazyProvider);
                    } else {
                        lazySet.values.add(lazyProvider.get());
                    }
                }
                return;
            case 4:
                ThreadSettings threadSettings = (ThreadSettings) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Priority and StrictMode policy are applied to the current thread before the
                // wrapped runnable, so the runnable runs under them; a null policy keeps the
                // thread's existing one.
                android.os.Process.setThreadPriority(threadSettings.priority);
                StrictMode.ThreadPolicy threadPolicy = threadSettings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 5:
                Callable callable = (Callable) this.target;
                FutureCompleter completer = (FutureCompleter) this.argument;
                try {
                    // The callable's result completes the completer's future, and any Exception it
                    // throws completes the future exceptionally instead, so the future is settled
                    // on either outcome except an Error.
                    Object result = callable.call();
                    SettableFutureBase future = (CompleterBackedFuture) completer.future;
                    int state = CompleterBackedFuture.STATE;
                    future.set(result);
                } catch (Exception e1) {
                    SettableFutureBase future = (CompleterBackedFuture) completer.future;
                    int state = CompleterBackedFuture.STATE;
                    future.setException(e1);
                }
                return;
            case 6:
                ExperimentHelper experimentHelper = (ExperimentHelper) this.target;
                ExperimentPayload experimentPayload = (ExperimentPayload) this.argument;
                experimentHelper.getClass();
                try {
                    HeadlessLog.info("Updating active experiment: " + experimentPayload.toString());
                    AbTestingClient abTestingClient = experimentHelper.abTesting;
                    // Copies the payload into an ExperimentInfo, turning the start time from epoch
                    // milliseconds into a Date.
                    ExperimentInfo experimentInfo = new ExperimentInfo(experimentPayload.getExperimentId(), experimentPayload.getVariantId(), experimentPayload.getTriggerEvent(), new Date(experimentPayload.getExperimentStartTimeMillis()), experimentPayload.getTriggerTimeoutMillis(), experimentPayload.getTimeToLiveMillis());
                    abTestingClient.ensureAnalyticsAvailable();
                    // Validation runs on the full map, triggerEvent included, before that key is
                    // removed for the copy that is registered.
                    ExperimentInfo.validate(experimentInfo.toStringMap());
                    ArrayList list = new ArrayList<>();
                    HashMap map = experimentInfo.toStringMap();
                    map.remove("triggerEvent");
                    list.add(ExperimentInfo.fromMap(map));
                    abTestingClient.addExperiments(list);
                    return;
                } catch (AbTestingException e) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
                    return;
                }
            case 9:
                IntentProcessor intentProcessor = (IntentProcessor) this.target;
                Intent intent = (Intent) this.argument;
                intentProcessor.getClass();
                // process is static; the getClass call above still throws NullPointerException if
                // the processor is null.
                IntentProcessor.process(intent);
                return;
            case 10:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                MessagingStore messagingStore = FirebaseMessaging.k;
                firebaseMessaging.getClass();
                try {
                    // The value of a() becomes the task result, and any Exception fails the task
                    // instead, so waiters on the Task are released on either outcome except an
                    // Error.
                    taskCompletionSource.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e2) {
                    taskCompletionSource.setException(e2);
                    return;
                }
            case 11:
                ResultSupplier resultSupplier = (ResultSupplier) this.target;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) this.argument;
                resultSupplier.getClass();
                try {
                    // Same pattern as the previous case: fetch() either completes the task or its
                    // Exception fails it.
                    taskCompletionSource2.setResult(resultSupplier.fetch());
                    return;
                } catch (Exception e3) {
                    taskCompletionSource2.setException(e3);
                    return;
                }
            case 12:
                SharedPrefsHolder prefsHolder = (SharedPrefsHolder) this.target;
                Context context = (Context) this.argument;
                // The preferences are opened once, in private mode 0; if the field is already set
                // or the context is null, nothing changes.
                if (prefsHolder.preferences == null && context != null) {
                    prefsHolder.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
            case 13:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                TraceMetricBuilder traceMetricBuilder = (TraceMetricBuilder) this.argument;
                Timer timer = AppStartTrace.y;
                appStartTrace.getClass();
                // The builder is built here, on the thread running this runnable, and the metric
                // is passed on with the FOREGROUND_BACKGROUND process state.
                TraceMetric traceMetric = (TraceMetric) traceMetricBuilder.build();
                AppProcessState processState = AppProcessState.FOREGROUND_BACKGROUND;
                appStartTrace.d.c(traceMetric, processState);
                return;
            case 14:
                PerfTransport perfTransport = (PerfTransport) this.target;
                PendingEvent pendingEvent = (PendingEvent) this.argument;
                PerfLogger perfLogger = PerfTransport.logger;
                perfTransport.getClass();
                // Unpacks the queued event and its app state and passes both to dispatch.
                perfTransport.dispatch(pendingEvent.event, pendingEvent.appState);
                return;
            case 15:
                // Kinds 15 to 21 pass both operands unchanged to static helpers of Mapbox common
                // and renderer classes, so the operands must match those helpers' parameter types.
                LifecycleMonitorAndroid.d((Map.Entry) this.target, (LifecycleState) this.argument);
                return;
            case 16:
                LifecycleUtils.a((Function11) this.target, (LifecycleState) this.argument);
                return;
            case 17:
                AndroidBatteryMonitor.a((BatteryMonitorObserver) this.target, (Expected) this.argument);
                return;
            case 18:
                BaseLiveTrackingClient.c((Map.Entry) this.target, (LiveTrackingState) this.argument);
                return;
            case 19:
                AndroidMovementMonitor.a((MovementModeObserver) this.target, (MovementInfo) this.argument);
                return;
            case 20:
                EGLCore.a((LinkedList) this.target, (RendererSetupErrorListener) this.argument);
                return;
            case 21:
                EGLCore.b((HashSet) this.target, (RendererError) this.argument);
                return;
            case 22:
                // Kinds 22 to 24 call app UI helpers on the main-code objects passed in, such as
                // showing the keyboard for a view.
                ContextExtensionsKt.showKeyboardNow((Context) this.target, (View) this.argument);
                return;
            case 23:
                SearchDriverFragment.setPeekHeightFromMeasure((SearchDriverFragment) this.target, (FragmentSearchDriverBinding) this.argument);
                return;
            case 24:
                TripPaymentAlert.relayConnectionStatus((TripPaymentAlert) this.target, (ConnectionStatus) this.argument);
                return;
            default:
                // Every kind without its own case ends here, including 3, 7, 8 and values above
                // 24, so the operands must then be an InputField and an AlertTripPaymentBinding.
                TripPaymentAlert.showPriceKeyboard((InputField) this.target, (AlertTripPaymentBinding) this.argument);
                return;
        }
    }
}
