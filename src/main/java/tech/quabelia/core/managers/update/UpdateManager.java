package tech.quabelia.core.managers.update;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.a;
import com.google.android.play.core.install.InstallState;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import tech.quabelia.core.dagger.DependencyInjection;

import unnamed.AppUpdateInfo;
import unnamed.AppUpdateManager;
import unnamed.AppUpdateOptions;
import unnamed.BuilderMarker;
import unnamed.CollectionBuilders;
import unnamed.ContextModule;
import unnamed.FailureListenerAdapter;
import unnamed.Function11;
import unnamed.InstallStateImpl;
import unnamed.InstallStateListener;
import unnamed.InstallStateManager;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.ManagerComponent;
import unnamed.ManagerComponentBuilder;
import unnamed.ManagerHolder;
import unnamed.ManagerProvider;
import unnamed.PlayCoreClient;
import unnamed.PlayCoreConnection;
import unnamed.PlayCoreException;
import unnamed.PlayCoreTask;
import unnamed.SuccessListenerAdapter;
import unnamed.Unit;

/**
 * Checks for in-app updates and forwards results and install progress to bound listeners. It
 * registers itself for install-state events in checkForUpdates and unregisters only in noUpdates.
 */
public final class UpdateManager implements InstallStateListener {

    public Context applicationContext;

    private final CopyOnWriteArrayList<UpdateListener> listeners;
    private final AppUpdateManager appUpdateManager;
    private final int daysForFlexibleUpdate;

    private int downloadPercentage;
    private int installStatus;

    /**
     * inject must run before getApplicationContext, which throws while the field is unset.
     */
    public UpdateManager() {
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        Context context = getApplicationContext();

        // The in-app update component is created once per process and shared.
        ManagerComponent component;
        synchronized (ManagerHolder.class) {
            if (ManagerHolder.component == null) {
                ManagerComponentBuilder builder = new ManagerComponentBuilder((BuilderMarker) null);
                // Prefers the application context so the process-wide component holds no
                // shorter-lived context. Falls back to the given context when that is null.
                Context appContext = context.getApplicationContext();
                ContextModule module = new ContextModule(7, appContext != null ? appContext : context);
                builder.contextModule = module;
                ManagerHolder.component = new ManagerComponent(module);
            }
            component = ManagerHolder.component;
        }
        AppUpdateManager appUpdateManager = (AppUpdateManager) ((ManagerProvider) component.appUpdateManagerProvider).get();
        Intrinsics.checkNotNullExpressionValue(appUpdateManager, "create(applicationContext)");
        this.appUpdateManager = appUpdateManager;
        // Copy-on-write lets listeners bind or unbind from inside a callback, because every notify
        // loop walks a snapshot.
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
    public void onStateUpdate(Object state) {
        onStateUpdate((InstallState) state);
    }

    public void onStateUpdate(InstallState installState) {
        Intrinsics.checkNotNullParameter(installState, "state");
        InstallStateImpl stateImpl = (InstallStateImpl) installState;
        int status = stateImpl.installStatus;
        installStatus = status;

        // Status 2 caches and reports progress, and status 11 reports completion. Any other status
        // is only stored.
        if (status == 2) {
            // The float cast avoids integer division: 512 of 2048 bytes gives 0.25 × 100 = 25. A
            // zero total yields NaN or Infinity, which the int cast turns into 0 or
            // Integer.MAX_VALUE.
            int i = (int) ((float) stateImpl.bytesDownloaded / stateImpl.totalBytesToDownload * 100);
            downloadPercentage = i;
            flexibleUpdateStatus(false, i);
        } else if (status == 11) {
            flexibleUpdateStatus(true, 100);
        }
    }

    public boolean bindListener(UpdateListener updateListener) {
        Intrinsics.checkNotNullParameter(updateListener, "listener");
        // Returns false if the listener is already bound, so it is never notified twice.
        return listeners.addIfAbsent(updateListener);
    }

    public boolean unbindListener(UpdateListener updateListener) {
        Intrinsics.checkNotNullParameter(updateListener, "listener");
        return listeners.remove(updateListener);
    }

    /**
     * Registers for install-state events before asking for update info. Only noUpdates removes the
     * registration. It locks the manager and then its state manager, the same order noUpdates
     * uses.
     */
    public void checkForUpdates() {
        a registrationManager = (a) this.appUpdateManager;
        synchronized (registrationManager) {
            InstallStateManager stateManager = registrationManager.b;
            synchronized (stateManager) {
                stateManager.logger.info("registerListener");
                stateManager.listeners.add(this);
                stateManager.updateRegistration();
            }
        }

        a infoManager = (a) this.appUpdateManager;
        String packageName = infoManager.c.getPackageName();
        PlayCoreClient client = infoManager.a;
        PlayCoreConnection connection = client.connection;
        Task appUpdateInfoTask;
        // Without a connection the task fails at once with code -9. checkForUpdates$lambda$1 turns
        // any failure into noUpdates.
        if (connection == null) {
            Object[] args = {-9};
            PlayCoreClient.logger.error("onError(%d)", args);
            appUpdateInfoTask = Tasks.forException(new PlayCoreException(-9, 0));
        } else {
            Object[] args = {packageName};
            PlayCoreClient.logger.info("requestUpdateInfo(%s)", args);
            TaskCompletionSource source = new TaskCompletionSource<>();
            PlayCoreTask request = new PlayCoreTask(client, source, packageName, source);
            PlayCoreTask dispatch = new PlayCoreTask(connection, source, source, request, 2);
            connection.getHandler().post(dispatch);
            appUpdateInfoTask = source.getTask();
        }

        final class UpdateInfoCallback extends Lambda implements Function11 {
            UpdateInfoCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((AppUpdateInfo) o);
                return Unit.a;
            }

            public final void invoke(AppUpdateInfo updateInfo) {
                // An update type is chosen only when a is 2 or 3. Any other value reports
                // noUpdates and unregisters.
                if (CollectionBuilders.collectionOf(new Integer[]{2, 3}).contains(updateInfo.a)) {
                    UpdateManager.this.decideUpdateType(updateInfo);
                } else {
                    UpdateManager.this.noUpdates();
                }
            }
        }
        UpdateInfoCallback callback = new UpdateInfoCallback();
        appUpdateInfoTask.addOnSuccessListener(new SuccessListenerAdapter(callback, 4))
                .addOnFailureListener(new FailureListenerAdapter(this, 3));
    }

