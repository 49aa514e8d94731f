/*
 * Drives the phone login of an account that already exists on the stub backend, from first launch
 * through the tutorial and login screens to the phone screen. The country is picked by its
 * two-letter code and only the local digits are typed, so the picker's 373 and the typed 69111222
 * together make PHONE. A code one digit off from the server's SMS brings up the server's error,
 * then the real code must open the main client screen as the created account.
 */
package tech.quabelia.core.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.modules.client.main.MainClientActivity;
import tech.quabelia.core.app.modules.common.auth.checkPhone.CheckPhoneActivity;
import tech.quabelia.core.app.modules.common.auth.login.LoginActivity;
import tech.quabelia.core.app.modules.common.auth.verifyPin.VerifyPinActivity;

/** Job 2: phone + SMS PIN login with the country picker; a wrong PIN shows the server's error. */
@RunWith(RobolectricTestRunner.class)
public class PinLoginTest {
    private static final String PHONE = "+37369111222";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void pickCountryTypeNumberWrongThenRightPin() throws Exception {
        // The account exists before launch, so the PIN signs it in rather than starting a sign-up.
        Accounts.create(backend, PHONE, "Ana", "Rusu", null);
        AppRun run = new AppRun();
        run.launch();
        SignIn.passTutorial(run);
        AppRun.click(SignIn.reach(run, LoginActivity.class).findViewById(R.id.phoneLogin));

        View phoneView = SignIn.reach(run, CheckPhoneActivity.class).findViewById(R.id.phoneView);
        CountryCodePicker picker = phoneView.findViewById(R.id.countryCodePicker);
        picker.setCountryForNameCode("MD");
        assertEquals("373", picker.getSelectedCountryCode());
        ((EditText) phoneView.findViewById(R.id.phoneNumber)).setText("69111222");
        AppRun.click(run.current.findViewById(R.id.termsAndConditionsCheckbox));
        AppRun.click(run.current.findViewById(R.id.next));

        // Waits for both the PIN screen and the server's record of a sent code, since the code is
        // read from the server on the next line.
        run.until(() -> run.current instanceof VerifyPinActivity && backend.server.lastSmsCode(PHONE) != null, 20_000);
        String code = backend.server.lastSmsCode(PHONE);
        EditText pin = run.current.findViewById(R.id.pinCodeView);
        // Keeps the first three characters and raises the fourth digit by one modulo 10, so "4821"
        // becomes "4822" and "4829" becomes "4820"; while the fourth character is a digit, the
        // result differs from the sent code.
        pin.setText(code.substring(0, 3) + (char) ('0' + (code.charAt(3) - '0' + 1) % 10));
        TextView error = run.current.findViewById(R.id.errorText);
        run.until(() -> error.isShown() && error.getText().length() > 0, 20_000);
        assertEquals("The code is invalid.", error.getText().toString());
        // A refused code also empties the PIN field, so the retry types into an empty field.
        assertEquals("", pin.getText().toString());
        run.pause(1000);

        pin.setText(code);
        SignIn.reach(run, MainClientActivity.class);
        assertEquals("Ana", Accounts.me().get("first_name").getAsString());
    }
}
