package tech.quabelia.core.jobs.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tech.quabelia.core.jobs.driver.DriverStart.await;
import static tech.quabelia.core.jobs.driver.DriverStart.awaitDialog;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.json.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.PhoneLocation;
import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.components.ui.cancelRide.CancelOrderDialog;
import tech.quabelia.core.app.modules.common.rating.driverRating.DriverRatingActivity;
import tech.quabelia.core.app.modules.common.rating.driverRating.DriverRatingDialog;
import tech.quabelia.core.app.modules.driver.main.MainDriverActivity;
import tech.quabelia.core.app.modules.driver.paymentProcessing.PaymentProcessingAlert;
import tech.quabelia.core.app.modules.driver.tripPayment.TripPaymentAlert;
import tech.quabelia.core.jobs.drawer.UnrootedPhone;

/** D4-D7: driving the accepted order, cancelling it, the trip's payment (confirm, edit, take cash) and the client's rating. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UnrootedPhone.class, instrumentedPackages = "com.scottyab.rootbeer")
public class TripTest {
    private static final String DRIVER = "+37369100002", CLIENT = "+37369200002";
    private final BackendRule backend = new BackendRule();
    @Rule
    public final RuleChain rules = RuleChain.outerRule(new Offers()).around(backend);
    private final AppRun run = new AppRun();

    /** D4: navigation and call, then at pickup, client picked, the stop, at destination; the price to confirm shows. */
    @Test
    public void driveTheOrder() throws Exception {
        Trip trip = Trip.accepted(run, backend, DRIVER, CLIENT);
        await(run, () -> trip.hub.findViewById(R.id.call).isShown(), "the call button");
        AppRun.click(trip.hub.findViewById(R.id.call));
        await(run, () -> run.external.size() == 1, "the dialer");
        assertTrue(run.external.get(0).getDataString().endsWith(CLIENT.substring(1)));
        trip.slide("core.order.client.pickup");
        assertEquals(50, backend.server.lastTripStatus(CLIENT));
        // At the pickup the client's 5 minutes of waiting count down.
        await(run, () -> trip.hub.findViewById(R.id.timerText) != null
                && ((TextView) trip.hub.findViewById(R.id.timerText)).getText().toString().matches("[45]:\\d\\d"), "the waiting time");
        // Meanwhile the order's cancel is in the expanded details, which scroll down to it.
        AppRun.click(trip.hub.findViewById(R.id.expand));
        ((NestedScrollView) trip.hub.findViewById(R.id.orderExpanded)).fullScroll(View.FOCUS_DOWN);
        View cancel = trip.hub.findViewById(R.id.orderDetailsCancel);
        Rect shown = new Rect();
        await(run, () -> { run.frame(); return cancel.getGlobalVisibleRect(shown) && shown.height() == cancel.getHeight(); }, "the details' cancel");
        // The faded card under the details takes no touch: its slide button is hidden.
        assertFalse(trip.slideButton().isShown());
        AppRun.click(trip.hub.findViewById(R.id.rideDetailsTitle));
        await(run, () -> BottomSheetBehavior.from(trip.hub.findViewById(R.id.bottomSheetContainer)).getState() == BottomSheetBehavior.STATE_COLLAPSED,
                "the details' title to collapse the sheet again");
        trip.slide("core.order.client.picked");
        assertEquals(60, backend.server.lastTripStatus(CLIENT));
        // On the way, the navigation button leads to the next point: the stop.
        await(run, () -> trip.hub.findViewById(R.id.navigate).isShown(), "the navigation button");
        AppRun.click(trip.hub.findViewById(R.id.navigate));
        await(run, () -> run.external.size() == 2, "the navigation app");
        Intent navigation = run.external.get(1);
        assertEquals(Intent.ACTION_CHOOSER, navigation.getAction());
        assertTrue(navigation.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getDataString().startsWith("geo:47.0195,28.8638"));
        assertEquals("core.order.markpoint", trip.slide("core.order.markpoint", "core.order.atdestination"));
        trip.pastStopsToDestination();
        assertEquals(70, backend.server.lastTripStatus(CLIENT));
        awaitDialog(run, TripPaymentAlert.class);
    }

    /** D4: on the way to the client, the driver's phone moves; its new position (Android's location) reaches the client. */
    @Test
    public void theClientSeesTheDriverMove() throws Exception {
        Trip trip = Trip.accepted(run, backend, DRIVER, CLIENT);
        double north = Rider.CHISINAU[0] + 0.0045;
        PhoneLocation.at(north, Rider.CHISINAU[1]);
        JSONObject at = trip.rider.await(run, "core.order.user.location").getJSONArray("data").getJSONObject(0);
        // Reports of the earlier position may still be on their way.
        for (int reports = 1; reports < 4 && Math.abs(at.getDouble("latitude") - north) > 1e-6; reports++) {
            at = trip.rider.await(run, "core.order.user.location").getJSONArray("data").getJSONObject(0);
        }
        assertEquals(north, at.getDouble("latitude"), 1e-6);
        assertEquals(Rider.CHISINAU[1], at.getDouble("longitude"), 1e-6);
    }

    /** D5: the driver cancels the accepted order with a reason; the client hears of it and the hub offers orders again. */
    @Test
    public void cancelWithReason() throws Exception {
        Trip trip = Trip.accepted(run, backend, DRIVER, CLIENT);
        await(run, () -> trip.hub.findViewById(R.id.cancelButton) != null && trip.hub.findViewById(R.id.cancelButton).isShown(), "the cancel button");
        AppRun.click(trip.hub.findViewById(R.id.cancelButton));
        CancelOrderDialog dialog = awaitDialog(run, CancelOrderDialog.class);
        RecyclerView reasons = dialog.findViewById(R.id.cancelReasonsRecyclerView);
        await(run, () -> row(reasons, "Client did not show up") != null, "the cancel reasons");
        AppRun.click(row(reasons, "Client did not show up"));
        run.step();
        AppRun.click(dialog.findViewById(R.id.cancelButton));
        trip.rider.await(run, "core.order.canceled");
        assertEquals(90, backend.server.lastTripStatus(CLIENT));
        await(run, () -> trip.hub.findViewById(R.id.ordersRecyclerView) != null && trip.hub.findViewById(R.id.button).isShown(), "the orders list");
    }

    /** D6: at the destination the driver confirms the calculated price with the slide; the trip completes at that price. */
    @Test
    public void confirmThePrice() throws Exception {
        Trip trip = Trip.accepted(run, backend, DRIVER, CLIENT);
        trip.toDestination();
        TripPaymentAlert payment = awaitDialog(run, TripPaymentAlert.class);
        TextView finalPrice = payment.findViewById(R.id.finalPrice);
        await(run, () -> finalPrice.getText().length() > 0, "the price");
        double shown = price(finalPrice);
        DriverStart.slide(payment.findViewById(R.id.slideConfirm));
        JSONObject complete = trip.rider.await(run, "core.order.complete");
        assertEquals(80, backend.server.lastTripStatus(CLIENT));
        assertEquals(shown, complete.getJSONObject("data").getJSONObject("calculation").getDouble("final_price"), 0.001);
        await(run, () -> DriverStart.dialog(TripPaymentAlert.class) == null, "the payment sheet to close");
        // The shift's earnings on the orders list count the trip.
        String earned = String.format(java.util.Locale.getDefault(), "%.2f", shown);
        await(run, () -> trip.hub.findViewById(R.id.ridesValue) != null && trip.hub.findViewById(R.id.ridesValue).isShown()
                && ((TextView) trip.hub.findViewById(R.id.ridesValue)).getText().toString().startsWith(earned), "the trip's earnings");
    }

    /** D6: the client's card is declined at the price confirmation; the driver takes cash and the trip completes paid in cash. */
    @Test
    public void takeCashAfterTheCardFails() throws Exception {
        Trip trip = Trip.accepted(run, backend, DRIVER, new Rider(backend, CLIENT).payingByCard(), Rider.CHISINAU);
        backend.server.declineCardPayments();
        trip.toDestination();
        TripPaymentAlert card = awaitDialog(run, TripPaymentAlert.class);
        await(run, () -> "Card".contentEquals(((TextView) card.findViewById(R.id.paymentType)).getText()), "the card payment");
        DriverStart.slide(card.findViewById(R.id.slideConfirm));
        PaymentProcessingAlert failed = awaitDialog(run, PaymentProcessingAlert.class);
        await(run, () -> DriverStart.texts(failed).contains("The card payment was declined.") && failed.findViewById(R.id.takeCash).isShown(),
                "the declined payment");
        AppRun.click(failed.findViewById(R.id.takeCash));
        await(run, () -> DriverStart.dialog(PaymentProcessingAlert.class) == null && DriverStart.dialog(TripPaymentAlert.class) != null
                && "Cash".contentEquals(((TextView) DriverStart.dialog(TripPaymentAlert.class).findViewById(R.id.paymentType)).getText()),
                "the price to confirm, paid in cash");
        DriverStart.slide(DriverStart.dialog(TripPaymentAlert.class).findViewById(R.id.slideConfirm));
        JSONObject complete = trip.rider.await(run, "core.order.complete");
        assertEquals("cash", complete.getJSONObject("data").getJSONObject("payment_type").getString("key"));
    }

    /** D6: where the region allows it (Bălți), the driver edits the final price within 10% and the trip completes at it. */
    @Test
    public void editThePrice() throws Exception {
        Trip trip = Trip.accepted(run, backend, DRIVER, CLIENT, Rider.BALTI);
        trip.toDestination();
        TripPaymentAlert payment = awaitDialog(run, TripPaymentAlert.class);
        TextView finalPrice = payment.findViewById(R.id.finalPrice);
        await(run, () -> finalPrice.getText().length() > 0, "the price");
        long asked = Math.round(price(finalPrice) * 105);
        AppRun.click(payment.findViewById(R.id.title));
        await(run, () -> payment.findViewById(R.id.editPrice).isShown(), "the edit button");
        AppRun.click(payment.findViewById(R.id.editPrice));
        InputField newPrice = payment.findViewById(R.id.newPrice);
        newPrice.setText(String.valueOf(asked));
        assertEquals(String.format(java.util.Locale.ROOT, "%.2f", asked / 100.0), newPrice.getText());
        assertTrue(!payment.findViewById(R.id.errorView).isShown());
        DriverStart.slide(payment.findViewById(R.id.slideConfirm));
        JSONObject complete = trip.rider.await(run, "core.order.complete");
        assertEquals(asked / 100.0, complete.getJSONObject("data").getJSONObject("calculation").getDouble("final_price"), 0.001);
    }

    /** D7: after the trip the driver rates the client with 4 stars and a reason; the client's rating becomes 4. */
    @Test
    public void rateTheClient() throws Exception {
        Trip trip = Trip.accepted(run, backend, DRIVER, CLIENT);
        trip.toDestination();
        DriverStart.slide(awaitDialog(run, TripPaymentAlert.class).findViewById(R.id.slideConfirm));
        DriverRatingDialog rating = awaitDialog(run, DriverRatingDialog.class);
        tapStar(rating.findViewById(R.id.rating), 4);
        DriverRatingActivity screen = (DriverRatingActivity) DriverStart.awaitScreen(run, DriverRatingActivity.class);
        RecyclerView reasons = screen.findViewById(R.id.recyclerView);
        await(run, () -> row(reasons, "Late pickup") != null, "the reasons");
        AppRun.click(row(reasons, "Late pickup"));
        await(run, () -> screen.findViewById(R.id.submit).isEnabled(), "the submit button");
        AppRun.click(screen.findViewById(R.id.submit));
        await(run, () -> run.current instanceof MainDriverActivity, "back on the hub");
        assertEquals(4.0, trip.rider.me().getJSONObject("rating").getDouble("client"), 0.001);
    }

    /** The row of a list that shows the text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The amount of a price label such as "40.00 lei". */
    static double price(TextView label) {
        return Double.parseDouble(label.getText().toString().replaceAll("[^0-9.,]", "").replace(',', '.'));
    }

    /** A tap on the n-th star of a rating bar. */
    static void tapStar(View bar, int n) {
        long now = android.os.SystemClock.uptimeMillis();
        float x = bar.getWidth() * (n - 0.5f) / 5, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }
}
