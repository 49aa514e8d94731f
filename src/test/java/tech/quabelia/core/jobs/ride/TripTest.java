package tech.quabelia.core.jobs.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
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
import org.robolectric.shadows.ShadowLog;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.PhoneLocation;
import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.modules.client.main.MainClientActivity;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.components.widgets.CheckboxView;
import tech.quabelia.core.app.modules.client.trip.stops.list.StopListActivity;
import tech.quabelia.core.app.modules.client.trip.stops.search.StopSearchActivity;
import tech.quabelia.core.app.modules.common.rating.clientRating.ClientRatingActivity;
import tech.quabelia.core.jobs.driver.DriverStart;

/**
 * Jobs 14 (car classes with the estimated price), 18 (order the ride), 22 (the active trip: status, driver
 * and car, route and driver on the map) and 29 (trip complete: rate the driver), in one trip that a
 * driver of the stand-in serves step by step; then, each from the driver on the way, jobs 23 (call the
 * driver), 24 (share my location), 25 (change the payment method), 26 (change the stops), 29 (skip the
 * rating) and 30 (the in-app review prompt).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TripTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private AppRun run;
    private Driver driver;

    @Test
    public void orderFollowTheTripAndRateTheDriver() throws Exception {
        run = new AppRun();
        driver = new Driver(backend, Ride.DRIVER_PHONE);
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
        // The route on the trip sheet starts at the pickup, with the pickup's icon.
        RecyclerView route = Ride.topSheet(main).requireView().findViewById(R.id.tripPoints);
        Ride.await(run, () -> route.getChildCount() == 2, "the route on the trip sheet");
        assertEquals(R.drawable.ic_list_pickup, shadowOf(((ImageView) route.getChildAt(0).findViewById(R.id.listItemStatus)).getDrawable()).getCreatedFromResId());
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

    /** 23: the call button opens the phone's dialer with the driver's number. */
    @Test
    public void callTheDriver() throws Exception {
        DriverStart.setUpPhone();
        MainClientActivity main = driverOnTheWay();
        AppRun.click(main.findViewById(R.id.driverBlock).findViewById(R.id.callButton));
        Ride.await(run, () -> !run.external.isEmpty(), "the dialer");
        Intent dial = run.external.get(0);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + Ride.DRIVER_PHONE, dial.getData().getScheme() + ":" + dial.getData().getSchemeSpecificPart());
        driver.close();
    }

    /**
     * 24: while the driver comes, the app shares the phone's location (the user's setting has it on) and the
     * driver gets it; the user switches sharing off for the trip.
     */
    @Test
    public void shareMyLocationWithTheDriver() throws Exception {
        MainClientActivity main = driverOnTheWay();
        CheckboxView share = main.findViewById(R.id.driverBlock).findViewById(R.id.checkboxView);
        assertTrue(share.getChecked());
        // The phone's GPS has a fix; while sharing, the app reports it every 5 s.
        PhoneLocation.at(47.0152, 28.8503);
        Ride.await(run, () -> driver.has("core.order.user.location"), "the client's location at the driver");
        JSONObject at = driver.await("core.order.user.location").getJSONArray("data").getJSONObject(0);
        assertEquals(47.0152, at.getDouble("latitude"), 1e-6);
        assertEquals(28.8503, at.getDouble("longitude"), 1e-6);
        tap(share.findViewById(R.id.checkboxSwitcher));
        run.pause(500);
        driver.send("core.order.client.pickup", new JSONObject().put("order_id", driver.orderId));
        assertFalse(driver.orderOf("core.order.client.pickup.success").getBoolean("is_user_followed"));
        driver.close();
    }

    /**
     * 25: the user pays by card instead of cash during the trip; at the destination the bank declines the card,
     * the app says so and the user changes to cash, which completes the trip.
     */
    @Test
    public void changeThePaymentMethod() throws Exception {
        backend.server.declineCardPayments();
        MainClientActivity main = driverOnTheWay();
        addCard("4242424242424242");
        choosePayment(run, main, "Visa");
        Ride.await(run, () -> driver.has("core.order.paymenttypechange"), "the change at the driver");
        assertEquals("card", driver.orderOf("core.order.paymenttypechange").getJSONObject("payment_type").getString("key"));
        TextView payment = Ride.topSheet(main).requireView().findViewById(R.id.paymentBlock).findViewById(R.id.paymentMethodTitle);
        Ride.await(run, () -> "Card".contentEquals(payment.getText()), "the card on the trip sheet");

        driver.step("core.order.client.pickup");
        driver.step("core.order.client.picked");
        driver.step("core.order.atdestination");
        driver.send("taximeter.order.pricecalculation.confirm", new JSONObject().put("id", driver.orderId));
        Ride.await(run, () -> Ride.inDialog(R.id.errorTitle) != null, "the payment error");
        assertTrue(Ride.dialogTexts().toString(), Ride.dialogTexts().contains(main.getString(R.string.trip_payment_failed_title)));
        run.pause(300);
        AppRun.click(Ride.inDialog(R.id.button1));
        choosePayment(run, main, main.getString(R.string.core_common_cash));
        Ride.await(run, () -> driver.has("core.order.paymenttypechange"), "the second change at the driver");
        assertEquals("cash", driver.orderOf("core.order.paymenttypechange").getJSONObject("payment_type").getString("key"));
        driver.complete();
        assertEquals(80, backend.server.lastTripStatus(Ride.PHONE));
        driver.close();
    }

    /** 26: the user adds a stop on the way (the airport); the stand-in takes the new route, the driver and the trip sheet show it and its price. */
    @Test
    public void changeTheStops() throws Exception {
        MainClientActivity main = driverOnTheWay();
        AppRun.click(Ride.topSheet(main).requireView().findViewById(R.id.tripBlock).findViewById(R.id.changeTripButton));
        StopListActivity stops = SignIn.reach(run, StopListActivity.class);
        RecyclerView route = stops.findViewById(R.id.routeList);
        Ride.await(run, () -> route.getChildCount() == 2, "the route");
        AppRun.click(route.getChildAt(1).findViewById(R.id.extraButton));
        StopSearchActivity search = SignIn.reach(run, StopSearchActivity.class);
        ((InputField) search.findViewById(R.id.searchField)).setText("Aeroport");
        RecyclerView found = search.findViewById(R.id.addressList);
        Ride.await(run, () -> found.isShown() && Ride.texts(found).contains("Aeroportul Internațional Chișinău"), "the stop found");
        // The user reads the results first (the list takes no tap within 300 ms of its last one).
        long listed = System.currentTimeMillis();
        run.pause(1000);
        Ride.await(run, () -> System.currentTimeMillis() > listed + 400, "a moment");
        AppRun.click(Ride.row(found, "Aeroportul Internațional Chișinău"));
        Ride.await(run, () -> run.current == stops && route.getChildCount() == 3, "the stop in the route");
        run.pause(300);
        AppRun.click(stops.findViewById(R.id.doneButton));
        Ride.await(run, () -> driver.has("core.order.routepointschange"), "the new route at the driver");
        JSONObject changed = driver.orderOf("core.order.routepointschange");
        JSONArray points = changed.getJSONArray("route_points");
        assertEquals(3, points.length());
        assertEquals("Strada Ismail 88", points.getJSONObject(0).getString("name"));
        assertEquals("Aeroportul Internațional Chișinău", points.getJSONObject(1).getString("name"));
        assertEquals("Gara Feroviară Chișinău", points.getJSONObject(2).getString("name"));
        Ride.await(run, () -> run.current == main && Ride.texts(Ride.topSheet(main).requireView().findViewById(R.id.tripPoints)).contains("Aeroportul Internațional Chișinău"),
                "the stop on the trip sheet");
        // The sheet's price is that of the new route.
        String price = String.format(java.util.Locale.ROOT, "%.2f", changed.getDouble("estimate"));
        TextView shown = Ride.topSheet(main).requireView().findViewById(R.id.paymentBlock).findViewById(R.id.tripPrice);
        Ride.await(run, () -> shown.getText().toString().contains(price), "the new route's price " + price);
        // One price: without a promo, no full price struck through beside it.
        assertFalse(Ride.topSheet(main).requireView().findViewById(R.id.paymentBlock).findViewById(R.id.tripPriceFull).isShown());
        driver.close();
    }

    /** 29: the user closes the rating prompt; the app tells the stand-in the rating is skipped. */
    @Test
    public void skipTheRating() throws Exception {
        MainClientActivity main = driverOnTheWay();
        tripDone(run, driver);
        AppRun.click(Ride.inDialog(R.id.closeBtn));
        Ride.await(run, () -> backend.server.ratingSkipped(Ride.PHONE), "the skip at the backend");
        assertTrue(Ride.dialogTexts().toString(), Ride.inDialog(R.id.ratingBar) == null);
        assertTrue(run.current == main);
        driver.close();
    }

    /**
     * 30: once a trip is done, the next sign-in of the app's socket asks Play for the in-app review after 5 s;
     * before, it does not. This phone has no Play Store: the request fails and the app shows nothing.
     */
    @Test
    public void inAppReviewPrompt() throws Exception {
        MainClientActivity main = driverOnTheWay();
        // The app checks 5 s (real time) after its socket's sign-in: that check runs before the trip is done.
        Ride.await(run, () -> {
            long signedIn = backend.server.socketSignedIn(Ride.PHONE, "client");
            return signedIn > 0 && System.currentTimeMillis() > signedIn + 6000;
        }, "the check after the sign-in");
        tripDone(run, driver);
        assertFalse(reviewAsked());
        AppRun.click(Ride.inDialog(R.id.closeBtn));
        backend.server.dropSockets(Ride.PHONE);
        Ride.await(run, () -> backend.server.sockets(Ride.PHONE, "client") > 0, "the socket's next sign-in");
        Ride.await(run, () -> reviewAsked(), "the review request");
        assertTrue(run.current == main);
        assertTrue(Ride.dialogTexts().toString(), Ride.dialogs().isEmpty());
        driver.close();
    }

    private static boolean reviewAsked() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayCore")) if (item.msg.contains("requestInAppReview")) return true;
        return false;
    }

    /** A new run of the app, signed in, ordered to the station; the driver took the order and is on the way. */
    private MainClientActivity driverOnTheWay() throws Exception {
        run = new AppRun();
        driver = new Driver(backend, Ride.DRIVER_PHONE);
        MainClientActivity main = Ride.searching(run, backend, driver);
        driver.claim();
        Ride.await(run, () -> status(main, R.string.trip_active_trip_driver_state_otw), "the driver on the way");
        return main;
    }

    /** The driver on the way takes the trip to its end; the app asks for the rating. */
    private static void tripDone(AppRun run, Driver driver) throws Exception {
        driver.step("core.order.client.pickup");
        driver.step("core.order.client.picked");
        driver.step("core.order.atdestination");
        driver.complete();
        Ride.await(run, () -> Ride.inDialog(R.id.closeBtn) != null && Ride.inDialog(R.id.ratingBar) != null, "the rating prompt");
        run.pause(300);
    }

    /** The trip sheet's payment dialog: the user picks the row that starts with the text, then Done. */
    static void choosePayment(AppRun run, MainClientActivity main, String row) throws Exception {
        if (Ride.inDialog(R.id.paymentList) == null) AppRun.click(Ride.topSheet(main).requireView().findViewById(R.id.paymentBlock).findViewById(R.id.morePaymentMethods));
        Ride.await(run, () -> Ride.inDialog(R.id.paymentList) != null && Ride.inDialog(R.id.paymentList).isShown()
                && Ride.texts(Ride.inDialog(R.id.paymentList)).stream().anyMatch(t -> t.startsWith(row)), "the payment methods");
        RecyclerView list = Ride.inDialog(R.id.paymentList);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Ride.texts(list.getChildAt(i)).stream().anyMatch(t -> t.startsWith(row))) AppRun.click(list.getChildAt(i));
        }
        run.pause(500);
        AppRun.click(Ride.inDialog(R.id.doneButton));
    }

    /** The client's card, added and checked (3-D Secure) from the wallet of the user's other phone; it becomes the default card. */
    static void addCard(String number) throws Exception {
        String check = Ride.rest("credit-cards", "{\"card_number\":\"" + number + "\",\"card_exp_month\":\"12\",\"card_exp_year\":\"2040\",\"card_cvc\":\"123\"}")
                .getString("next_action");
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(check + "/pay.backend.example/api/stripe/auth/true").build()).execute()) {
            assertTrue("the card check: " + r.code(), r.isSuccessful());
        }
    }

    /** A finger's tap in the middle of the view. */
    private static void tap(View view) {
        assertTrue("not shown", view.isShown());
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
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
