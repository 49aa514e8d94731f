/*
 * Tests logging in with a password and the forgot-password path. toPasswordScreen first creates an
 * account with a password through the REST API, then walks the app from login to the password
 * screen for that number. logInWithPassword checks the server's error for a wrong password, then
 * signs in with the right one. The forgot-password test checks the server's message in a dialog,
 * closes it, then finishes by PIN with the latest SMS code.
 */
package tech.quabelia.core.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.modules.client.main.MainClientActivity;
import tech.quabelia.core.app.modules.common.auth.checkPhone.CheckPhoneActivity;
import tech.quabelia.core.app.modules.common.auth.login.LoginActivity;
import tech.quabelia.core.app.modules.common.auth.passwordLogin.PasswordLoginActivity;
import tech.quabelia.core.app.modules.common.auth.verifyPin.VerifyPinActivity;

/** Jobs 3 and 4: log in by password; "forgot password" shows the server's message; switch to PIN. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    private static final String PHONE = "+37369333444";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Because the account already has a password, entering its number leads to the password screen
     * instead of the PIN screen.
     */
    private AppRun toPasswordScreen() throws Exception {
        Accounts.create(backend, PHONE, "Dan", "Ciobanu", "secret12");
        AppRun run = new AppRun();
        run.launch();
        SignIn.passTutorial(run);
        AppRun.click(SignIn.reach(run, LoginActivity.class).findViewById(R.id.phoneLogin));
        SignIn.enterPhone(SignIn.reach(run, CheckPhoneActivity.class), PHONE);
        AppRun.click(run.current.findViewById(R.id.next));
        SignIn.reach(run, PasswordLoginActivity.class);
        return run;
    }

    @Test
    public void logInWithPassword() throws Exception {
        AppRun run = toPasswordScreen();
        ((InputField) run.current.findViewById(R.id.password)).setText("wrong-one");
        AppRun.click(run.current.findViewById(R.id.login));
        TextView error = run.current.findViewById(R.id.errorText);
        // The result of until is not checked here; the assertion on the next line fails if the
        // message never came.
        run.until(() -> error.isShown() && error.getText().toString().equals("The password is incorrect."), 20_000);
        assertEquals("The password is incorrect.", error.getText().toString());

        // Steps the app for a second after the refusal, before the second attempt.
        run.pause(1000);
        ((InputField) run.current.findViewById(R.id.password)).setText("secret12");
        AppRun.click(run.current.findViewById(R.id.login));
        SignIn.reach(run, MainClientActivity.class);
    }

    @Test
    public void forgotPasswordShowsServerMessageThenPinLogin() throws Exception {
        AppRun run = toPasswordScreen();
        AppRun.click(run.current.findViewById(R.id.forgotPassword));
        // Tapping forgot password must bring up a dialog within the step budget of 20000.
        assertTrue(run.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 20_000));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The message must match the server's text exactly, including the phone number.
        assertEquals("Your password was reset. Log in with the code we sent by SMS to " + PHONE + " and set a new one.",
                message.getText().toString());
        run.pause(600);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The PIN link is tapped only after the dialog has closed.
        SignIn.await(run, () -> !ShadowDialog.getLatestDialog().isShowing(), "message closed");

        AppRun.click(run.current.findViewById(R.id.pinLogin));
        assertTrue(run.until(() -> run.current instanceof VerifyPinActivity && backend.server.lastSmsCode(PHONE) != null, 20_000));
        ((TextView) run.current.findViewById(R.id.pinCodeView)).setText(backend.server.lastSmsCode(PHONE));
        SignIn.reach(run, MainClientActivity.class);
    }
}
