package tech.quabelia.core.jobs.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.Service;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowService;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.components.util.MessagingService;
import tech.quabelia.core.app.modules.client.service.ClientService;
import tech.quabelia.core.app.modules.common.auth.login.LoginActivity;
import tech.quabelia.core.app.modules.driver.main.MainDriverActivity;
import tech.quabelia.core.app.modules.driver.utils.NotificationsDriverHelper;
import tech.quabelia.core.jobs.drawer.UnrootedPhone;
import tech.quabelia.core.jobs.driver.DriverStart;
import tech.quabelia.core.jobs.driver.Rider;

/**
 * The routing the services rest on: which WebSocket message reaches which helper and what it leads to, and
 * which push goes to which SDK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UnrootedPhone.class, instrumentedPackages = "com.scottyab.rootbeer")
public class EventRoutingTest {
    private static final String PHONE = "+37369300031", DRIVER = "+37369300032";

    static {
        // The stand-in's built-in driver serves orders no online driver takes, a step each half second.
        System.setProperty("backend.stepMillis", "500");
    }

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * authentication.error (the server refuses the token when the service connects again) goes to the auth helper:
     * the user is told the session ended, and the notice's button logs out to the login screen.
     */
    @Test
    public void refusedTokenEndsTheSession() throws Exception {
        AppRun run = new AppRun();
        Activity main = SignIn.signIn(run, backend, PHONE);
        SignIn.await(run, () -> backend.server.sockets(PHONE, "client") == 1, "the app's socket");
        backend.server.endSessions(PHONE);
        SignIn.await(run, () -> alert(R.id.positiveButton) != null, "the session-ended notice");
        assertEquals(main.getString(R.string.core_unauthorized_socket_title), ((TextView) alert(R.id.titleText)).getText().toString());
        AppRun.click(alert(R.id.positiveButton));
        SignIn.reach(run, LoginActivity.class);
    }

    /**
     * Order statuses go to the client service's notification: none without an order, one from the order's
     * creation on, and core.order.complete takes the service out of the foreground and the notification away.
     */
    @Test
    public void finishedTripLeavesTheForeground() throws Exception {
        AppRun run = new AppRun();
        SignIn.signIn(run, backend, PHONE);
        SignIn.await(run, () -> backend.server.sockets(PHONE, "client") == 1, "the app's socket");
        ShadowService service = shadowOf(run.service(ClientService.class));
        assertNull(service.getLastForegroundNotification());
        Rider otherPhone = new Rider(backend, PHONE);
        otherPhone.order();
        SignIn.await(run, () -> service.getLastForegroundNotification() != null, "the trip's notification");
        assertFalse(service.isForegroundStopped());
        SignIn.await(run, () -> backend.server.lastTripStatus(PHONE) == 80 && service.isForegroundStopped(), "the trip's end");
        assertTrue(service.getNotificationShouldRemoved());
        assertNull(service.getLastForegroundNotification());
        otherPhone.close();
    }

    /** A new order while the driver looks at the hub goes to the offered list only, with no notification. */
    @Test
    public void newOrderInTheForegroundHasNoNotification() throws Exception {
        AppRun run = new AppRun();
        MainDriverActivity hub = DriverStart.toHub(run, backend, DRIVER);
        DriverStart.goOnline(run, hub);
        Rider rider = new Rider(backend, PHONE);
        rider.order();
        RecyclerView list = hub.findViewById(R.id.ordersRecyclerView);
        SignIn.await(run, () -> list.getChildCount() == 1, "the offered order");
        assertNull(shadowOf(hub.getSystemService(NotificationManager.class)).getNotification(NotificationsDriverHelper.NEW_ORDER_NOTIFICATION_ID));
        rider.close();
    }

    /**
     * CleverTap is asked first: a CleverTap push that also names Freshchat as its source goes to CleverTap only;
     * a push of neither goes to Firebase's default handling and reaches neither SDK.
     */
    @Test
    public void pushGoesToTheFirstSdkThatClaimsIt() {
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.DEBUG);
        MessagingService service = Robolectric.setupService(MessagingService.class);
        ShadowNotificationManager notifications = shadowOf(service.getSystemService(NotificationManager.class));
        service.onMessageReceived(push("wzrk_pn", "true", "source", "freshchat_user", "nt", "Both"));
        assertTrue(cleverTapGot("nt=Both"));
        assertTrue(notifications.getAllNotifications().isEmpty());
        service.onMessageReceived(push("source", "newsletter", "nt", "Neither"));
        assertFalse(cleverTapGot("nt=Neither"));
        assertTrue(notifications.getAllNotifications().isEmpty());
    }

    private static RemoteMessage push(String... data) {
        Bundle extras = new Bundle();
        for (int i = 0; i < data.length; i += 2) extras.putString(data[i], data[i + 1]);
        return new RemoteMessage(extras);
    }

    private static boolean cleverTapGot(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CleverTap:PushProvider")) {
            if (item.msg.contains("received notification from CleverTap") && item.msg.contains(text)) return true;
        }
        return false;
    }

    /** The view of this id in a shown dialog, or null. */
    private static android.view.View alert(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        }
        return null;
    }
}
