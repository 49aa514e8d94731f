/*
 * Tests the app's answer when no driver accepts an order in time. Both tests order Economy, wait
 * for the backend to cancel the search and then take one of the alert's two buttons. The positive
 * button sends the order again, and that order must match the first in car class and route. The
 * negative button leads back to the car classes, where a different class is booked over the same
 * route. timedOut holds the shared ordering, waiting and checks, and timeoutAlert finds the alert
 * among the showing dialogs.
 */
package tech.quabelia.core.jobs.ride;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.app.modules.client.main.MainClientActivity;

/** Job 20: no driver takes the order in time: the stand-in cancels it; the user orders again as it was, or modifies it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TimeoutTest {
    static {
        // Set in a static block so they are in place before any test instance, and so its
        // BackendRule, is built.
        System.setProperty("backend.searchTimeoutMillis", "2000");
        System.setProperty("backend.autoDriver", "false");
    }

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void retryTheOrder() throws Exception {
        AppRun run = new AppRun();
        Driver driver = new Driver(backend, Ride.DRIVER_PHONE);
        MainClientActivity main = timedOut(run, driver);
        // The order the driver was offered before the timeout, kept to compare with the retry.
        JSONObject first = driver.order;
        AppRun.click(timeoutAlert().getButton(DialogInterface.BUTTON_POSITIVE));
        JSONObject again = Ride.offered(run, driver);
        // The retry keeps the car class and the route names, which names joins in order.
        assertEquals(first.getJSONObject("car_class").getInt("id"), again.getJSONObject("car_class").getInt("id"));
        assertEquals(names(first), names(again));
        // The backend's recorded status moves from 90, checked at the timeout, to 20 after the
        // retry.
        assertEquals(20, backend.server.lastTripStatus(Ride.PHONE));
        Ride.await(run, () -> main.findViewById(R.id.cancelRequestButton) != null && main.findViewById(R.id.cancelRequestButton).isShown(), "the search again");
        driver.close();
    }

    @Test
    public void modifyTheOrder() throws Exception {
        AppRun run = new AppRun();
        Driver driver = new Driver(backend, Ride.DRIVER_PHONE);
        MainClientActivity main = timedOut(run, driver);
        // The negative button leads to changing the order instead of retrying it.
        AppRun.click(timeoutAlert().getButton(DialogInterface.BUTTON_NEGATIVE));
        // Back on the car classes with the route of the cancelled order: the user takes the van this time.
        Ride.await(run, () -> Ride.carClasses(main) != null && main.findViewById(R.id.bookTrip).isShown()
                && Ride.texts(main.findViewById(R.id.carClassList)).toString().contains(" lei"), "the car classes again");
        AppRun.click(Ride.row(main.findViewById(R.id.carClassList), "Van"));
        run.pause(500);
        AppRun.click(main.findViewById(R.id.bookTrip));
        JSONObject again = Ride.offered(run, driver);
        // The Van row's class goes out as id 3, not as Economy's 1.
        assertEquals(3, again.getJSONObject("car_class").getInt("id"));
        // Point 1 is still the station, so the route of the cancelled order carried over.
        assertEquals("Gara Feroviară Chișinău", again.getJSONArray("route_points").getJSONObject(1).getString("name"));
        driver.close();
    }

    /** Orders Economy to the station; no driver answers and the stand-in cancels the search. */
    private MainClientActivity timedOut(AppRun run, Driver driver) throws Exception {
        MainClientActivity main = Ride.ordered(run, backend, driver);
        Ride.await(run, () -> timeoutAlert() != null, "the timeout alert");
        // The alert's message must be the first text on the showing dialogs, so no other dialog
        // with text can be open before it.
        assertEquals(main.getString(R.string.trip_order_cancelled_timeout_alert_text), Ride.dialogTexts().get(0));
        assertEquals(90, backend.server.lastTripStatus(Ride.PHONE));
        // The user reads the question before tapping (the dialog sets up its buttons as it shows).
        run.pause(300);
        return main;
    }

    private static String names(JSONObject order) throws Exception {
        StringBuilder names = new StringBuilder();
        // Each name is followed by "|", as in "A|B|", so equal strings mean the same names in the
        // same order.
        for (int i = 0; i < order.getJSONArray("route_points").length(); i++) names.append(order.getJSONArray("route_points").getJSONObject(i).getString("name")).append('|');
        return names.toString();
    }

    static AlertDialog timeoutAlert() {
        // Returns the first showing AlertDialog, or null while none is up, which lets await poll
        // for it.
        for (Dialog d : Ride.dialogs()) if (d instanceof AlertDialog) return (AlertDialog) d;
        return null;
    }
}
