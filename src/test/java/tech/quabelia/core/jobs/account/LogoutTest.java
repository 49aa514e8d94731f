/*
 * Signs a user in, opens the profile screen, taps logout and confirms the question dialog. It then
 * checks that the app returns to login with no stored session token. The short pauses step the app
 * before the click and before the dialog button is pressed.
 */
package tech.quabelia.core.jobs.account;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.modules.common.auth.editProfile.EditProfileActivity;
import tech.quabelia.core.app.modules.common.auth.login.LoginActivity;

/** Job 8: log out from the profile: the session is cleared and the app is back at login. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void logoutClearsSessionAndShowsLogin() throws Exception {
        AppRun run = new AppRun();
        EditProfileActivity profile = ProfileTest.openProfile(run, backend, "+37369444555");
        run.pause(600);
        AppRun.click(profile.findViewById(R.id.logout));
        SignIn.await(run, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), "logout question");
        run.pause(600);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SignIn.reach(run, LoginActivity.class);
        // "" is what appToken returns when no session token is stored.
        assertEquals("", Accounts.appToken());
    }
}
