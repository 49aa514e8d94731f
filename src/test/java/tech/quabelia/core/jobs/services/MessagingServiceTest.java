/*
 * Signs a phone in to get a running app, then drives three Firebase events through Push and polls
 * SignIn.await for what each one leaves behind: CleverTap's log lines, the notifications posted on
 * the shadow NotificationManager, and the token held inside the Freshchat instance. The steps run
 * in order, since each check counts on the earlier push having posted nothing.
 */
package tech.quabelia.core.jobs.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;

import java.lang.reflect.Field;

import com.clevertap.android.sdk.CleverTapAPI;
import com.freshchat.consumer.sdk.Freshchat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.SignIn;

/**
 * Section 4, MessagingService (the manifest's FCM service): a CleverTap campaign push goes to CleverTap, a
 * support-chat push to Freshchat, and Firebase's new token to Freshchat. The manifest names no CleverTap
 * account, so the app has no CleverTap instance and CleverTap's handler shows nothing; its debug log says
 * what it got and what it did.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    private static final String PHONE = "+37369300021";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void pushesAndTheTokenReachTheirSdks() throws Exception {
        // Set before any push, so that CleverTap writes the PushProvider lines that cleverTapSaid
        // looks for.
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.DEBUG);
        AppRun run = new AppRun();
        Activity main = SignIn.signIn(run, backend, PHONE);
        ShadowNotificationManager notifications = shadowOf(main.getSystemService(NotificationManager.class));

        Push.message("wzrk_pn", "true", "wzrk_id", "1", "wzrk_cid", "general", "nt", "Weekend offer", "nm", "20% off");
        // The text is matched exactly as CleverTap's log spells it, misspelling included.
        SignIn.await(run, () -> cleverTapSaid("not renderning since cleverTapAPI is null"), "CleverTap's handling");
        assertTrue(cleverTapSaid("received notification from CleverTap: Bundle[{"));
        assertTrue(notifications.getAllNotifications().isEmpty());

        Push.message("source", "freshchat_user", "body", "Your driver's number is in the trip details");
        // Exactly one counts here, because the CleverTap push above posted none.
        SignIn.await(run, () -> notifications.getAllNotifications().size() == 1, "the support push shown by Freshchat");
        assertEquals("Your driver's number is in the trip details",
                notifications.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));

        Push.token("fcm-token-2");
        // The token is read from a private Freshchat field by reflection; getDeclaredField throws
        // NoSuchFieldException if the class has no field of that name.
        Field token = Freshchat.class.getDeclaredField("pushToken");
        token.setAccessible(true);
        SignIn.await(run, () -> "fcm-token-2".equals(get(token, Freshchat.getInstance(main))), "the token at Freshchat");
    }

    /**
     * Turns the checked IllegalAccessException into an AssertionError, so the read can sit inside
     * the await lambda.
     */
    private static Object get(Field field, Object of) {
        try {
            return field.get(of);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * True when any log line under the push-provider tag contains the text, at any position.
     */
    private static boolean cleverTapSaid(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CleverTap:PushProvider")) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }
}
