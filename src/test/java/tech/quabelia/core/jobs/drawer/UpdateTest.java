package tech.quabelia.core.jobs.drawer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.modules.common.update.UpdateActivity;

/** Job 47: the forced-update screen when the server's metadata says this build is too old. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Drawer.PHONE_SCREEN)
public class UpdateTest {
    static final String PHONE = "+37369100047";

    @Rule
    public BackendRule backend = new BackendRule();

    private final AppRun run = new AppRun();

    @After
    public void allBuilds() {
        System.clearProperty("backend.minBuild");
    }

    @Test
    public void anOutdatedBuildGetsTheForcedUpdateScreen() throws Exception {
        System.setProperty("backend.minBuild", "2"); // the app is build 1
        // The metadata fetched at sign-in says the build is outdated: the main screen gives way to the update screen.
        SignIn.signIn(run, backend, PHONE);
        Activity update = Wait.screen(run, UpdateActivity.class);
        AppRun.click(update.findViewById(R.id.updateButton));
        Wait.until(run, () -> !run.external.isEmpty(), "the store page");
        assertEquals("market://details?id=com.sits.TaxiMoldova", run.external.get(run.external.size() - 1).getDataString());
    }
}
