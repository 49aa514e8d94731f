/*
 * Checks three rules of the ride order by driving the app's own adapters and trip manager
 * directly, without a server or a signed-in screen. The price test binds two car classes and their
 * estimates to a real RecyclerView, lays it out and reads the labels of its rows. The route tests
 * build points from JSON through the shared Gson and compare their names in order. The private
 * helpers only build fixtures and map points to names, so no test depends on another.
 */
package tech.quabelia.core.jobs.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.quabelia.core.R;
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.SelectCarClassAdapter;
import tech.quabelia.core.app.modules.client.trip.managers.TripManager;
import tech.quabelia.core.app.modules.client.trip.stops.list.StopsAdapter;
import tech.quabelia.core.network.entity.geo.Address;
import tech.quabelia.core.network.entity.ws.client.CarClass;
import tech.quabelia.core.network.entity.ws.client.RoutePoint;
import tech.quabelia.core.network.entity.ws.client.wsEvents.costEstimate.EstimatedPrice;

/** Rules the ride order rests on: the car-class price labels and the order of the route points. */
@RunWith(RobolectricTestRunner.class)
public class RideRulesTest {
    /**
     * One Gson parses every fixture; the JSON strings use unquoted keys and values, which Gson's
     * lenient parsing of strings accepts.
     */
    private static final Gson GSON = new Gson();

    /** Two decimals (halves up) and the currency; with a discount the discounted price shows, the full one struck through beside it. */
    @Test
    public void carClassPriceLabels() {
        // Rows are inflated under the app theme, as they are on screen.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Both callbacks are no-op Kotlin lambdas; the test reads only the bound rows.
        SelectCarClassAdapter adapter = new SelectCarClassAdapter(() -> Unit.INSTANCE, (height, count) -> Unit.INSTANCE);
        list.setAdapter(adapter);
        // Ids 1 and 2 are what the estimates' car_class_id refer to, so each price lands on its
        // named row.
        adapter.updateCarClassList(new ArrayList<>(Arrays.asList(carClass(1, "Economy"), carClass(2, "Comfort"))));
        // The shared closing fragment adds the currency and ends the JSON object, so each label
        // ends in its short name.
        String lei = ", currency: {code: MDL, short_name: lei}}";
        // Only max_price and discounted_max_price reach the labels: Economy's 40 to 48 shows
        // 48.00. Comfort's 72.5 shows as the struck full price, and 65.245 shows as 65.25.
        adapter.updateEstimatedPricing(new ArrayList<>(Arrays.asList(
                GSON.fromJson("{min_price: 40, max_price: 48, car_class_id: 1" + lei, EstimatedPrice.class),
                GSON.fromJson("{min_price: 60, max_price: 72.5, discounted_max_price: 65.245, car_class_id: 2" + lei, EstimatedPrice.class))));
        // Without an exact measure and layout the RecyclerView attaches no child views, and
        // Ride.row would find no row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);

        View economy = Ride.row(list, "Economy"), comfort = Ride.row(list, "Comfort");
        assertEquals("48.00 lei", ((TextView) economy.findViewById(R.id.estimatedPrice)).getText().toString());
        // Without a discount the struck-through full price stays gone instead of repeating the
        // label.
        assertEquals(View.GONE, economy.findViewById(R.id.estimatedPriceFull).getVisibility());
        assertEquals("65.25 lei", ((TextView) comfort.findViewById(R.id.estimatedPrice)).getText().toString());
        TextView full = comfort.findViewById(R.id.estimatedPriceFull);
        assertEquals(View.VISIBLE, full.getVisibility());
        assertEquals("72.50 lei", full.getText().toString());
        // The full price is marked as the old one by the strike-through paint flag, not by its
        // text.
        assertTrue((full.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    /**
     * The pickup is the first point whichever address was set first; a found place is named by its title, a favourite
     * by its address (its own name stays its alias).
     */
    @Test
    public void pickupFirstAndThePointsNames() {
        // The destination is set before the pickup, so the test shows that the order comes from
        // createRoutePoints and not from the call order.
        TripManager trip = new TripManager();
        trip.setDestinationAddress(GSON.fromJson("{title: Home, subtitle: 'Strada Alexei Mateevici, Chișinău', alias: Home,"
                + " location: {lat: 47.0285, lng: 28.8145}, type: {key: favourite, value: home}}", Address.class));
        trip.setPickupAddress(GSON.fromJson("{title: 'Gara Feroviară Chișinău', subtitle: 'Piața Gării 1, Chișinău',"
                + " location: {lat: 47.0163, lng: 28.8472}, type: {key: search, value: other}}", Address.class));
        trip.createRoutePoints();
        // The search result keeps its title, while the favourite is named by its subtitle, the
        // street address.
        assertEquals(Arrays.asList("Gara Feroviară Chișinău", "Strada Alexei Mateevici, Chișinău"), names(trip.getRoutePoints()));
        // The favourite's own label survives only as the alias of the second point.
        assertEquals("Home", trip.getRoutePoints().get(1).getAlias());
    }

    /** A stop moves between the others, which keep their order; nothing moves the pickup, onto it, or a point already passed. */
    @Test
    public void movingStops() {
        // Four no-op callbacks; only the adapter's list is checked.
        StopsAdapter adapter = new StopsAdapter(points -> Unit.INSTANCE, () -> Unit.INSTANCE, holder -> Unit.INSTANCE, (point, type) -> Unit.INSTANCE);
        adapter.setRoutePoints(points("A", "B", "C", "D"));
        // Row 1 (B) goes to index 3 and the rest close up, so A, B, C, D becomes A, C, D, B.
        adapter.onRowMoved(1, 3);
        assertEquals(Arrays.asList("A", "C", "D", "B"), names(adapter.getRoutePoints()));
        // Both moves touch index 0: one would drop D onto the pickup and the other would move the
        // pickup itself, so the list stays A, C, D, B.
        adapter.onRowMoved(3, 0);
        adapter.onRowMoved(0, 2);
        assertEquals(Arrays.asList("A", "C", "D", "B"), names(adapter.getRoutePoints()));

        ArrayList<RoutePoint> underway = points("A", "B", "C");
        // B gets both a start and an end time, which marks it as passed; moving it to C's place
        // must leave A, B, C.
        underway.set(1, GSON.fromJson("{name: B, latitude: 47, longitude: 28, started_at: '2026-01-01 10:00:00', ended_at: '2026-01-01 10:01:00'}", RoutePoint.class));
        adapter.setRoutePoints(underway);
        adapter.onRowMoved(1, 2);
        assertEquals(Arrays.asList("A", "B", "C"), names(adapter.getRoutePoints()));
    }

    private static CarClass carClass(int id, String name) {
        // Only the id and the name matter here: the id pairs the class with its estimate and the
        // name finds its row.
        return new CarClass(id, name, name + " rides", "", "", name + " rides", 4);
    }

    private static ArrayList<RoutePoint> points(String... names) {
        ArrayList<RoutePoint> points = new ArrayList<>();
        // All points share one position, so only their names tell them apart.
        for (String n : names) points.add(GSON.fromJson("{name: " + n + ", latitude: 47, longitude: 28}", RoutePoint.class));
        return points;
    }

    /**
     * Names are kept in list order, so assertEquals checks both content and order.
     */
    private static List<String> names(List<RoutePoint> points) {
        List<String> names = new ArrayList<>();
        for (RoutePoint p : points) names.add(p.getName());
        return names;
    }
}
