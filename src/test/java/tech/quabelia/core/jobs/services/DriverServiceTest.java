package tech.quabelia.core.jobs.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.modules.driver.main.MainDriverActivity;
import tech.quabelia.core.app.modules.driver.service.DriverService;
import tech.quabelia.core.app.modules.driver.utils.NotificationsDriverHelper;
import tech.quabelia.core.jobs.driver.DriverStart;
import tech.quabelia.core.jobs.driver.Rider;
import tech.quabelia.core.jobs.drawer.UnrootedPhone;

/**
 * Section 4, DriverService: it connects the driver's WebSocket with the session's token, runs in the
 * foreground (notification 100) and, while the app is in the background, announces a new order with the
 * new-order notification; both open the driver's hub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UnrootedPhone.class, instrumentedPackages = "com.scottyab.rootbeer")
public class DriverServiceTest {
    private static final String DRIVER = "+37369300011", CLIENT = "+37369300012";

    static {
        // The order is offered to the test's driver only.
        System.setProperty("backend.autoDriver", "false");
    }

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void connectsRunsInTheForegroundAndAnnouncesNewOrders() throws Exception {
        AppRun run = new AppRun();
        // A busy phone starts background work late; the shift's state, sent as soon as the socket opens, still reaches the hub.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(task -> io.scheduleDirect(task, 1, TimeUnit.SECONDS)));
        MainDriverActivity hub = DriverStart.toHub(run, backend, DRIVER);
        SignIn.await(run, () -> backend.server.sockets(DRIVER, "driver") == 1 && run.service(DriverService.class) != null,
                "the driver's socket");
        Service service = run.service(DriverService.class);
        assertEquals(100, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(MainDriverActivity.class.getName(), opens(shadowOf(service).getLastForegroundNotification()));

        // Online, the driver leaves the app; a client's order comes as the new-order notification.
        DriverStart.goOnline(run, hub);
        run.home();
        Rider rider = new Rider(backend, CLIENT);
        rider.order();
        NotificationManager notifications = hub.getSystemService(NotificationManager.class);
        SignIn.await(run, () -> shadowOf(notifications).getNotification(NotificationsDriverHelper.NEW_ORDER_NOTIFICATION_ID) != null,
                "the new-order notification");
        Notification alert = shadowOf(notifications).getNotification(NotificationsDriverHelper.NEW_ORDER_NOTIFICATION_ID);
        assertEquals(hub.getString(R.string.driver_app_notification_new_order_content), String.valueOf(shadowOf(alert).getContentText()));
        assertEquals(MainDriverActivity.class.getName(), opens(alert));
        rider.close();
    }

    private static String opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }
}
