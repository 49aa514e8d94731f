/*
 * Launches the app twice. The first run must show the tutorial, grant the location and
 * notification permissions while passing it, and reach login. The second run must go straight to
 * login.
 */
package tech.quabelia.core.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.modules.common.auth.login.LoginActivity;
import tech.quabelia.core.app.modules.common.tutorial.tutorial.TutorialActivity;

/** Job 1: the first-run tutorial asks for location and notifications, then login; never again. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void tutorialGrantsPermissionsThenLoginAndIsNotShownAgain() throws Exception {
        AppRun run = new AppRun();
        run.launch();
        SignIn.reach(run, TutorialActivity.class);
        // The tutorial is recognised by one of its visible texts.
        assertTrue(AppRun.visibleTexts(run.current.getWindow().getDecorView()).contains("Order a ride in seconds"));
        SignIn.passTutorial(run);
        SignIn.reach(run, LoginActivity.class);
        // Both permissions must be granted by the time login shows; the message argument names the
        // one that failed.
        for (String permission : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS}) {
            assertEquals(permission, PackageManager.PERMISSION_GRANTED, RuntimeEnvironment.getApplication().checkSelfPermission(permission));
        }

        AppRun again = new AppRun();
        again.launch();
        // Waits for either screen, so a second tutorial is caught by the next line's check instead
        // of running the wait out.
        assertTrue(again.until(() -> again.current instanceof TutorialActivity || again.current instanceof LoginActivity, 20_000));
        assertTrue(again.current instanceof LoginActivity);
    }
}
