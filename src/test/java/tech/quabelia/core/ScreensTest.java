/*
 * Three Robolectric tests share one pattern: each candidate runs inside check, which records its
 * name and, on any throwable, stores the root cause and its first frame in the program's package.
 * report then asserts that the failure map is empty, so one run lists every broken screen rather
 * than stopping at the first. Candidates come from classes, which walks a package's compiled class
 * files on disk. Constructor arguments and extras come from blank, and settle lets posted work run
 * before a screen is torn down.
 */
package tech.quabelia.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tech.quabelia.core.app.modules.client.address.extensions.AddressExtensionKt;
import tech.quabelia.core.app.modules.client.trip.managers.PaymentInfo;
import tech.quabelia.core.network.entity.geo.Address;
import tech.quabelia.core.network.entity.ws.client.Order;
import tech.quabelia.core.network.entity.ws.client.PriceData;
import tech.quabelia.core.network.entity.ws.client.ReviewOrder;

/**
 * Every layout, screen and dialog of the program opens from the compiled resources: a missing view,
 * resource, style attr or manifest entry fails, named by its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * TreeMap keeps the report sorted by screen name; a second failure under the same name
     * replaces the first.
     */
    private final Map<String, String> failures = new TreeMap<>();
    private final List<String> checked = new ArrayList<>();
    /** A finished trip's review, as the rating screens get it. */
    private static final String REVIEW = "{\"order_id\":1,\"rating_reasons\":{},\"client\":{},\"driver\":{}}";
    /** The data a screen or dialog is given, with the parts its caller always fills. */
    private static final Map<Class<?>, String> DATA = Map.of(ReviewOrder.class, REVIEW, PaymentInfo.class,
            "{\"paymentType\":{}}", Address.class, "{\"type\":{}}");

    @Test
    public void everyViewBindingInflates() throws Exception {
        // The theme is set before setup, so the inflater taken from the set-up activity resolves
        // the app's style attributes; all bindings share it.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme_NoActionBar);
        LayoutInflater inflater = host.setup().get().getLayoutInflater();
        // Each generated binding has a static inflate(LayoutInflater), called here by reflection;
        // a layout lacking a view the binding needs throws inside check.
        for (Class<?> binding : classes("tech.quabelia.core.databinding")) {
            check(binding.getSimpleName(), () -> binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater));
        }
        report();
    }

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        // SignIn.signIn runs first with a fresh AppRun and the backend, so the screens below open
        // in the state it leaves.
        SignIn.signIn(new AppRun(), backend, "+37360000701");
        Application app = RuntimeEnvironment.getApplication();
        List<String> declared = Arrays.stream(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES).activities).map(a -> a.name).collect(Collectors.toList());
        // A concrete top-level Activity class that the manifest lacks is a failure of its own and
        // is not opened.
        for (Class<?> type : classes("tech.quabelia.core")) {
            if (Activity.class.isAssignableFrom(type) && !declared.contains(type.getName())) {
                failures.put(type.getSimpleName(), "not declared in the manifest");
            }
        }
        for (String name : declared) {
            // A library's screen (CleverTap's inbox) opens from its SDK with the SDK's own data: its job test opens it.
            if (name.startsWith("com.clevertap.")) continue;
            Intent intent = new Intent().setClassName(app, name);
            // Rating screens also get a review parsed from REVIEW and a rate of 5.
            if (name.endsWith("RatingActivity")) {
                intent.putExtra("reviewOrder", ReviewOrder.Companion.get(REVIEW)).putExtra("rate", 5);
            }
            // Every screen gets this one set of extras: a profile update type, a URL on the
            // backend's port, and an Address made by blank from DATA.
            intent.putExtra("update_profile_type", "UPDATE_NAME").putExtra("3dsecure_url_key", "http://localhost:8787/")
                    .putExtra(AddressExtensionKt.KEY_ADDRESS, (Address) blank(Address.class, null));
            // The label is the simple class name, e.g. a.b.FooActivity gives FooActivity.
            check(name.substring(name.lastIndexOf('.') + 1), () -> {
                ActivityController<? extends Activity> c = Robolectric.buildActivity(
                        Class.forName(name).asSubclass(Activity.class), intent).setup();
                // Posted work runs while the activity is still resumed, so errors it throws fail
                // this screen.
                settle();
                // Each screen is wound down before the next opens, so none stays live beside it.
                c.pause().stop().destroy();
            });
        }
        report();
    }

    @Test
    public void everyDialogShows() throws Exception {
        // DialogFragments attach to this activity's fragment manager, and blank passes it for any
        // parameter it can fill.
        FragmentActivity host = (FragmentActivity) SignIn.signIn(new AppRun(), backend, "+37360000702");
        for (Class<?> type : classes("tech.quabelia.core.app")) {
            if (!Dialog.class.isAssignableFrom(type) && !DialogFragment.class.isAssignableFrom(type)) continue;
            // Picks the public constructor with the most parameters, skipping Kotlin's
            // default-argument one, whose last parameter is DefaultConstructorMarker; this runs
            // outside check, so a dialog with no such constructor ends the whole test.
            Constructor<?> make = Arrays.stream(type.getConstructors())
                    .filter(k -> !Arrays.toString(k.getParameterTypes()).contains("DefaultConstructorMarker"))
                    .max(Comparator.comparingInt(Constructor::getParameterCount)).get();
            // An offer's or a fare's sheet needs a running trip: the driver job tests show those.
            if (Arrays.asList(make.getParameterTypes()).contains(Order.class)
                    || Arrays.asList(make.getParameterTypes()).contains(PriceData.class)) continue;
            check(type.getSimpleName(), () -> {
                // Arguments are made inside check, so a failure in blank counts against this
                // dialog.
                Object[] args = Arrays.stream(make.getParameterTypes()).map(t -> blank(t, host)).toArray();
                Object dialog = make.newInstance(args);
                if (dialog instanceof DialogFragment) {
                    ((DialogFragment) dialog).show(host.getSupportFragmentManager(), null);
                } else {
                    ((Dialog) dialog).show();
                }
                settle();
                // Dismissed after settling, so dialogs don't pile up on the shared host.
                if (dialog instanceof DialogFragment) ((DialogFragment) dialog).dismiss(); else ((Dialog) dialog).dismiss();
            });
        }
        report();
    }

    /** A plain value of the type, as a caller that has nothing special to pass would give. */
    private static Object blank(Class<?> t, Activity host) {
        // The host is tried first, so a Context or Activity parameter gets the signed-in activity;
        // with a null host, isInstance is false and the checks below decide.
        if (t.isInstance(host)) return host;
        if (t == boolean.class) return false;
        if (t == int.class) return 0;
        if (t == long.class) return 0L;
        if (t == double.class) return 0.0;
        if (t == String.class) return "";
        if (t.isEnum()) return t.getEnumConstants()[0];
        // Any type that ArrayList fills (List, Collection, ArrayList itself) gets an empty list.
        if (t.isAssignableFrom(ArrayList.class)) return new ArrayList<>();
        // Listeners and Kotlin function types get a proxy: invoke returns Unit, boolean and int
        // methods give false and 0, all others null. Object's own methods pass through it too, so
        // hashCode is 0 and equals is false.
        if (t.isInterface()) {
            return Proxy.newProxyInstance(t.getClassLoader(), new Class<?>[] {t}, (proxy, m, a) ->
                    m.getName().equals("invoke") ? kotlin.Unit.INSTANCE : m.getReturnType() == boolean.class ? false
                            : m.getReturnType() == int.class ? 0 : null);
        }
        // Other types are parsed by Gson from DATA, or from {} which leaves each field at its
        // default (null for objects); e.g. PaymentInfo gets a non-null paymentType.
        return new Gson().fromJson(DATA.getOrDefault(t, "{}"), t);
    }

    /** The main looper's work of the next half second, with the network's answers. */
    private static void settle() throws Exception {
        // Five slices: the looper clock moves 100 ms, then 20 ms of real sleep let background
        // threads answer.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The program's compiled classes of the package and its sub-packages (top-level, concrete). */
    private static List<Class<?>> classes(String pkg) throws Exception {
        // Finds the package's directory through the class loader; this needs the classes as plain
        // files, since Paths.get cannot take a URI inside a jar.
        Path root = Paths.get(ScreensTest.class.getClassLoader().getResource(pkg.replace('.', '/')).toURI());
        // Strips the package's segments from root: with root /x/classes/tech/quabelia/core and
        // three segments, base is /x/classes.
        Path base = root.getRoot().resolve(root.subpath(0, root.getNameCount() - pkg.split("\\.").length));
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            // Sorting makes the check order the same on each run.
            for (Path f : (Iterable<Path>) files.sorted()::iterator) {
                String name = base.relativize(f).toString();
                // A $ marks nested, anonymous and lambda classes, so only top-level classes
                // remain.
                if (!name.endsWith(".class") || name.contains("$")) continue;
                // Loading with initialize false keeps static initialisers from running just
                // because a class is listed.
                Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ScreensTest.class.getClassLoader());
                // Interfaces are abstract too, so they drop out with abstract classes.
                if (!Modifier.isAbstract(type.getModifiers())) found.add(type);
            }
        }
        return found;
    }

    private interface Step {
        void run() throws Throwable;
    }

    private void check(String screen, Step step) {
        checked.add(screen);
        try {
            step.run();
        } catch (Throwable e) {
            e.printStackTrace();
            Throwable cause = e;
            while (cause.getCause() != null) cause = cause.getCause();
            // The first frame in the program's own package points the report at app code rather
            // than framework code.
            StackTraceElement at = Arrays.stream(cause.getStackTrace())
                    .filter(s -> s.getClassName().startsWith("tech.quabelia")).findFirst().orElse(null);
            failures.put(screen, cause + (at == null ? "" : " at " + at));
        }
    }

    private void report() {
        System.out.println("screens checked: " + checked);
        // The message, built even when there are no failures, lists one "screen: cause" line each;
        // the test fails unless the count is 0.
        assertEquals(failures.entrySet().stream().map(f -> f.getKey() + ": " + f.getValue())
                .collect(Collectors.joining("\n", "screens that fail:\n", "")), 0, failures.size());
    }
}
