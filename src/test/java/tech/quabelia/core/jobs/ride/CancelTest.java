package tech.quabelia.core.jobs.ride;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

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
import tech.quabelia.core.app.modules.client.trip.fragments.ride.RideFragment;

/** Jobs 19 (wait for a driver, cancel the search with a reason) and 27 (cancel the active trip with a reason). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CancelTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void cancelTheSearchForADriver() throws Exception {
        AppRun run = new AppRun();
        // An online driver who does not answer: the order stays in the search.
        Driver driver = new Driver(backend, Ride.DRIVER_PHONE);
        MainClientActivity main = Ride.searching(run, backend, driver);
        AppRun.click(main.findViewById(R.id.cancelRequestButton));
        JSONObject cancelled = cancelWith(run, driver, "Changed my mind", null, "distribution.order.revoke");
        assertEquals(2, cancelled.getJSONObject("cancel_reason").getInt("id"));
        Ride.await(run, () -> Ride.topSheet(main) instanceof RideFragment, "the ride sheet again");
        assertEquals(90, backend.server.lastTripStatus(Ride.PHONE));
        driver.close();
    }

    @Test
    public void cancelTheActiveTrip() throws Exception {
        AppRun run = new AppRun();
        Driver driver = new Driver(backend, Ride.DRIVER_PHONE);
        MainClientActivity main = Ride.searching(run, backend, driver);
        driver.claim();
        Ride.await(run, () -> TripTest.status(main, R.string.trip_active_trip_driver_state_otw), "the driver on the way");
        AppRun.click(main.findViewById(R.id.cancelTripText));
        // The sheet lists the client's reasons only, none of the driver's ("Client did not show up").
        Ride.await(run, () -> Ride.inDialog(R.id.cancelReasonsRecyclerView) != null
                && ((RecyclerView) Ride.inDialog(R.id.cancelReasonsRecyclerView)).getChildCount() > 0, "the cancel reasons");
        assertEquals(java.util.Arrays.asList("Driver is late", "Changed my mind", "Wrong pickup address", "Other"),
                Ride.texts(Ride.inDialog(R.id.cancelReasonsRecyclerView)));
        // "Other" asks for the reason in words: the cancel button waits for them.
        JSONObject cancelled = cancelWith(run, driver, "Other", "Found another ride", "core.order.canceled");
        assertEquals(4, cancelled.getJSONObject("cancel_reason").getInt("id"));
        assertEquals("Found another ride", cancelled.getJSONObject("cancel_reason").getString("message"));
        Ride.await(run, () -> Ride.topSheet(main) instanceof RideFragment, "the ride sheet again");
        assertEquals(90, backend.server.lastTripStatus(Ride.PHONE));
        driver.close();
    }

    /** Picks the reason in the cancel sheet (typing the words when given), confirms; returns the order the driver sees cancelled. */
    static JSONObject cancelWith(AppRun run, Driver driver, String reason, String words, String driverEvent) throws Exception {
        Ride.await(run, () -> Ride.inDialog(R.id.cancelReasonsRecyclerView) != null
                && ((RecyclerView) Ride.inDialog(R.id.cancelReasonsRecyclerView)).getChildCount() > 0, "the cancel reasons");
        RecyclerView reasons = Ride.inDialog(R.id.cancelReasonsRecyclerView);
        AppRun.click(Ride.row(reasons, reason));
        if (words != null) ((EditText) Ride.inDialog(R.id.cancelComment)).setText(words);
        run.pause(300);
        AppRun.click(Ride.inDialog(R.id.cancelButton));
        Ride.await(run, () -> confirmation() != null, "the confirmation");
        // The user reads the question before tapping (the dialog sets up its buttons as it shows).
        run.pause(300);
        AppRun.click(confirmation().getButton(DialogInterface.BUTTON_POSITIVE));
        Ride.await(run, () -> driver.has(driverEvent), "the cancel at the backend");
        JSONObject data = driver.orderOf(driverEvent);
        return data.has("order") ? data.getJSONObject("order") : data;
    }

    static AlertDialog confirmation() {
        List<Dialog> shown = Ride.dialogs();
        for (Dialog d : shown) if (d instanceof AlertDialog) return (AlertDialog) d;
        return null;
    }
}