    // Entry points used by the success and failure listener adapters.
    public static void invokeUpdateInfoCallback(Object result, Function11 callback) {
        checkForUpdates$lambda$0(callback, result);
    }

    public static void handleUpdateInfoFailure(UpdateManager manager, Exception e) {
        checkForUpdates$lambda$1(manager, e);
    }

    public static void invokeStartUpdateCallback(Object result, Function11 callback) {
        startUpdate$lambda$2(callback, result);
    }

    private static final void checkForUpdates$lambda$0(Function11 $tmp0, Object o) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(o);
    }

    private static final void checkForUpdates$lambda$1(UpdateManager this$0, Exception it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.noUpdates();
    }

    /**
     * Branch order matters. Type 1 wins when it is allowed and c is 4 or more. Type 0 follows for
     * a c of 2 or 3. Otherwise type 0 is requested only once b reaches daysForFlexibleUpdate.
     * Example: c = 1, b = 10 requests type 0, while b = null becomes -1 and gives noUpdates.
     */
    private final void decideUpdateType(AppUpdateInfo updateInfo) {
        if (updateInfo.a(AppUpdateOptions.a(1)) != null && updateInfo.c >= 4) {
            requestUpdate(updateInfo, 1);
        } else if (updateInfo.a(AppUpdateOptions.a(0)) != null && updateInfo.c < 4 && updateInfo.c >= 2) {
            requestUpdate(updateInfo, 0);
        } else if (updateInfo.a(AppUpdateOptions.a(0)) != null) {
            Integer num = updateInfo.b;
            if (num == null) {
                num = Integer.valueOf(-1);
            }
            if (num.intValue() >= daysForFlexibleUpdate) {
                requestUpdate(updateInfo, 0);
            } else {
                noUpdates();
            }
        } else {
            noUpdates();
        }
    }

    /**
     * Unregisters before notifying, so this manager gets no further install states after listeners
     * hear noUpdates.
     */
    private final void noUpdates() {
        a registrationManager = (a) this.appUpdateManager;
        synchronized (registrationManager) {
            InstallStateManager stateManager = registrationManager.b;
            synchronized (stateManager) {
                stateManager.logger.info("unregisterListener");
                stateManager.listeners.remove(this);
                stateManager.updateRegistration();
            }
        }
        Iterator<UpdateListener> listenerIterator = listeners.iterator();
        while (listenerIterator.hasNext()) {
            listenerIterator.next().noUpdates();
        }
    }

    /**
     * Does not unregister, so install progress keeps arriving after an update is requested.
     */
    private final void requestUpdate(AppUpdateInfo appUpdateInfo, int i) {
        Iterator<UpdateListener> listenerIterator = listeners.iterator();
        while (listenerIterator.hasNext()) {
            listenerIterator.next().requestUpdate(appUpdateInfo, i);
        }
    }

    public final void startUpdate(Activity activity, AppUpdateInfo appUpdateInfo, final int updateType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appUpdateInfo, "updateInfo");
        AppUpdateOptions options = AppUpdateOptions.a(updateType);
        Task completeUpdateTask = ((a) appUpdateManager).a(appUpdateInfo, activity, options);

        final class StartUpdateCallback extends Lambda implements Function11 {
            StartUpdateCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Integer) o);
                return Unit.a;
            }

            /**
             * Type 1 reports immediateUpdateCanceled whenever the task succeeds, whatever the
             * result. For type 0 only -1 counts as started, and null or any other result counts as
             * postponed. Other types notify nothing.
             */
            public final void invoke(Integer result) {
                if (updateType == 1) {
                    UpdateManager.this.immediateUpdateCanceled();
                } else if (updateType == 0 && result != null && result.intValue() == -1) {
                    UpdateManager.this.flexibleUpdateStarted();
                } else if (updateType == 0 && (result == null || result.intValue() != -1)) {
                    UpdateManager.this.flexibleUpdatePostponed();
                }
            }
        }
        StartUpdateCallback callback = new StartUpdateCallback();
        // Only success is observed, so a failed start notifies no listener.
        completeUpdateTask.addOnSuccessListener(new SuccessListenerAdapter(callback, 3));
    }

    private static final void startUpdate$lambda$2(Function11 $tmp0, Object o) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(o);
    }

    /**
     * Replays the last cached state. Nothing is sent until a status of 2 or 11 has arrived, since
     * installStatus starts at 0.
     */
    public final void checkFlexibleUpdate() {
        if (installStatus == 11) {
            flexibleUpdateStatus(true, 100);
        } else if (installStatus == 2) {
            flexibleUpdateStatus(false, downloadPercentage);
        }
    }

    final void flexibleUpdateStarted() {
        Iterator<UpdateListener> listenerIterator = listeners.iterator();
        while (listenerIterator.hasNext()) {
            listenerIterator.next().flexibleUpdateStarted();
        }
    }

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
     * Asks to install a downloaded flexible update. Without a connection the returned task fails
     * with -9 instead of throwing.
     */
    public final Task<Void> completeFlexibleUpdate() {
        a completeManager = (a) this.appUpdateManager;
        String packageName = completeManager.c.getPackageName();
        PlayCoreClient client = completeManager.a;
        PlayCoreConnection connection = client.connection;
        Task task;
        if (connection == null) {
            Object[] args = {-9};
            PlayCoreClient.logger.error("onError(%d)", args);
            task = Tasks.forException(new PlayCoreException(-9, 0));
        } else {
            Object[] args = {packageName};
            PlayCoreClient.logger.info("completeUpdate(%s)", args);
            TaskCompletionSource source = new TaskCompletionSource<>();
            PlayCoreTask request = new PlayCoreTask(client, source, source, packageName, 1);
            PlayCoreTask dispatch = new PlayCoreTask(connection, source, source, request, 2);
            connection.getHandler().post(dispatch);
            task = source.getTask();
        }
        Intrinsics.checkNotNullExpressionValue(task, "appUpdateManager.completeUpdate()");
        return task;
    }
}
