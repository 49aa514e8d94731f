/*
 * Drives in-app updates through the Play Core AppUpdateManager and relays each outcome to bound
 * UpdateListeners. checkForUpdates registers this object for install-state events, fetches the
 * update info and, through decideUpdateType, broadcasts either requestUpdate or noUpdates. The
 * update flow starts only when a caller passes that info and type to startUpdate, whose result
 * becomes a started, postponed or canceled event. While a flexible download runs, onStateUpdate
 * caches status and percentage and broadcasts progress; checkFlexibleUpdate replays the cached
 * state, and completeFlexibleUpdate asks Play to install the downloaded update. Listeners should
 * be bound before checkForUpdates, since events are not queued for late listeners.
 */
package tech.quabelia.core.managers.update;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import tech.quabelia.core.dagger.DependencyInjection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateManager implements InstallStateUpdatedListener {

    public Context applicationContext;

    /**
     * Copy-on-write list: each broadcast iterates a snapshot, so a listener may bind or unbind
     * while being notified without a ConcurrentModificationException, and that change takes effect
     * from the next broadcast.
     */
    private final CopyOnWriteArrayList<UpdateListener> listeners;
    private final AppUpdateManager appUpdateManager;
    /**
     * Staleness threshold in days for a low-priority flexible update; see decideUpdateType.
     */
    private final int daysForFlexibleUpdate;

    /**
     * Last download percentage and install status seen by onStateUpdate, read back by
     * checkFlexibleUpdate; until a downloading or downloaded status arrives, checkFlexibleUpdate
     * reports nothing.
     */
    private int downloadPercentage;
    private int installStatus;

    public UpdateManager() {
        // Injection must come first: AppUpdateManagerFactory.create reads getApplicationContext,
        // which throws while the field is unset.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(appUpdateManager, "create(applicationContext)");
        this.appUpdateManager = appUpdateManager;
        this.listeners = new CopyOnWriteArrayList<>();
        this.daysForFlexibleUpdate = 7;
    }

    public Context getApplicationContext() {
        Context context = applicationContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
        throw null;
    }

    public void setApplicationContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        applicationContext = context;
    }

    @Override
    public void onStateUpdate(InstallState installState) {
        Intrinsics.checkNotNullParameter(installState, "state");
        int status = installState.installStatus();
        // The status is cached for every event, including ones ignored below, so after such a
        // state checkFlexibleUpdate stays silent.
        installStatus = status;

        if (status == InstallStatus.DOWNLOADING) {
            // The float cast avoids integer division; for example 512 of 2048 bytes gives 0.25 *
            // 100 = 25, and any fraction is truncated toward zero.
            int percentage = (int) ((float) installState.bytesDownloaded() / installState.totalBytesToDownload() * 100);
            downloadPercentage = percentage;
            flexibleUpdateStatus(false, percentage);
        } else if (status == InstallStatus.DOWNLOADED) {
            // Completion reports 100 without touching downloadPercentage; checkFlexibleUpdate keys
            // on the cached status and also reports 100.
            flexibleUpdateStatus(true, 100);
        }
    }

    /**
     * Returns false when an equal listener is already bound, so a listener is notified at most
     * once per event.
     */
    public boolean bindListener(UpdateListener updateListener) {
        Intrinsics.checkNotNullParameter(updateListener, "listener");
        return listeners.addIfAbsent(updateListener);
    }

    /**
     * Returns false when the listener was not bound.
     */
    public boolean unbindListener(UpdateListener updateListener) {
        Intrinsics.checkNotNullParameter(updateListener, "listener");
        return listeners.remove(updateListener);
    }

    /**
     * Registers for install-state events before asking for update info. Only noUpdates removes the
     * registration.
     */
    public void checkForUpdates() {
        appUpdateManager.registerListener(this);

        // checkForUpdates$lambda$1 turns any failure into noUpdates.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Local callback that receives the fetched AppUpdateInfo; the Object overload casts and
        // returns Unit so it can serve as a Function1.
        final class UpdateInfoCallback extends Lambda implements Function1 {
            UpdateInfoCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object updateInfo) {
                invoke((AppUpdateInfo) updateInfo);
                return Unit.INSTANCE;
            }

            public final void invoke(AppUpdateInfo updateInfo) {
                // An update type is chosen only when updateAvailability is 2 or 3. Any other value
                // reports noUpdates and unregisters.
                if (CollectionsKt.listOf(new Integer[]{UpdateAvailability.UPDATE_AVAILABLE, UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS}).contains(updateInfo.updateAvailability())) {
                    UpdateManager.this.decideUpdateType(updateInfo);
                } else {
                    UpdateManager.this.noUpdates();
                }
            }
        }
        UpdateInfoCallback callback = new UpdateInfoCallback();
        // Without an executor, gms Task listeners run on the main thread, so listener callbacks
        // from this path arrive there.
        appUpdateInfoTask.addOnSuccessListener(result -> invokeUpdateInfoCallback(result, callback))
                .addOnFailureListener(e -> handleUpdateInfoFailure(this, e));
    }

    // Entry points used by the success and failure listeners.
    public static void invokeUpdateInfoCallback(Object result, Function1 callback) {
        checkForUpdates$lambda$0(callback, result);
    }

    public static void handleUpdateInfoFailure(UpdateManager manager, Exception e) {
        checkForUpdates$lambda$1(manager, e);
    }

    public static void invokeStartUpdateCallback(Object result, Function1 callback) {
        startUpdate$lambda$2(callback, result);
    }

    /**
     * These private helpers behind the static entry points null-check their arguments before
     * invoking the callback or the manager.
     */
    private static final void checkForUpdates$lambda$0(Function1 callback, Object result) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(result);
    }

    /**
     * The exception is dropped, so listeners cannot tell a failed lookup from having no update.
     */
    private static final void checkForUpdates$lambda$1(UpdateManager manager, Exception exception) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(exception, "it");
        manager.noUpdates();
    }

    /**
     * Branch order matters. Type 1 wins when it is allowed and the priority is 4 or more. Type 0
     * follows for a priority of 2 or 3. Otherwise type 0 is requested only once the staleness days
     * reach daysForFlexibleUpdate. Example: priority 1, staleness 10 requests type 0, while a null
     * staleness becomes -1 and gives noUpdates.
     */
    private final void decideUpdateType(AppUpdateInfo updateInfo) {
        if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)) && updateInfo.updatePriority() >= 4) {
            requestUpdate(updateInfo, AppUpdateType.IMMEDIATE);
        } else if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)) && updateInfo.updatePriority() < 4 && updateInfo.updatePriority() >= 2) {
            requestUpdate(updateInfo, AppUpdateType.FLEXIBLE);
        } else if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
            // Also reached for priority 4 or more when immediate is not allowed: priority 5 with
            // staleness 3 gives noUpdates, while staleness 8 gives a flexible request.
            Integer stalenessDays = updateInfo.clientVersionStalenessDays();
            if (stalenessDays == null) {
                stalenessDays = Integer.valueOf(-1);
            }
            if (stalenessDays.intValue() >= daysForFlexibleUpdate) {
                requestUpdate(updateInfo, AppUpdateType.FLEXIBLE);
            } else {
                noUpdates();
            }
        } else {
            noUpdates();
        }
    }

    private final void noUpdates() {
        // Unregistering comes before the fan-out, so install-state events stop even if a listener
        // callback throws.
        appUpdateManager.unregisterListener(this);
        Iterator<UpdateListener> listenerIterator = listeners.iterator();
        while (listenerIterator.hasNext()) {
            listenerIterator.next().noUpdates();
        }
    }

    /**
     * Only announces; nothing is started until startUpdate is called with this info and type.
     */
    private final void requestUpdate(AppUpdateInfo appUpdateInfo, int updateType) {
        Iterator<UpdateListener> listenerIterator = listeners.iterator();
        while (listenerIterator.hasNext()) {
            listenerIterator.next().requestUpdate(appUpdateInfo, updateType);
        }
    }

    public final void startUpdate(Activity activity, AppUpdateInfo appUpdateInfo, final int updateType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appUpdateInfo, "updateInfo");
        AppUpdateOptions options = AppUpdateOptions.defaultOptions(updateType);
        // The returned task's success listener receives the flow's result code, which
        // StartUpdateCallback maps to an event.
        Task<Integer> completeUpdateTask = appUpdateManager.startUpdateFlow(appUpdateInfo, activity, options);

        final class StartUpdateCallback extends Lambda implements Function1 {
            StartUpdateCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object result) {
                invoke((Integer) result);
                return Unit.INSTANCE;
            }

            public final void invoke(Integer result) {
                // Branch order decides: for IMMEDIATE every result, even Activity.RESULT_OK, is
                // reported as immediateUpdateCanceled; for FLEXIBLE, RESULT_OK gives
                // flexibleUpdateStarted and null or any other code, such as RESULT_CANCELED, gives
                // flexibleUpdatePostponed. Any other updateType produces no event.
                if (updateType == AppUpdateType.IMMEDIATE) {
                    UpdateManager.this.immediateUpdateCanceled();
                } else if (updateType == AppUpdateType.FLEXIBLE && result != null && result.intValue() == Activity.RESULT_OK) {
                    UpdateManager.this.flexibleUpdateStarted();
                } else if (updateType == AppUpdateType.FLEXIBLE && (result == null || result.intValue() != Activity.RESULT_OK)) {
                    UpdateManager.this.flexibleUpdatePostponed();
                }
            }
        }
        StartUpdateCallback callback = new StartUpdateCallback();
        // Only success is observed; if the task fails, listeners receive no event from this call.
        completeUpdateTask.addOnSuccessListener(result -> invokeStartUpdateCallback(result, callback));
    }

    private static final void startUpdate$lambda$2(Function1 callback, Object result) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(result);
    }

    /**
     * Replays the cached state: a last DOWNLOADING event at 40% gives flexibleUpdateStatus(false,
     * 40), and any other cached status sends nothing.
     */
    public final void checkFlexibleUpdate() {
        if (installStatus == InstallStatus.DOWNLOADED) {
            flexibleUpdateStatus(true, 100);
        } else if (installStatus == InstallStatus.DOWNLOADING) {
            flexibleUpdateStatus(false, downloadPercentage);
        }
    }

    /**
     * Called from StartUpdateCallback when a flexible flow returns RESULT_OK.
     */
    final void flexibleUpdateStarted() {
        Iterator<UpdateListener> listenerIterator = listeners.iterator();
        while (listenerIterator.hasNext()) {
            listenerIterator.next().flexibleUpdateStarted();
        }
    }

    /**
     * Called from StartUpdateCallback for every successful IMMEDIATE result.
     */
    final void immediateUpdateCanceled() {
        Iterator<UpdateListener> listenerIterator = listeners.iterator();
        while (listenerIterator.hasNext()) {
            listenerIterator.next().immediateUpdateCanceled();
        }
    }

    final void flexibleUpdatePostponed() {
        Iterator<UpdateListener> listenerIterator = listeners.iterator();
        while (listenerIterator.hasNext()) {
            listenerIterator.next().flexibleUpdatePostponed();
        }
    }

    private final void flexibleUpdateStatus(boolean completed, int progress) {
        Iterator<UpdateListener> listenerIterator = listeners.iterator();
        while (listenerIterator.hasNext()) {
            listenerIterator.next().flexibleUpdateStatus(completed, progress);
        }
    }

    /**
     * Returns Play's task for installing an already downloaded flexible update so the caller can
     * watch for failure; meaningful once flexibleUpdateStatus has reported completed.
     */
    public final Task<Void> completeFlexibleUpdate() {
        Task<Void> task = appUpdateManager.completeUpdate();
        Intrinsics.checkNotNullExpressionValue(task, "appUpdateManager.completeUpdate()");
        return task;
    }
}
