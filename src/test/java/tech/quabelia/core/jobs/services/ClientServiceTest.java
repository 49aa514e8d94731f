package tech.quabelia.core.jobs.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.modules.client.main.MainClientActivity;
import tech.quabelia.core.app.modules.client.service.ClientService;
import tech.quabelia.core.jobs.driver.Rider;
import tech.quabelia.core.jobs.ride.Driver;

/**
 * Section 4, ClientService: it connects the app's WebSocket with the session's token, connects again by
 * itself when the server drops it, and shows the active trip in its foreground notification.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientServiceTest {
    private static final String PHONE = "+37369300001", DRIVER = "+37369300002";

    static {
        // The order waits for a driver until the test's driver takes it.
        System.setProperty("backend.autoDriver", "false");
    }

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void connectsReconnectsAndShowsTheTrip() throws Exception {
        // The user ordered a ride from another phone; no driver took it yet.
        Rider otherPhone = new Rider(backend, PHONE);
        otherPhone.order();
        otherPhone.close();
        AppRun run = new AppRun();
        Activity main = SignIn.signIn(run, backend, PHONE);
        SignIn.await(run, () -> backend.server.sockets(PHONE, "client") == 1 && notification(run) != null,
                "the service's socket and notification");
        assertEquals(1001, shadowOf(run.service(ClientService.class)).getLastForegroundNotificationId());
        assertEquals(main.getString(R.string.trip_looking_for_driver_title), text(notification(run)));
        assertEquals(MainClientActivity.class.getName(),
                shadowOf(notification(run).contentIntent).getSavedIntent().getComponent().getClassName());

        // The server restarts: the service connects again by itself and hears over the new socket that a driver took the order.
        backend.server.dropSockets(PHONE);
        SignIn.await(run, () -> backend.server.sockets(PHONE, "client") == 1, "the socket again");
        Driver driver = new Driver(backend, DRIVER);
        driver.claim();
        SignIn.await(run, () -> main.getString(R.string.trip_active_trip_driver_state_otw).equals(text(notification(run))),
                "the driver on the way in the notification");
        driver.close();
    }

    private static Notification notification(AppRun run) {
        Service service = run.service(ClientService.class);
        return service == null ? null : shadowOf(service).getLastForegroundNotification();
    }

    private static String text(Notification notification) {
        return String.valueOf(shadowOf(notification).getContentText());
    }
}
