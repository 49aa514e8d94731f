package tech.quabelia.core.jobs.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.quabelia.core.jobs.driver.DriverStart.await;
import static tech.quabelia.core.jobs.driver.DriverStart.awaitDialog;
import static tech.quabelia.core.jobs.driver.DriverStart.dialog;
import static tech.quabelia.core.jobs.driver.DriverStart.texts;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.modules.driver.main.MainDriverActivity;
import tech.quabelia.core.app.modules.driver.ordermanagement.alerts.ForcedOrderAlert;
import tech.quabelia.core.app.modules.driver.ordermanagement.alerts.NewRequestAlert;
import tech.quabelia.core.app.modules.driver.ordermanagement.views.ShiftButtonView;
import tech.quabelia.core.app.modules.driver.ordermanagement.views.SlideView;
import tech.quabelia.core.jobs.drawer.UnrootedPhone;

/** D1-D3: the driver's shift, the offered orders and the forced / personal order over the app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UnrootedPhone.class, instrumentedPackages = "com.scottyab.rootbeer")
public class ShiftAndOffersTest {
    private static final String DRIVER = "+37369100001", CLIENT = "+37369200001", OTHER_CLIENT = "+37369200011";
    private final BackendRule backend = new BackendRule();
    @Rule
    public final RuleChain rules = RuleChain.outerRule(new Offers()).around(backend);
    private final AppRun run = new AppRun();

    /** D1: the slide opens the shift (the offered orders show); the shift button closes it again. */
    @Test
    public void shiftOpensAndCloses() throws Exception {
        MainDriverActivity hub = DriverStart.toHub(run, backend, DRIVER);
        ShiftButtonView shift = hub.findViewById(R.id.shiftButton);
        assertFalse(shift.isOnline());
        DriverStart.goOnline(run, hub);
        assertTrue(shift.isOnline());
        AppRun.click(shift.findViewById(R.id.shiftStateButton));
        await(run, () -> !shift.isOnline() && hub.findViewById(R.id.goOnlineButton) != null
                && hub.findViewById(R.id.goOnlineButton).isShown(), "the offline screen");
    }

    /**
     * D1: with the network gone, the main screen and the hub's offline sheet say so and the slide opens no shift;
     * back, the notice goes and the shift opens.
     */
    @Test
    public void networkLossShowsNoConnection() throws Exception {
        DriverStart.setUpPhone();
        Activity main = SignIn.signIn(run, backend, DRIVER, "Vasile", "Popa");
        ShadowConnectivityManager network = shadowOf(main.getSystemService(ConnectivityManager.class));
        String noInternet = main.getString(R.string.core_common_no_internet_connection);
        network.setDefaultNetworkActive(false);
        await(run, () -> main.findViewById(R.id.noConnectionView).isShown() && texts(main).contains(noInternet), "the no-connection notice");
        network.setDefaultNetworkActive(true);
        await(run, () -> !main.findViewById(R.id.noConnectionView).isShown(), "the notice to go");
        MainDriverActivity hub = DriverStart.switchToHub(run, main, Rider.CHISINAU[0], Rider.CHISINAU[1]);
        network.setDefaultNetworkActive(false);
        await(run, () -> hub.findViewById(R.id.errorView).isShown() && texts(hub).contains(noInternet)
                && hub.findViewById(R.id.goOnlineButton) != null && hub.findViewById(R.id.goOnlineButton).getWidth() > 0, "the hub's notice");
        SlideView goOnline = hub.findViewById(R.id.goOnlineButton);
        DriverStart.slide(goOnline);
        assertFalse(goOnline.getLoading());
        network.setDefaultNetworkActive(true);
        await(run, () -> !texts(hub).contains(noInternet), "the hub's notice to go");
        DriverStart.goOnline(run, hub);
    }

    /** D2: a client's order is offered in the list; accepting claims it and it becomes the driver's order. */
    @Test
    public void offeredOrderIsClaimed() throws Exception {
        MainDriverActivity hub = DriverStart.toHub(run, backend, DRIVER);
        DriverStart.goOnline(run, hub);
        Rider rider = new Rider(backend, CLIENT);
        rider.order();
        RecyclerView list = hub.findViewById(R.id.ordersRecyclerView);
        await(run, () -> list.getChildCount() == 1 && AppRun.visibleTexts(list).contains(Rider.DESTINATION), "the offered order");
        // The trip of 2 km takes 4 minutes at the stand-in's 30 km/h.
        String trip = ((TextView) list.getChildAt(0).findViewById(R.id.dropoffTimeAndDistance)).getText().toString();
        assertTrue(trip, trip.startsWith("4 min"));
        AppRun.click(list.getChildAt(0).findViewById(R.id.accept));
        NewRequestAlert jobIsYours = awaitDialog(run, NewRequestAlert.class);
        assertTrue(texts(jobIsYours).contains(Rider.PICKUP));
        rider.await(run, "core.order.driver.found");
        assertEquals(40, backend.server.lastTripStatus(CLIENT));
        AppRun.click(jobIsYours.findViewById(R.id.go));
        await(run, () -> dialog(NewRequestAlert.class) == null && hub.findViewById(R.id.slideButton) != null
                && hub.findViewById(R.id.slideButton).isShown(), "the active order");
        // The sheet collapsed from the opened list: the order's details are not laid over its card.
        assertFalse(hub.findViewById(R.id.orderExpanded).isShown());
        rider.close();
    }

    /** D3: a forced order comes as an alert over the hub; accepting claims it. */
    @Test
    @Offers.Kind("forced")
    public void forcedOrderIsAccepted() throws Exception {
        MainDriverActivity hub = DriverStart.toHub(run, backend, DRIVER);
        DriverStart.goOnline(run, hub);
        Rider rider = new Rider(backend, CLIENT);
        rider.order();
        ForcedOrderAlert alert = awaitDialog(run, ForcedOrderAlert.class);
        assertTrue(texts(alert).toString(), texts(alert).contains(Rider.DESTINATION));
        AppRun.click(alert.findViewById(R.id.acceptBtn));
        rider.await(run, "core.order.driver.found");
        assertEquals(40, backend.server.lastTripStatus(CLIENT));
        await(run, () -> hub.findViewById(R.id.slideButton) != null && hub.findViewById(R.id.slideButton).isShown(), "the active order");
        rider.close();
    }

    /** D3: with the app in the background, each forced order comes over the other apps, also the one after a declined one. */
    @Test
    @Offers.Kind("forced")
    public void forcedOrdersOverOtherApps() throws Exception {
        MainDriverActivity hub = DriverStart.toHub(run, backend, DRIVER);
        DriverStart.goOnline(run, hub);
        ShadowSettings.setCanDrawOverlays(true);
        run.home();
        Rider first = new Rider(backend, CLIENT);
        first.order();
        await(run, () -> overlay() != null, "the forced order over other apps");
        AppRun.click(overlay().findViewById(R.id.declineBtn));
        await(run, () -> overlay() == null, "the declined order's window to close");
        Rider second = new Rider(backend, OTHER_CLIENT);
        second.order();
        await(run, () -> overlay() != null, "the next forced order over other apps");
        assertTrue(AppRun.visibleTexts(overlay()).contains(Rider.DESTINATION));
        first.close();
        second.close();
    }

    /** The window over other apps that shows a forced order, or null. */
    @SuppressWarnings("unchecked")
    private static View overlay() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            for (View v : new ArrayList<>((List<View>) views.get(global))) {
                if (v.getLayoutParams() instanceof WindowManager.LayoutParams
                        && ((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        && v.findViewById(R.id.declineBtn) != null) return v;
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * D3: a personal order declined: the alert closes, the stand-in hears the refusal at once (its
     * built-in driver takes the order only when every asked driver refused) and the driver stays free.
     */
    @Test
    @Offers.Kind(value = "personal", autoDriver = true)
    public void personalOrderIsDeclined() throws Exception {
        MainDriverActivity hub = DriverStart.toHub(run, backend, DRIVER);
        DriverStart.goOnline(run, hub);
        Rider rider = new Rider(backend, CLIENT);
        rider.order();
        ForcedOrderAlert alert = awaitDialog(run, ForcedOrderAlert.class);
        AppRun.click(alert.findViewById(R.id.declineBtn));
        await(run, () -> dialog(ForcedOrderAlert.class) == null, "the alert to close");
        rider.await(run, "core.order.driver.found");
        View noOrders = hub.findViewById(R.id.noOrders);
        assertTrue(noOrders.isShown());
        assertNull(hub.findViewById(R.id.slideButton));
        rider.close();
    }
}
