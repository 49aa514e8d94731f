/*
 * Robolectric tests on a fixed 411x891dp screen drive the client's address flows, each with a new
 * AppRun and the rule's backend server. The first test posts a favourite through Ride.rest, routes
 * to the station so the pick lands in the recent addresses, goes back, then opens the address list
 * and switches between recent and saved entries before booking the favourite. The second opens a
 * Driver shift before the client signs in, picks the destination by dragging the map in
 * SetOnMapActivity, books, and reads the route points the driver is offered.
 */
package tech.quabelia.core.jobs.ride;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.maps.MapView;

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
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.modules.client.address.setOnMap.SetOnMapActivity;
import tech.quabelia.core.app.modules.client.main.MainClientActivity;
import tech.quabelia.core.app.modules.client.trip.fragments.ride.RideFragment;

/** Jobs 11 (the address list: recent addresses, favourites, search) and 12 (set an address on the map). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AddressTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void recentAddressesAndFavouritesInTheList() throws Exception {
        AppRun run = new AppRun();
        MainClientActivity main = Ride.signIn(run, backend);
        // The user keeps a favourite (saved from another phone): home by the Valea Morilor park.
        Ride.rest("addresses", new JSONObject().put("title", "Home").put("subtitle", "Strada Alexei Mateevici, Chișinău").put("type", "home")
                .put("location", new JSONObject().put("lat", 47.0285).put("lng", 28.8145)).toString());

        // A search result the user picks goes to the recent addresses.
        Ride.toCarClasses(run, main, "Gara", "Gara Feroviară Chișinău");
        // The car-class sheet takes the ride sheet's place: it stands alone in the bottom sheet.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.bottomSheet).count());
        // The condition needs both the RideFragment on top and the where-to button shown, because
        // the next step taps that button.
        Ride.back(run);
        Ride.await(run, () -> Ride.topSheet(main) instanceof RideFragment && main.findViewById(R.id.whereToBtn).isShown(), "the ride sheet again");

        AppRun.click(main.findViewById(R.id.whereToBtn));
        RecyclerView list = main.findViewById(R.id.addressList);
        // The station picked in toCarClasses must appear as a recent address.
        Ride.await(run, () -> list.isShown() && Ride.texts(list).contains("Gara Feroviară Chișinău"), "the recent address");

        AppRun.click(main.findViewById(R.id.savedAddressToggle));
        // Requiring the station to be absent keeps the check false while the recent list is still
        // displayed.
        Ride.await(run, () -> list.isShown() && Ride.texts(list).contains("Strada Alexei Mateevici, Chișinău")
                && !Ride.texts(list).contains("Gara Feroviară Chișinău"), "the favourites");
        // The favourites adapter takes no tap in its first 300 ms (real time).
        Ride.await(run, () -> {
            // The tap is repeated on each pass only while no car classes are shown and the list is
            // visible, so once the favourite is taken no further taps follow.
            if (Ride.carClasses(main) == null && list.isShown()) AppRun.click(Ride.row(list, "Strada Alexei Mateevici, Chișinău"));
            return Ride.carClasses(main) != null;
        }, "the car classes for the favourite");
    }

    @Test
    public void setTheDestinationOnTheMap() throws Exception {
        AppRun run = new AppRun();
        // The driver's shift is opened before the client signs in and books, so the order is
        // offered to it.
        Driver driver = new Driver(backend, Ride.DRIVER_PHONE);
        MainClientActivity main = Ride.signIn(run, backend);
        AppRun.click(main.findViewById(R.id.whereToBtn));
        EditText destination = main.findViewById(R.id.destinationField);
        Ride.await(run, () -> destination.isShown() && main.findViewById(R.id.setOnMapBtn).isShown(), "the expanded ride sheet");
        // The destination field gets focus before the tap; the final assertions expect the map's
        // point as the second route point, with the pickup unchanged.
        destination.requestFocus();
        AppRun.click(main.findViewById(R.id.setOnMapBtn));
        SetOnMapActivity map = SignIn.reach(run, SetOnMapActivity.class);

        // The pin starts at the own position; the user drags the map until the pin is on the mall.
        android.view.View pin = map.findViewById(R.id.pickAddressMarker);
        Ride.await(run, () -> map.findViewById(R.id.saveButton).isEnabled(), "the pin's address");
        MapView mapView = AppRun.find(map.getWindow().getDecorView(), MapView.class);
        // Up to 10 drags of (40, -100) px, each followed by three steps; drag starts at (100, 400)
        // and moves in tenths, e.g. x 104, 108 … 140, y 390 … 300, then lifts at 200 ms. The loop
        // stops early once the pin shows the mall.
        for (int i = 0; i < 10 && !Ride.texts(pin).contains("Shopping MallDova"); i++) {
            MapPickupTest.drag(mapView, 40, -100);
            for (int s = 0; s < 3; s++) run.step();
        }
        // Checked again after the loop, since the last lookup may still be pending or the loop may
        // have run out.
        Ride.await(run, () -> Ride.texts(pin).contains("Shopping MallDova") && map.findViewById(R.id.saveButton).isEnabled(), "the mall under the pin");
        AppRun.click(map.findViewById(R.id.saveButton));

        Ride.await(run, () -> run.current == main && Ride.carClasses(main) != null, "the car classes");
        AppRun.click(main.findViewById(R.id.bookTrip));
        // Index 0 is the pickup (the own street), index 1 the destination set on the map.
        JSONArray points = Ride.offered(run, driver).getJSONArray("route_points");
        assertEquals("Strada Ismail 88", points.getJSONObject(0).getString("name"));
        assertEquals("Shopping MallDova", points.getJSONObject(1).getString("name"));
        driver.close();
    }
}
