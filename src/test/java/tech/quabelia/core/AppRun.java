package tech.quabelia.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.clevertap.android.sdk.ActivityLifecycleCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import tech.quabelia.core.app.components.helpers.FreshchatHelper;
import tech.quabelia.core.dagger.CoreComponent;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.mvp.BaseApplication;

/** Drives the app under Robolectric as Android would: launcher first, then each activity it starts. */
public final class AppRun {
    public Activity current;
    /** Intents that leave the app (browser, Custom Tab, dialer ...), in the order they were started. */
    public final List<Intent> external = new ArrayList<>();
    private final Map<Intent, Activity> externalAsker = new HashMap<>();
    private final Map<Intent, Integer> externalRequestCodes = new HashMap<>();
    private ActivityController<? extends Activity> top;
    private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    /** The app's running services (static, as the process's: closeAll ends those of an earlier test). */
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** The first AppRun of a test stands for a new process of the app (see closeAll). */
    public AppRun() {
        if (RuntimeEnvironment.getApplication() != lastApp) {
            closeAll();
            // The phone has a GPS fix in the centre of Chișinău until the test moves it.
            PhoneLocation.at(47.0105, 28.8638);
        }
    }

    /** Starts the activity that the manifest declares as the launcher. */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return startApp(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * The user taps the link in another app (a browser, a message): Android starts the app's activity
     * whose intent filter takes it, starting the app if it is not running.
     */
    public Activity open(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = app.getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        if (target == null || !app.getPackageName().equals(target.activityInfo.packageName)) {
            throw new AssertionError("no activity of the app takes " + link);
        }
        view.setClassName(app, target.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return current == null ? startApp(view) : start(view);
    }

    private Activity startApp(Intent intent) throws Exception {
        // The device has been up a while, as a phone is when its user opens the app: taps are
        // not taken for a double tap right after boot (the app's click debounce reads uptime).
        if (SystemClock.elapsedRealtime() < 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_000 - SystemClock.elapsedRealtime()));
        }
        startProviders(RuntimeEnvironment.getApplication());
        return start(intent);
    }

    private static Application providersOf;

