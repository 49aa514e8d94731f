/*
 * Signs up a new number using the referral code of another account made on the stub backend. Once
 * the PIN is accepted, the server must hold that code for the new number.
 */
package tech.quabelia.core.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.modules.common.auth.register.RegisterActivity;
import tech.quabelia.core.app.modules.common.auth.verifyPin.VerifyPinActivity;

/** Job 6: a new account signs up with a friend's referral code, which reaches the server with the PIN. */
@RunWith(RobolectricTestRunner.class)
public class ReferralSignUpTest {
    private static final String PHONE = "+37369777888";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void referralCodeGoesWithSignUp() throws Exception {
        // The friend's account is created first, and its referral code comes from the creation's
        // response.
        String code = Accounts.create(backend, "+37369000111", "Vlad", "Friend", null).get("referral").getAsString();
        AppRun run = new AppRun();
        VerifyPinActivity pin = SignIn.toPinScreen(run, backend, PHONE);
        // A number with no account sees the referral field on the PIN screen.
        assertTrue(pin.findViewById(R.id.referralWrapper).isShown());
        ((EditText) pin.findViewById(R.id.referralCodeInput)).setText(code);
        ((EditText) pin.findViewById(R.id.pinCodeView)).setText(backend.server.lastSmsCode(PHONE));
        SignIn.reach(run, RegisterActivity.class);
        // Reaching registration means the PIN was taken; the server must now hold the friend's
        // code for PHONE.
        assertEquals(code, backend.server.referralOf(PHONE));
    }
}
