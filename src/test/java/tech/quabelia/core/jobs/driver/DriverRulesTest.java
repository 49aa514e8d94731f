package tech.quabelia.core.jobs.driver;

import static org.junit.Assert.assertEquals;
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
import tech.quabelia.core.app.modules.driver.tripPayment.PriceInputTextWatcher;
import tech.quabelia.core.app.modules.driver.tripPayment.PriceOutsideOfBounds;
import tech.quabelia.core.network.entity.ws.client.Order;

/** The rules the driver's jobs rest on: how long an offer stays open and which edited prices pass. */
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
