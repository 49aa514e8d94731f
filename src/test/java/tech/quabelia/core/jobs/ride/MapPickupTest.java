package tech.quabelia.core.jobs.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mapbox.maps.MapView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.modules.client.main.MainClientActivity;

/** Job 10: the map with own position and the pickup pin; moving the map reverse-geocodes the pickup. */
@RunWith(RobolectricTestRunner.class)
public class MapPickupTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void pickupFollowsThePin() throws Exception {
        AppRun run = new AppRun();
        MainClientActivity main = (MainClientActivity) SignIn.signIn(run, backend, "+37369123456");
        assertTrue(run.until(() -> main.findViewById(R.id.pickupField) != null && ((TextView) main.findViewById(R.id.pickupField)).getText().length() > 0, 10_000));
        TextView pickup = main.findViewById(R.id.pickupField);
        String first = pickup.getText().toString();
        // The own position (the app's default centre) lies in the first region: its street is the pickup.
        assertEquals("Strada Ismail 88", first);

        // The user drags the map about 1.3 km to the south-west; each time it settles the pin's point is looked up.
        MapView map = AppRun.find(main.getWindow().getDecorView(), MapView.class);
        for (int i = 0; i < 60 && !"Shopping MallDova".contentEquals(pickup.getText()); i++) {
            drag(map, 120, -300);
            for (int s = 0; s < 3; s++) run.step();
        }
        assertTrue(run.until(() -> "Shopping MallDova".contentEquals(pickup.getText()), 5_000));
    }

    /** Back from the route to the station: the pickup is the own position again, not a point of the route, also in the order. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void backFromTheRouteKeepsThePickup() throws Exception {
        AppRun run = new AppRun();
        Driver driver = new Driver(backend, Ride.DRIVER_PHONE);
        MainClientActivity main = Ride.signIn(run, backend);
        Ride.toCarClasses(run, main, "Gara", "Gara Feroviară Chișinău");
        AppRun.click(main.findViewById(R.id.backButton));
        Ride.await(run, () -> !main.findViewById(R.id.backButton).isShown() && main.findViewById(R.id.whereToBtn).isShown(), "the main screen again");
        // The map settles and its centre is looked up.
        run.pause(2000);
        Ride.await(run, () -> "Strada Ismail 88".contentEquals(((TextView) main.findViewById(R.id.pickupField)).getText()), "the own street as pickup");
        Ride.toCarClasses(run, main, "Gara", "Gara Feroviară Chișinău");
        AppRun.click(Ride.row(main.findViewById(R.id.carClassList), "Economy"));
        run.step();
        AppRun.click(main.findViewById(R.id.bookTrip));
        assertEquals("Strada Ismail 88", Ride.offered(run, driver).getJSONArray("route_points").getJSONObject(0).getString("name"));
        driver.close();
    }

    static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = 100, y = 400;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }
}
