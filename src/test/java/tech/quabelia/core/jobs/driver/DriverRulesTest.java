package tech.quabelia.core.jobs.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.modules.driver.ordermanagement.fragments.order.OrderTimerManager;
import tech.quabelia.core.app.modules.driver.tripPayment.PriceInputTextWatcher;
import tech.quabelia.core.app.modules.driver.tripPayment.PriceOutsideOfBounds;
import tech.quabelia.core.network.entity.ws.client.Order;

/** The rules the driver's jobs rest on: how long an offer stays open, the wait at the pickup and which edited prices pass. */
@RunWith(RobolectricTestRunner.class)
public class DriverRulesTest {

    /** An offer's time left counts from its receipt however often the list asks for it. */
    @Test
    public void offerTimeLeftCountsOnceFromReceipt() {
        Order order = Order.Companion.getOrder("{\"order\":{\"id\":7,\"status\":{\"id\":20}},\"ttl\":30000}");
        order.setCreatedTime(System.currentTimeMillis() - 10_000);
        long first = order.updateTtl();
        long second = order.updateTtl();
        assertTrue("about 20 s left: " + first, first > 19_000 && first <= 20_000);
        assertTrue("a second look leaves about the same: " + second, second > first - 1_000);
        order.setCreatedTime(System.currentTimeMillis() - 40_000);
        assertEquals(0, order.updateTtl());
    }

    /**
     * The client's wait at the pickup runs 5 minutes from the driver's arrival there (the pickup point's ended_at, UTC):
     * an arrival stamped ahead of the phone's clock leaves the whole 5:00; 150 s after it 2:30 are left; past the
     * 5 minutes the wait is over at once, shown as 0:00.
     */
    @Test
    public void pickupWaitRunsFiveMinutesFromArrival() {
        List<String> shown = new ArrayList<>();
        boolean[] over = {false};
        OrderTimerManager wait = new OrderTimerManager((time, progress) -> {
            shown.add(time + " " + progress + "%");
            return kotlin.Unit.INSTANCE;
        }, () -> {
            over[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        wait.setupTimer(arrivedAgo(-60_000));
        assertEquals("5:00 0%", shown.get(shown.size() - 1));
        wait.setupTimer(arrivedAgo(150_000));
        // The arrival is stamped to the second: up to a second more has passed.
        assertTrue(shown.get(shown.size() - 1), shown.get(shown.size() - 1).matches("2:(29 51|30 50)%"));
        assertFalse(over[0]);
        wait.setupTimer(arrivedAgo(360_000));
        assertEquals("0:00 100%", shown.get(shown.size() - 1));
        assertTrue(over[0]);
        wait.stopTimer();
    }

    /** An order whose pickup point the driver reached the given time ago. */
    private static Order arrivedAgo(long millis) {
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.ROOT);
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return Order.Companion.getOrder("{\"order\":{\"id\":7,\"status\":{\"id\":50},\"route_points\":[{\"ended_at\":\""
                + utc.format(new java.util.Date(System.currentTimeMillis() - millis)) + "\"}]},\"ttl\":0}");
    }

    /** Digits typed are cents; the edited price may be 10% off the calculated one, bounds included. */
    @Test
    public void editedPriceStaysWithinTenPercent() {
        InputField field = new InputField(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<PriceOutsideOfBounds> reports = new ArrayList<>();
        field.addTextWatcher(new PriceInputTextWatcher(field, 100.0, 10.0, (bounds, limit) -> {
            reports.add(bounds);
            assertEquals(10, (int) limit);
            return kotlin.Unit.INSTANCE;
        }));
        String[] typed = {"9000", "8999", "11000", "11001", "1"};
        PriceOutsideOfBounds[] expected = {PriceOutsideOfBounds.NONE, PriceOutsideOfBounds.LOWER, PriceOutsideOfBounds.NONE,
                PriceOutsideOfBounds.HIGHER, PriceOutsideOfBounds.LOWER};
        String[] shown = {"90.00", "89.99", "110.00", "110.01", "0.01"};
        for (int i = 0; i < typed.length; i++) {
            field.setText(typed[i]);
            assertEquals(shown[i], field.getText());
            assertEquals(typed[i], expected[i], reports.get(reports.size() - 1));
        }
    }
}
