package tech.quabelia.core.jobs.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.quabelia.core.jobs.driver.DriverStart.await;
import static tech.quabelia.core.jobs.driver.DriverStart.awaitDialog;
import static tech.quabelia.core.jobs.driver.DriverStart.awaitScreen;
import static tech.quabelia.core.jobs.driver.DriverStart.texts;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowWebView;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.modules.common.auth.login.LoginActivity;
import tech.quabelia.core.app.modules.driver.alerts.DriverBlockedAlert;
import tech.quabelia.core.app.modules.driver.independentDriverForm.IndependentDriverFormActivity;
import tech.quabelia.core.app.modules.driver.main.MainDriverActivity;
import tech.quabelia.core.app.modules.driver.service.DriverService;
import tech.quabelia.core.jobs.drawer.UnrootedPhone;

/** What happens when the hub starts: D12 (permissions report, log upload), D11 (independent-driver form), the driver service (section 4) and D14. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UnrootedPhone.class, instrumentedPackages = "com.scottyab.rootbeer")
public class DriverStartTest {
    private static final String DRIVER = "+37369100004";
    private final BackendRule backend = new BackendRule();
    @Rule
    public final RuleChain rules = RuleChain.outerRule(new Offers()).around(backend);
    private final AppRun run = new AppRun();

    /**
     * D12: at the hub's start the app reports its permissions, as the driver's, and the driver service uploads its logs:
     * the device info and the run's connection (a network drop before the hub), HTTP and WebSocket lines, with no session token.
     */
    @Test
    public void reportsPermissionsAndUploadsLogs() throws Exception {
        DriverStart.setUpPhone();
        Activity main = SignIn.signIn(run, backend, DRIVER, "Vasile", "Popa");
        ShadowConnectivityManager network = shadowOf(main.getSystemService(ConnectivityManager.class));
        network.setDefaultNetworkActive(false);
        network.setDefaultNetworkActive(true);
        DriverStart.switchToHub(run, main, Rider.CHISINAU[0], Rider.CHISINAU[1]);
        await(run, () -> backend.server.permissionReport(DRIVER) != null, "the permissions report");
        String report = backend.server.permissionReport(DRIVER);
        assertTrue(report, report.contains("\"role\":\"driver\"")
                && report.contains("{\"permission\":\"android.permission.ACCESS_FINE_LOCATION\",\"status\":true}"));
        await(run, () -> backend.server.logUploads(DRIVER) == 1, "the log upload");
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(backend.server.lastLogUpload(DRIVER)));
        zip.getNextEntry();
        String log = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(log, log.startsWith("timestamp,name,type,content") && log.contains(",DeviceInfo,DeviceInfo,\"{\"\"versionName\"\"")
                && log.contains(",ConnectionMonitor,STAT,LOOSING") && log.contains(",ConnectionMonitor,STAT,AVAILABLE")
                && log.contains(",OkHttp,HTTP,--> POST") && log.contains(",WebSocketService,RECV,"));
        // The session's Authorization header is logged with its value hidden.
        assertTrue(log, log.contains(",OkHttp,HTTP,Authorization: ██") && !log.contains("Bearer"));
    }

    /**
     * D11: a driver whose partner profile is incomplete gets the independent-driver form at the hub's start: the site's
     * redirect page, in the marketing link's path, with the session and the link for the site.
     */
    @Test
    public void independentDriverFormOpens() throws Exception {
        DriverStart.setUpPhone();
        Activity main = SignIn.signIn(run, backend, DRIVER, "Vasile", "Popa");
        backend.server.partnerIncomplete(DRIVER);
        DriverStart.switchToHub(run, main, Rider.CHISINAU[0], Rider.CHISINAU[1]);
        Activity form = awaitScreen(run, IndependentDriverFormActivity.class);
        ShadowWebView page = shadowOf((WebView) form.findViewById(R.id.webView));
        // The app sets the site's host as the URL's authority whole: the stand-in's port comes out encoded (localhost%3A8787).
        Uri url = Uri.parse(page.getLastLoadedUrl());
        assertEquals("https", url.getScheme());
        assertEquals("/pages/redirect", url.getPath());
        assertEquals("http://localhost:8787/pages/ride", page.getLastAdditionalHttpHeaders().get("x-redirect-url"));
        assertFalse(page.getLastAdditionalHttpHeaders().get("x-client-access-token").isEmpty());
    }

    /** The driver service runs in the foreground (notification 100) while the hub is there. */
    @Test
    public void driverServiceRunsInTheForeground() throws Exception {
        MainDriverActivity hub = DriverStart.toHub(run, backend, DRIVER);
        await(run, () -> run.service(DriverService.class) != null, "the driver service");
        Service service = run.service(DriverService.class);
        assertEquals(100, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(hub.getString(R.string.driver_app_notification_title), shadowOf(notification).getContentTitle().toString());
    }

    /** D14: a driver blocked by support gets the notice at the start of the hub; its logout ends the session. */
    @Test
    public void blockedDriverNotice() throws Exception {
        DriverStart.setUpPhone();
        Activity main = SignIn.signIn(run, backend, DRIVER, "Vasile", "Popa");
        backend.server.block(DRIVER);
        DriverStart.switchToHub(run, main, Rider.CHISINAU[0], Rider.CHISINAU[1]);
        DriverBlockedAlert notice = awaitDialog(run, DriverBlockedAlert.class);
        assertTrue(texts(notice).contains(main.getString(R.string.driver_blocked_alert_blocked_title)));
        AppRun.click(notice.findViewById(R.id.negativeButton));
        awaitScreen(run, LoginActivity.class);
    }
}
