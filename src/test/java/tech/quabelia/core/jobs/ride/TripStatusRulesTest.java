package tech.quabelia.core.jobs.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import io.reactivex.rxjava3.disposables.Disposable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.app.components.events.ClientAppEvent;
import tech.quabelia.core.app.modules.client.main.MainClientActivity;
import tech.quabelia.core.app.modules.client.service.OrderServiceHelper;
import tech.quabelia.core.app.modules.client.trip.fragments.activeTrip.ActiveTripFragment;
import tech.quabelia.core.app.modules.client.trip.fragments.ride.RideFragment;
import tech.quabelia.core.app.modules.client.trip.fragments.searchDriver.SearchDriverFragment;
import tech.quabelia.core.network.entity.ws.client.WsEvent;
import tech.quabelia.core.network.eventBus.EventBus;

/**
 * Rules of the order's status that the active trip rests on: the sheet the main screen shows for it, and the trip
 * sheet's title, layout and arrival countdown. The order messages (as the socket delivers them) go through the
 * app's own order helper, entities (Gson), presenters and fragments on the signed-in main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TripStatusRulesTest {
    /** The route: pickup (id 11), a stop (12), the destination (13). */
    private static final long STOP = 12, DESTINATION = 13;

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * A restored order: searching shows the search sheet (no pickup pin), a found driver the trip sheet (on the way,
     * no countdown outside DRIVER_ON_ROAD), an order that ended the ride sheet with the pickup pin again.
     */
    @Test
    public void sheetForTheRestoredOrder() throws Exception {
        AppRun run = new AppRun();
        MainClientActivity main = signedIn(run);

        receive(WsEvent.ORDER_STATE, order(20, STOP, 0));
        Ride.await(run, () -> shown(main, SearchDriverFragment.class) && !main.findViewById(R.id.pickAddressMarker).isShown(), "the search sheet");

        receive(WsEvent.ORDER_STATE, order(30, STOP, 0));
        Ride.await(run, () -> shown(main, ActiveTripFragment.class), "the trip sheet");
        assertEquals(main.getString(R.string.trip_active_trip_driver_state_otw), title(main));
        assertFalse(main.findViewById(R.id.estimatedPickupTime).isShown());

        receive(WsEvent.ORDER_STATE, order(90, STOP, 0));
        Ride.await(run, () -> shown(main, RideFragment.class) && main.findViewById(R.id.pickAddressMarker).isShown(), "the ride sheet");
    }

    /**
     * The trip sheet through a trip: the driver on the road with the countdown (whole minutes rounded up), at the
     * pickup; then on board, the title follows the route point the trip is at (going to / at a stop, going to / at
     * the destination, going to the destination for a point not on the route) and the layout is the trip's.
     */
    @Test
    public void tripSheetTitleLayoutAndCountdown() throws Exception {
        AppRun run = new AppRun();
        MainClientActivity main = signedIn(run);
        receive(WsEvent.ORDER_STATE, order(40, STOP, 0));
        Ride.await(run, () -> shown(main, ActiveTripFragment.class), "the trip sheet");
        TextView eta = main.findViewById(R.id.estimatedPickupTime);
        Ride.await(run, () -> eta.isShown() && eta.getText().toString().equals(main.getString(R.string.trip_active_trip_minutes_to_arrival, 3)), "3 min");
        assertEquals(main.getString(R.string.trip_active_trip_driver_state_otw), title(main));
        assertFalse(onTripLayout(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals(main.getString(R.string.trip_active_trip_minutes_to_arrival, 1), eta.getText().toString());

        expect(run, main, WsEvent.ORDER_CLIENT_PICKUP, order(50, STOP, 0), R.string.trip_active_trip_driver_state_arrived_pickup);
        assertFalse(eta.isShown());

        expect(run, main, WsEvent.ORDER_CLIENT_PICKED, order(60, STOP, 1), R.string.trip_active_trip_driver_state_going_to_stop);
        assertTrue(onTripLayout(main));
        expect(run, main, WsEvent.MARK_POINT, order(60, 99, 1), R.string.trip_active_trip_driver_state_going_to_destination);
        expect(run, main, WsEvent.MARK_POINT, order(60, STOP, 2), R.string.trip_active_trip_driver_state_arrived_stop);
        expect(run, main, WsEvent.MARK_POINT, order(60, DESTINATION, 3), R.string.trip_active_trip_driver_state_arrived_destination);
        expect(run, main, WsEvent.MARK_POINT, order(60, DESTINATION, 2), R.string.trip_active_trip_driver_state_going_to_destination);
        expect(run, main, WsEvent.ORDER_CLIENT_AT_DESTINATION, order(70, DESTINATION, 2), R.string.trip_active_trip_driver_state_arrived_destination);
        assertTrue(onTripLayout(main));
    }

    /** Signed in, once the stand-in has told the app's socket that there is no active order. */
    private MainClientActivity signedIn(AppRun run) throws Exception {
        boolean[] noTrip = {false};
        Disposable d = EventBus.INSTANCE.getPublisher().subscribe(e -> noTrip[0] |= e instanceof ClientAppEvent.ActiveTripNotAvailable);
        try {
            MainClientActivity main = Ride.signIn(run, backend);
            Ride.await(run, () -> noTrip[0], "the socket's order state");
            return main;
        } finally {
            d.dispose();
        }
    }

    /** A socket message of the order, handled as the client service hands it on. */
    private static void receive(WsEvent event, String order) {
        new OrderServiceHelper().processMessage(event, order);
    }

    private static void expect(AppRun run, MainClientActivity main, WsEvent event, String order, int title) throws Exception {
        receive(event, order);
        Ride.await(run, () -> main.getString(title).equals(title(main)), main.getString(title) + " after " + event);
    }

    /**
     * The order in this status at the route point of this id, with the first n points passed; the driver is
     * 125 s away.
     */
    private static String order(int status, long at, int passed) {
        StringBuilder points = new StringBuilder();
        double[][] ll = {{47.0134, 28.8566}, {47.0226, 28.8353}, {47.0163, 28.8472}};
        for (int i = 0; i < 3; i++) {
            points.append(i == 0 ? "" : ",").append("{id: ").append(11 + i).append(", name: 'Point ").append(i)
                    .append("', latitude: ").append(ll[i][0]).append(", longitude: ").append(ll[i][1])
                    .append(i < passed ? ", started_at: '2026-01-01 10:00:00', ended_at: '2026-01-01 10:01:00'" : "").append("}");
        }
        return "{id: 7001, unique_id: 'u7001', region: {id: 1, name: 'Chișinău'}, status: {id: " + status + ", name: s},"
                + " route_point_index: " + at + ", route_points: [" + points + "],"
                + " car_class: {id: 1, name: Economy}, payment_type: {id: 1, name: Cash, key: cash}, is_user_followed: false,"
                + " estimate: 48, can_cancel: true, order_cancel_reasons: [], events: [],"
                + " driver: {id: 5, first_name: Ion, phone: '+37369555999', rating: 4.9},"
                + " car: {id: 3, brand: {id: 1, name: Dacia}, model: {id: 1, name: Logan}, color: {id: 1, name: White},"
                + " engine: petrol, registration_nb: 'ABC 123'}, estimated_pick_up_time_left: 125, has_surcharge: false}";
    }

    private static boolean shown(MainClientActivity main, Class<? extends Fragment> sheet) {
        Fragment top = Ride.topSheet(main);
        return sheet.isInstance(top) && top.isResumed();
    }

    private static String title(MainClientActivity main) {
        return ((TextView) main.findViewById(R.id.tripStatus)).getText().toString();
    }

    /** The trip's layout: the driver's title instead of the route's, as the sheet shows once on board. */
    private static boolean onTripLayout(MainClientActivity main) {
        View sheet = Ride.topSheet(main).requireView();
        boolean trip = sheet.findViewById(R.id.driverBlock).findViewById(R.id.driverTitle).getVisibility() == View.VISIBLE;
        assertEquals(trip, sheet.findViewById(R.id.tripBlock).findViewById(R.id.tripTitle).getVisibility() != View.VISIBLE);
        return trip;
    }
}
