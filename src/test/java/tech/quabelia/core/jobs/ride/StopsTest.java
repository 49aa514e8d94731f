/*
 * Walks the stop editor end to end on a tall phone screen. After signing in and reaching the car
 * classes, the test opens the route list, adds two stops through the stop search screen, removes
 * one and drags the other below the destination. Done returns to the car classes, booking sends
 * the order, and the test reads the route_points offered to the driver to check that they follow
 * the edited list. The helpers share the route list view: addStop counts its rows before and
 * after, points reads the address of every attached row, and drag replays a finger through the
 * list's touch handling, stepping the app between moves.
 */
package tech.quabelia.core.jobs.ride;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.modules.client.main.MainClientActivity;
import tech.quabelia.core.app.modules.client.trip.stops.list.StopListActivity;
import tech.quabelia.core.app.modules.client.trip.stops.search.StopSearchActivity;

/** Job 17: stops before ordering: add two, remove one, move one; the order goes over the points in the new order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StopsTest {
    /**
     * Each test gets its own backend through this rule; the driver and the sign-in both use it.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void addRemoveAndReorderStops() throws Exception {
        AppRun run = new AppRun();
        Driver driver = new Driver(backend, Ride.DRIVER_PHONE);
        MainClientActivity main = Ride.signIn(run, backend);
        // With the pickup and destination set, the route list opens with two rows, and the last
        // one is the destination.
        Ride.toCarClasses(run, main, "Gara", "Gara Feroviară Chișinău");
        AppRun.click(main.findViewById(R.id.tripPointsDetails));
        StopListActivity stops = SignIn.reach(run, StopListActivity.class);
        RecyclerView list = stops.findViewById(R.id.routeList);

        addStop(run, list, "Centrală", "Piața Centrală");
        addStop(run, list, "Circul", "Circul din Chișinău");
        // Each stop lands just before the destination, in the order added, so the destination
        // stays last.
        assertEquals(Arrays.asList("Strada Ismail 88", "Piața Centrală", "Circul din Chișinău", "Gara Feroviară Chișinău"), points(list));

        // On a stop row the same extraButton removes the stop, while on the destination row it
        // adds one.
        AppRun.click(Ride.row(list, "Piața Centrală").findViewById(R.id.extraButton));
        Ride.await(run, () -> points(list).size() == 3, "the stop removed");
        // The user holds the stop by its handle and drags it below the destination: the stop becomes the destination.
        drag(run, list, 1, 2);
        // The wait also needs Done to be enabled, so the edit is accepted before Done is tapped.
        Ride.await(run, () -> points(list).equals(Arrays.asList("Strada Ismail 88", "Gara Feroviară Chișinău", "Circul din Chișinău"))
                && stops.findViewById(R.id.doneButton).isEnabled(), "the stop moved");
        AppRun.click(stops.findViewById(R.id.doneButton));

        Ride.await(run, () -> run.current == main && Ride.carClasses(main) != null && main.findViewById(R.id.bookTrip).isShown(), "the car classes");
        run.pause(500);
        AppRun.click(main.findViewById(R.id.bookTrip));
        // The order offered to the driver lists the points in the edited order, with the moved
        // stop now last.
        JSONArray route = Ride.offered(run, driver).getJSONArray("route_points");
        assertEquals(3, route.length());
        assertEquals("Strada Ismail 88", route.getJSONObject(0).getString("name"));
        assertEquals("Gara Feroviară Chișinău", route.getJSONObject(1).getString("name"));
        assertEquals("Circul din Chișinău", route.getJSONObject(2).getString("name"));
        driver.close();
    }

    /** The "+" of the destination row, a search, and a tap on the found address. */
    private static void addStop(AppRun run, RecyclerView list, String query, String title) throws Exception {
        // The row count before the tap is how the wait below knows that the stop was added.
        int before = points(list).size();
        // The last attached row is the destination, whose extraButton is the "+"; this needs every
        // row to be on screen.
        AppRun.click(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.extraButton));
        StopSearchActivity search = SignIn.reach(run, StopSearchActivity.class);
        ((InputField) search.findViewById(R.id.searchField)).setText(query);
        RecyclerView found = search.findViewById(R.id.addressList);
        Ride.await(run, () -> found.isShown() && Ride.texts(found).contains(title), "the search result " + title);
        // The result list takes no tap in its first 300 ms (real time): the user taps until the screen changes.
        Ride.await(run, () -> {
            // A tap is sent only while the search screen is still current, so once it closes no
            // stray tap reaches the list.
            if (run.current == search) AppRun.click(Ride.row(found, title));
            // The wait ends only when the route list is back and has exactly one more row.
            return run.current instanceof StopListActivity && points(list).size() == before + 1;
        }, "the stop " + title + " in the list");
    }

    static List<String> points(RecyclerView list) {
        String[] names = new String[list.getChildCount()];
        // Only attached rows are read, so the list must show every point; the tall screen in the
        // class config gives it room.
        for (int i = 0; i < names.length; i++) names[i] = ((InputField) list.getChildAt(i).findViewById(R.id.addressField)).getText();
        return Arrays.asList(names);
    }

    /** A finger holds row `from` by its handle and moves it over row `to`, then lets go. */
    private static void drag(AppRun run, RecyclerView list, int from, int to) throws Exception {
        // The finger starts at the handle's horizontal centre and the row's vertical centre.
        View row = list.getChildAt(from), handle = row.findViewById(R.id.draggableIndicator);
        // The target is three quarters down the target row, past its middle. For example, with the
        // dragged row at top 200 and height 100 and the target row at top 300 and height 100, y is
        // 250 and the target is 375.
        float x = handle.getLeft() + handle.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f, target = list.getChildAt(to).getTop() + list.getChildAt(to).getHeight() * 0.75f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten equal moves, each followed by a step so the app handles it before the next; in the
        // example above the first move lands at 250 + 125 * 1/10 = 262.5.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (target - y) * i / 10, 0));
            run.step();
        }
        // Lifting the finger at the target ends the drag, and the step lets the list settle.
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, target, 0));
        run.step();
    }
}