    /**
     * Creates the manifest's content providers (FirebaseInitProvider ...), as Android does when it
     * starts the app's process; Robolectric leaves them out. Once per application (per test).
     */
    @SuppressWarnings("unchecked")
    private static void startProviders(Application app) throws Exception {
        if (app == providersOf) return;
        providersOf = app;
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(p.name), p.authority);
        }
    }

    public Activity start(Intent intent) throws Exception {
        return start(intent, -1);
    }

    /**
     * Starts the activity on top of the current one, which stops (or is destroyed if it is
     * finishing) and waits in the back stack for the result when requestCode is not negative.
     */
    @SuppressWarnings("unchecked")
    private Activity start(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (top != null) {
            dropFinished();
            if (current.isFinishing()) {
                top.pause().stop().destroy();
                requestCodes.remove(current);
            } else {
                top.pause().stop();
                below.push(top);
            }
        }
        if (RuntimeEnvironment.getApplication() != lastApp) closeAll();
        top = Robolectric.buildActivity(type, intent).setup();
        opened.add(top);
        requestCodes.put(top.get(), requestCode);
        current = top.get();
        return current;
    }

    private static Application lastApp;
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /**
     * A new test (a new application): the activities that earlier tests left open are destroyed,
     * so that their presenters leave the app-wide event bus and don't act in this test.
     */
    private static void closeAll() {
        for (ActivityController<? extends Activity> c : opened) {
            try {
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // an activity of an earlier test that can't wind down here
            }
        }
        opened.clear();
        for (ServiceController<? extends Service> c : services.values()) {
            try {
                c.destroy();
            } catch (RuntimeException ignored) {
                // a service of an earlier test that can't wind down here
            }
        }
        services.clear();
        ServiceCalls.take();
        lastApp = RuntimeEnvironment.getApplication();
        // Earlier tests' support-chat helpers (also of tests that ran no AppRun) leave the app's local
        // broadcasts (one manager per JVM here), or they would answer this test's with their own session.
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(lastApp);
        try {
            Field receivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
            receivers.setAccessible(true);
            for (Object r : new ArrayList<>(((java.util.Map<?, ?>) receivers.get(broadcasts)).keySet())) {
                if (r instanceof FreshchatHelper && r != ((CoreApplication) lastApp).freshchatHelper) {
                    broadcasts.unregisterReceiver((FreshchatHelper) r);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A new process would resolve DependencyInjection.coreComponent anew: it gets this test's
        // component (robolectric.properties makes the field writable).
        try {
            Field component = DependencyInjection.class.getDeclaredField("coreComponent");
            component.setAccessible(true);
            component.set(null, BaseApplication.Companion.getBaseComponent());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The app's singletons that inject themselves in their constructors were built in this test's
        // CoreApplication.onCreate, before the line above: they took the earlier test's members (its
        // session, hence an empty token). They get this test's, as in a new process.
        CoreApplication app = (CoreApplication) lastApp;
        CoreComponent current = (CoreComponent) BaseApplication.Companion.getBaseComponent();
        current.inject(app.logger);
        current.inject(app.dateFormatter);
        current.inject(app.freshchatHelper);
        // CleverTap follows the current activity (over which its inbox opens) through the activity
        // callbacks of its integration (ActivityLifecycleCallback.register in the application's onCreate),
        // which the app's application does not register: the run registers them, once per application.
        ActivityLifecycleCallback.registered = false;
        ActivityLifecycleCallback.register(app);
    }

    /**
     * The current activity has finished: it is destroyed and the one under it comes back, first
     * getting the result when it had asked for one.
     */
    private void back() {
        Activity done = current;
        top.pause();
        dropFinished();
        Integer requestCode = requestCodes.remove(done);
        if (below.isEmpty()) {
            top.stop().destroy();
            return;
        }
        ActivityController<? extends Activity> previous = below.pop();
        if (requestCode != null && requestCode >= 0) {
            shadowOf(previous.get()).callOnActivityResult(requestCode, shadowOf(done).getResultCode(),
                    shadowOf(done).getResultIntent());
        }
        previous.restart().resume();
        top.stop().destroy();
        top = previous;
        current = previous.get();
    }

    /** Destroys the activities of the back stack that have finished meanwhile. */
    private void dropFinished() {
        for (Iterator<ActivityController<? extends Activity>> i = below.iterator(); i.hasNext(); ) {
            ActivityController<? extends Activity> c = i.next();
            if (c.get().isFinishing()) {
                c.destroy();
                requestCodes.remove(c.get());
                i.remove();
            }
        }
    }

    /**
     * Lets the main looper and the app's background work run, starting each activity that the
     * current one starts, until the current activity is of the given class or the time runs out.
     */
    public Activity runUntil(Class<? extends Activity> target, long timeoutMillis) throws Exception {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (!target.isInstance(current) && System.currentTimeMillis() < deadline) {
            step();
        }
        return current;
    }

    /** One slice of time: the main looper's clock moves on 100 ms, other threads get 20 ms. */
    public void step() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShadowActivity.IntentForResult next = shadowOf(current).getNextStartedActivityForResult();
        if (next != null && next.intent.getComponent() != null) {
            start(next.intent, next.requestCode);
        } else if (next != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) {
            external.add(next.intent);
            externalAsker.put(next.intent, current);
            externalRequestCodes.put(next.intent, next.requestCode);
        } else if (current.isFinishing() && !below.isEmpty()) {
            back();
        }
        runServices();
    }

    /**
     * As Android does with services, in the order the app asked (ServiceCalls): one the app stopped is
     * destroyed, one it started is created (once) and gets the start command.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void runServices() throws Exception {
        for (ServiceCalls.Call call : ServiceCalls.take()) {
            Intent i = call.intent;
            if (i.getComponent() == null) continue;
            String name = i.getComponent().getClassName();
            if (!call.start) {
                ServiceController<? extends Service> running = services.remove(name);
                if (running != null) running.destroy();
                continue;
            }
            ServiceController running = services.get(name);
            if (running == null) {
                running = Robolectric.buildService((Class<? extends Service>) Class.forName(name), i).create();
                services.put(name, running);
            }
            running.withIntent(i).startCommand(0, 1);
        }
    }

    /** The app's service of this class while it runs, else null. */
    public Service service(Class<? extends Service> type) {
        ServiceController<? extends Service> running = services.get(type.getName());
        return running == null ? null : running.get();
    }

    /** Steps until the condition holds or the time runs out; returns the condition's last value. */
    public boolean until(BooleanSupplier condition, long timeoutMillis) throws Exception {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            step();
        }
        return condition.getAsBoolean();
    }

    /**
     * Draws the current screen once, as the display does each frame: view animations that advance
     * while drawing (a drawer sliding open, ViewDragHelper settling) move on.
     */
    public void frame() {
        View root = current.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888)));
    }

    /** The outside app (image picker, camera ...) that an external intent opened gives its result back. */
    public void answer(Intent external, int resultCode, Intent data) {
        shadowOf(externalAsker.get(external)).callOnActivityResult(externalRequestCodes.get(external), resultCode, data);
    }

    /** Steps for the given time of the app's clock, as a user who reads the screen before acting. */
    public void pause(long millis) throws Exception {
        long end = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < end) step();
    }

    /** A system prompt (a permission's) covers the current screen while the user answers it: the screen pauses, then resumes. */
    public void prompt(Runnable answer) {
        top.pause();
        answer.run();
        top.resume();
    }

    /** The user presses Home: the current screen pauses and stops, and the app is in the background. */
    public void home() {
        top.pause().stop();
    }

    /** A user's tap: only on a view that is shown and enabled. */
    public static void click(View view) {
        if (!view.isShown() || !view.isEnabled()) {
            throw new AssertionError("not clickable: " + view.getResources().getResourceEntryName(view.getId()));
        }
        view.performClick();
    }

    /** The first view of this type in the tree under root (root included), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
