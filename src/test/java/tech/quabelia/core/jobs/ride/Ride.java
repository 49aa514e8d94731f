package tech.quabelia.core.jobs.ride;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.geojson.Point;
import com.whinc.widget.ratingbar.RatingBar;
import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.annotation.AnnotationPlugin;
import com.mapbox.maps.plugin.annotation.AnnotationPluginKt;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager;
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.jobs.account.Accounts;
import tech.quabelia.core.app.modules.client.main.MainClientActivity;
import tech.quabelia.core.app.modules.client.trip.fragments.ride.RideFragment;
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.SelectCarClassFragment;

/**
 * Steps of ordering a ride as the user takes them on the main client screen. The tests run on a phone's
 * screen (see the classes' qualifiers): on Robolectric's default 320x470 dp screen the address list of
 * the expanded ride sheet gets no height.
 */
final class Ride {
    static final String PHONE = "+37369555111", DRIVER_PHONE = "+37369555999";

    private Ride() {
    }

    /** Signs in and waits for the pickup that the map's centre gives. */
    static MainClientActivity signIn(AppRun run, BackendRule backend) throws Exception {
        MainClientActivity main = (MainClientActivity) SignIn.signIn(run, backend, PHONE);
        await(run, () -> main.findViewById(R.id.pickupField) != null && ((EditText) main.findViewById(R.id.pickupField)).getText().length() > 0, "the pickup");
        return main;
    }

    /** "Where to?", types the query in the destination field and returns the list of what the search found. */
    static RecyclerView search(AppRun run, MainClientActivity main, String query) throws Exception {
        AppRun.click(main.findViewById(R.id.whereToBtn));
        EditText destination = main.findViewById(R.id.destinationField);
        await(run, () -> destination.isShown() && ((RideFragment) main.getSupportFragmentManager().findFragmentByTag("RideFragment")).isExpanded(),
                "the expanded ride sheet");
        // As a user reads the sheet before typing: the map settles under the new sheet height (its pickup is looked up again).
        run.pause(1000);
        await(run, () -> !main.findViewById(R.id.mapPinProgress).isShown() && main.findViewById(R.id.mapAddressField).isShown(), "the pin's address");
        destination.requestFocus();
        destination.setText(query);
        RecyclerView list = main.findViewById(R.id.addressList);
        await(run, () -> list.isShown() && list.getChildCount() > 0 && texts(list).toString().contains(query), "search results for " + query);
        return list;
    }

    /** Picks the found address of this title as destination; returns the car-class sheet once it shows prices. */
    static SelectCarClassFragment toCarClasses(AppRun run, MainClientActivity main, String query, String title) throws Exception {
        RecyclerView list = search(run, main, query);
        AppRun.click(row(list, title));
        await(run, () -> carClasses(main) != null && main.findViewById(R.id.bookTrip).isShown()
                && texts(main.findViewById(R.id.carClassList)).toString().contains(" lei"), "car classes with prices");
        return carClasses(main);
    }

    /** Signed in, the user books Economy to the station; the stand-in offers the order to the driver. */
    static MainClientActivity ordered(AppRun run, BackendRule backend, Driver driver) throws Exception {
        MainClientActivity main = signIn(run, backend);
        toCarClasses(run, main, "Gara", "Gara Feroviară Chișinău");
        AppRun.click(main.findViewById(R.id.bookTrip));
        offered(run, driver);
        return main;
    }

    /** Ordered as above, the app shows its search for a driver. */
    static MainClientActivity searching(AppRun run, BackendRule backend, Driver driver) throws Exception {
        MainClientActivity main = ordered(run, backend, driver);
        await(run, () -> main.findViewById(R.id.cancelRequestButton) != null && main.findViewById(R.id.cancelRequestButton).isShown(),
                "the search for a driver");
        return main;
    }

    /** Steps the app until its order reaches the stand-in, which offers it to the driver; returns the order. */
    static JSONObject offered(AppRun run, Driver driver) throws Exception {
        await(run, () -> driver.has("distribution.order.new"), "the order at the backend");
        return driver.offer();
    }

