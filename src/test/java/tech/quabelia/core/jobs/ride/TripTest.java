package tech.quabelia.core.jobs.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.whinc.widget.ratingbar.RatingBar;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.modules.client.main.MainClientActivity;
import tech.quabelia.core.app.modules.common.rating.clientRating.ClientRatingActivity;

/**
 * Jobs 14 (car classes with the estimated price), 18 (order the ride), 22 (the active trip: status, driver
 * and car, route and driver on the map) and 29 (trip complete: rate the driver), in one trip that a
 * driver of the stand-in serves step by step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TripTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void orderFollowTheTripAndRateTheDriver() throws Exception {
        AppRun run = new AppRun();
        Driver driver = new Driver(backend, Ride.DRIVER_PHONE);
        MainClientActivity main = Ride.signIn(run, backend);

        // 14: each class of the region with the price estimated for the route, dearer classes dearer.
        Ride.toCarClasses(run, main, "Gara", "Gara Feroviară Chișinău");
        RecyclerView classes = main.findViewById(R.id.carClassList);
        double economy = price(Ride.row(classes, "Economy")), comfort = price(Ride.row(classes, "Comfort")), van = price(Ride.row(classes, "Van"));
        assertTrue(economy + " < " + comfort + " < " + van, 0 < economy && economy < comfort && comfort < van);

        // 18: the user picks Comfort and books; the order reaches the backend as chosen and the app waits for a driver.
        AppRun.click(Ride.row(classes, "Comfort"));
        run.pause(500);
        AppRun.click(main.findViewById(R.id.bookTrip));
        JSONObject order = Ride.offered(run, driver);
        assertEquals(2, order.getJSONObject("car_class").getInt("id"));
        assertEquals("cash", order.getJSONObject("payment_type").getString("key"));
        JSONArray points = order.getJSONArray("route_points");
        assertEquals(2, points.length());
        assertEquals("Strada Ismail 88", points.getJSONObject(0).getString("name"));
        assertEquals("Gara Feroviară Chișinău", points.getJSONObject(1).getString("name"));
        Ride.await(run, () -> main.findViewById(R.id.cancelRequestButton) != null && main.findViewById(R.id.cancelRequestButton).isShown(),
                "the search for a driver");

        // 22: a driver takes the order: the trip sheet shows the driver, the car and the way to the pickup.
        driver.claim();
        Ride.await(run, () -> status(main, R.string.trip_active_trip_driver_state_otw), "the driver on the way");
        JSONObject car = driver.order.getJSONObject("car");
        List<String> sheet = Ride.texts(main.findViewById(R.id.driverBlock));
        assertTrue(sheet.toString(), sheet.contains("Vasile"));
        assertTrue(sheet.toString(), sheet.contains(car.getJSONObject("brand").getString("name") + " " + car.getJSONObject("model").getString("name")
                + " - " + car.getJSONObject("color").getString("name")));
        assertTrue(sheet.toString(), sheet.contains(car.getString("registration_nb")));
        double[] pickup = {points.getJSONObject(0).getDouble("latitude"), points.getJSONObject(0).getDouble("longitude")};
        double[] destination = {points.getJSONObject(1).getDouble("latitude"), points.getJSONObject(1).getDouble("longitude")};
        Ride.await(run, () -> endsAt(main, pickup), "the route to the pickup on the map");
        driver.at(47.0125, 28.8585);
        Ride.await(run, () -> pinAt(main, 47.0125, 28.8585), "the driver on the map");

        driver.step("core.order.client.pickup");
        Ride.await(run, () -> status(main, R.string.trip_active_trip_driver_state_arrived_pickup), "the driver at the pickup");
        driver.step("core.order.client.picked");
        Ride.await(run, () -> status(main, R.string.trip_active_trip_driver_state_going_to_destination), "the way to the destination");
        Ride.await(run, () -> endsAt(main, destination), "the route to the destination on the map");
        driver.step("core.order.atdestination");
        Ride.await(run, () -> status(main, R.string.trip_active_trip_driver_state_arrived_destination), "the arrival");

        // 29: the trip completes; the user gives 3 stars, picks what to improve, writes a comment and sends it.
        driver.complete();
        Ride.await(run, () -> Ride.inDialog(R.id.ratingBar) != null, "the rating prompt");
        Ride.tapStar(Ride.inDialog(R.id.ratingBar), 3);
        ClientRatingActivity rating = tech.quabelia.core.SignIn.reach(run, ClientRatingActivity.class);
        assertEquals(3, ((RatingBar) rating.findViewById(R.id.ratingBar)).getCount());
        RecyclerView reasons = rating.findViewById(R.id.selectionList);
        Ride.await(run, () -> reasons.getChildCount() > 0, "what to improve");
        AppRun.click(reasons.getChildAt(0));
        ((InputField) rating.findViewById(R.id.commentsInputField)).setText("Too warm inside");
        AppRun.click(rating.findViewById(R.id.submitButton));
        Ride.await(run, () -> run.current == main, "back on the main screen");
        assertEquals(3.0, driver.rating(), 0.001);
        driver.close();
    }

    static double price(android.view.View row) {
        for (String t : Ride.texts(row)) if (t.matches("[0-9.]+ lei")) return Double.parseDouble(t.replace(" lei", ""));
        throw new AssertionError("no price in " + Ride.texts(row));
    }

    static boolean status(MainClientActivity main, int text) {
        TextView status = main.findViewById(R.id.tripStatus);
        return status != null && status.isShown() && main.getString(text).contentEquals(status.getText());
    }

    static boolean endsAt(MainClientActivity main, double[] point) {
        try {
            List<double[]> line = Ride.routeLine(main);
            return !line.isEmpty() && Ride.near(line.get(line.size() - 1), point[0], point[1]);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean pinAt(MainClientActivity main, double lat, double lng) {
        try {
            for (String pin : Ride.pins(main)) {
                String[] ll = pin.substring(pin.indexOf('@') + 1).split(",");
                if (Ride.near(new double[]{Double.parseDouble(ll[0]), Double.parseDouble(ll[1])}, lat, lng)) return true;
            }
            return false;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
