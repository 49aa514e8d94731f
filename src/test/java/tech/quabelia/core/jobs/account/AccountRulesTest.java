/*
 * Checks the rules that signing in and registering rest on, by driving the app under Robolectric
 * against the server that BackendRule provides. Most tests walk the screens with AppRun steps and
 * SignIn helpers, waiting on a condition instead of a fixed sleep. They then assert on view state,
 * the dialog shown or the stored session token. One test calls RegisterPresenter directly with
 * users parsed by Gson, with no screen involved. The tests that sign in read the SMS code the
 * server recorded for their own phone number.
 */
package tech.quabelia.core.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.modules.common.auth.checkPhone.CheckPhoneActivity;
import tech.quabelia.core.app.modules.common.auth.login.LoginActivity;
import tech.quabelia.core.app.modules.common.auth.register.RegisterActivity;
import tech.quabelia.core.app.modules.common.auth.register.RegisterPresenter;
import tech.quabelia.core.app.modules.common.auth.register.RegisterStep;
import tech.quabelia.core.app.modules.common.auth.verifyPin.VerifyPinActivity;
import tech.quabelia.core.network.entity.auth.User;

/** The rules that the account jobs rest on: phone validation, PIN length, registration steps, 401/422. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    /**
     * Supplies the server whose recorded SMS codes the sign-in tests read back with lastSmsCode.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void nextNeedsAValidNumberAndTheTermsTicked() throws Exception {
        AppRun run = new AppRun();
        run.launch();
        SignIn.passTutorial(run);
        AppRun.click(SignIn.reach(run, LoginActivity.class).findViewById(R.id.phoneLogin));
        CheckPhoneActivity checkPhone = SignIn.reach(run, CheckPhoneActivity.class);
        CountryCodePicker picker = checkPhone.findViewById(R.id.countryCodePicker);

        // Too few digits: Next must stay disabled even once the terms box is ticked on the next
        // line.
        picker.setFullNumber("+3736912");
        // The enabled check two lines down relies on this click leaving the box ticked.
        AppRun.click(checkPhone.findViewById(R.id.termsAndConditionsCheckbox));
        assertFalse(checkPhone.findViewById(R.id.next).isEnabled());
        // The full-length number now meets both conditions, so Next turns enabled.
        picker.setFullNumber("+37369123456");
        assertTrue(checkPhone.findViewById(R.id.next).isEnabled());
        // Unticking the box disables Next again, which shows that the number alone is not enough.
        AppRun.click(checkPhone.findViewById(R.id.termsAndConditionsCheckbox));
        assertFalse(checkPhone.findViewById(R.id.next).isEnabled());
    }

    @Test
    public void pinIsSentOnlyAtFourDigits() throws Exception {
        AppRun run = new AppRun();
        String phone = "+37369123457";
        VerifyPinActivity pin = SignIn.toPinScreen(run, backend, phone);
        String code = backend.server.lastSmsCode(phone);
        ((EditText) pin.findViewById(R.id.pinCodeView)).setText(code.substring(0, 3));
        // Steps the app for a second, long enough for a request to come back if one had been sent.
        run.pause(1000);
        // No request went out: a refused code would have cleared the field and shown the server's error.
        assertTrue(run.current == pin);
        assertEquals(code.substring(0, 3), ((EditText) pin.findViewById(R.id.pinCodeView)).getText().toString());
        assertFalse(((TextView) pin.findViewById(R.id.errorText)).getText().toString().contains("invalid"));
        ((EditText) pin.findViewById(R.id.pinCodeView)).setText(code);
        // The full code is accepted, and because the number is new the app moves on to
        // registration.
        SignIn.reach(run, RegisterActivity.class);
    }

    @Test
    public void registrationAsksTheFirstMissingFieldInOrder() {
        // The AppRun is built but not kept; the presenter below is used without any screen.
        new AppRun();
        Gson gson = new Gson();
        RegisterPresenter presenter = new RegisterPresenter();
        // Each row pairs a user's JSON with the step expected. An empty first name gives
        // COMMON_INFO. A named driver gives PERSONAL_ID_INFO. A named client with no email gives
        // EMAIL_INFO. A named user with an email and has_password false gives PASSWORD_INFO.
        String[][] cases = {
                {"{\"first_name\":\"\",\"last_name\":\"Rusu\",\"current_role\":\"driver\"}", "COMMON_INFO"},
                {"{\"first_name\":\"Ana\",\"last_name\":\"Rusu\",\"current_role\":\"driver\"}", "PERSONAL_ID_INFO"},
                {"{\"first_name\":\"Ana\",\"last_name\":\"Rusu\",\"current_role\":\"client\"}", "EMAIL_INFO"},
                {"{\"first_name\":\"Ana\",\"last_name\":\"Rusu\",\"email\":\"a@b.md\",\"has_password\":false}", "PASSWORD_INFO"},
        };
        for (String[] c : cases) {
            presenter.onUserRequestFinished(gson.fromJson(c[0], User.class));
            // The JSON is the failure message, so a failing row names its own case.
            assertEquals(c[0], RegisterStep.valueOf(c[1]), presenter.getCurrentStep());
        }
        // After a saved name a client goes on to the email, and after the email to the password.
        presenter.setCurrentStep(RegisterStep.COMMON_INFO);
        // A name-only update made from the name step moves on to the email step.
        presenter.onUpdateRequestFinished(gson.fromJson("{\"first_name\":\"Ana\",\"last_name\":\"Rusu\"}", User.class));
        assertEquals(RegisterStep.EMAIL_INFO, presenter.getCurrentStep());
        presenter.onUpdateRequestFinished(gson.fromJson("{\"email\":\"a@b.md\",\"has_password\":false}", User.class));
        assertEquals(RegisterStep.PASSWORD_INFO, presenter.getCurrentStep());
    }

    @Test
    public void a422ShowsTheServersFieldMessage() throws Exception {
        AppRun run = new AppRun();
        String phone = "+37369123458";
        ((EditText) SignIn.toPinScreen(run, backend, phone).findViewById(R.id.pinCodeView)).setText(backend.server.lastSmsCode(phone));
        RegisterActivity register = SignIn.reach(run, RegisterActivity.class);
        SignIn.await(run, () -> register.findViewById(R.id.field2).isShown(), "name step");
        ((InputField) register.findViewById(R.id.field2)).setText("Rusu");
        ((InputField) register.findViewById(R.id.field1)).setText("   ");
        AppRun.click(register.findViewById(R.id.next));
        // The server's field message shows in a dialog rather than in the form.
        SignIn.await(run, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), "error dialog");
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("The first name field is required.", message.getText().toString());
        // The refused update leaves the app on the registration screen.
        assertTrue(run.current == register);
    }

    @Test
    public void a401EndsTheSessionAndLeadsToLogin() throws Exception {
        // The token is stored before the AppRun is created, so the app starts with a session the
        // server rejects with a 401.
        RuntimeEnvironment.getApplication().getSharedPreferences("session_info", Context.MODE_PRIVATE).edit()
                .putString("session_auth_token", "expired-token").commit();
        AppRun run = new AppRun();
        run.launch();
        SignIn.passTutorial(run);
        SignIn.reach(run, LoginActivity.class);
        // appToken returns "" both when the key was removed and when it was set to empty, so
        // either counts as logged out.
        assertEquals("", Accounts.appToken());
        run.pause(1000); // the requests of the ended session finish here, not in the next test
    }
}