    /**
     * Set-up through the stand-in's REST API with the app's own session, as the user's other phone would do it
     * (a favourite address, a business account); returns the answer.
     */
    static JSONObject rest(String path, String json) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url("http://localhost:8787/app/v1/" + path)
                .header("Authorization", "Bearer " + Accounts.appToken())
                .post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json"))).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(request).execute()) {
            String body = r.body().string();
            if (!r.isSuccessful()) throw new AssertionError(path + ": " + r.code() + " " + body);
            return new JSONObject(body);
        }
    }

    /** The user goes back (the system back button). */
    static void back(AppRun run) throws Exception {
        ((androidx.activity.ComponentActivity) run.current).getOnBackPressedDispatcher().onBackPressed();
        run.step();
    }

    /** The sheet in the bottom sheet (the newest one, while an older one is still being replaced). */
    static Fragment topSheet(MainClientActivity main) {
        List<Fragment> all = main.getSupportFragmentManager().getFragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getId() == R.id.bottomSheet) return all.get(i);
        }
        return null;
    }

    static SelectCarClassFragment carClasses(MainClientActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("SelectCarClassFragment");
        return f != null && f.isResumed() ? (SelectCarClassFragment) f : null;
    }

    /** The list's row that shows this text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    static List<String> texts(View view) {
        return AppRun.visibleTexts(view);
    }

    /** The dialogs on screen (bottom sheets, alerts), newest last. */
    static List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) shown.add(d);
        return shown;
    }

    /** The view of this id in the newest dialog that has one, or null. */
    static <T extends View> T inDialog(int id) {
        List<Dialog> shown = dialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            T v = shown.get(i).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    static List<String> dialogTexts() {
        List<String> all = new ArrayList<>();
        for (Dialog d : dialogs()) all.addAll(texts(d.getWindow().getDecorView()));
        return all;
    }

    /** The route line drawn on the map (its points as latitude, longitude), or an empty list. */
    static List<double[]> routeLine(MainClientActivity main) throws Exception {
        List<double[]> line = new ArrayList<>();
        for (Object m : annotationManagers(main)) {
            if (!(m instanceof PolylineAnnotationManager)) continue;
            for (PolylineAnnotation a : ((PolylineAnnotationManager) m).getAnnotations()) {
                line.clear();
                for (Point p : a.getGeometry().coordinates()) line.add(new double[]{p.latitude(), p.longitude()});
            }
        }
        return line;
    }

    /** The pins on the map: icon name and position. */
    static List<String> pins(MainClientActivity main) throws Exception {
        List<String> pins = new ArrayList<>();
        for (Object m : annotationManagers(main)) {
            if (!(m instanceof PointAnnotationManager)) continue;
            for (PointAnnotation a : ((PointAnnotationManager) m).getAnnotations()) {
                pins.add(a.getIconImage() + "@" + a.getPoint().latitude() + "," + a.getPoint().longitude());
            }
        }
        return pins;
    }

    /** The map stand-in's annotation managers (what the map draws). */
    private static List<?> annotationManagers(MainClientActivity main) throws Exception {
        MapView map = AppRun.find(main.getWindow().getDecorView(), MapView.class);
        AnnotationPlugin plugin = AnnotationPluginKt.getAnnotations(map);
        Field managers = AnnotationPlugin.class.getDeclaredField("managers");
        managers.setAccessible(true);
        return (List<?>) managers.get(plugin);
    }

    /** The user's tap on the n-th star of a rating bar. */
    static void tapStar(RatingBar bar, int n) {
        assertTrue("the rating bar is not shown", bar.isShown());
        long t = SystemClock.uptimeMillis();
        float x = bar.getPaddingLeft() + (n - 0.5f) * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 5, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static boolean near(double[] p, double lat, double lng) {
        return Math.abs(p[0] - lat) < 0.0005 && Math.abs(p[1] - lng) < 0.0005;
    }

    static void await(AppRun run, BooleanSupplier condition, String what) throws Exception {
        if (!run.until(condition, 15_000)) {
            throw new AssertionError("waited in vain for " + what + " on " + run.current.getClass().getSimpleName()
                    + ": " + texts(run.current.getWindow().getDecorView()) + " dialogs: " + dialogTexts());
        }
    }
}
