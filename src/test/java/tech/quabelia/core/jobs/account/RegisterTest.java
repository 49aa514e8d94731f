/*
 * Walks a new number from the SMS code through the three registration steps, which share one
 * screen and its fields: name, then email, then password. Each step is recognised by what it shows
 * and by its title string. The Next button must stay disabled while either name field is empty. At
 * the end, the server's `me` must return every value entered.
 */
package tech.quabelia.core.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.modules.client.main.MainClientActivity;
import tech.quabelia.core.app.modules.common.auth.register.RegisterActivity;

/** Job 5: a new user completes the profile: name (an empty one is refused), email, password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private static final String PHONE = "+37369555666";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void nameEmailPasswordSteps() throws Exception {
        AppRun run = new AppRun();
        ((EditText) SignIn.toPinScreen(run, backend, PHONE).findViewById(R.id.pinCodeView)).setText(backend.server.lastSmsCode(PHONE));
        RegisterActivity register = SignIn.reach(run, RegisterActivity.class);
        InputField field1 = register.findViewById(R.id.field1), field2 = register.findViewById(R.id.field2);
        TextView title = register.findViewById(R.id.titleText);
        // The name step is the one with both fields visible.
        SignIn.await(run, field2::isShown, "name step");
        assertEquals(register.getString(R.string.auth_common_name_title), title.getText().toString());

        // Next stays off with only the first name, and again after both names are set and the
        // first is cleared, so both fields must be non-empty.
        field1.setText("Maria");
        assertFalse(register.findViewById(R.id.next).isEnabled());
        field2.setText("Lungu");
        field1.setText("");
        assertFalse(register.findViewById(R.id.next).isEnabled());
        field1.setText("Maria");
        AppRun.click(register.findViewById(R.id.next));

        // The email step is known by its skip button and by the second field being hidden.
        SignIn.await(run, () -> register.findViewById(R.id.skip).isShown() && !field2.isShown(), "email step");
        assertEquals(register.getString(R.string.auth_register_email_title), title.getText().toString());
        field1.setText("maria@example.com");
        run.pause(600);
        AppRun.click(register.findViewById(R.id.next));

        // The password step shows a hint and uses both fields, for the password and its repeat.
        SignIn.await(run, () -> register.findViewById(R.id.passwordHint).isShown(), "password step");
        assertEquals(register.getString(R.string.auth_register_password_title), title.getText().toString());
        field1.setText("secret12");
        field2.setText("secret12");
        run.pause(600);
        AppRun.click(register.findViewById(R.id.next));

        SignIn.reach(run, MainClientActivity.class);
        // The server must hold the values from all three steps.
        JsonObject me = Accounts.me();
        assertEquals("Maria", me.get("first_name").getAsString());
        assertEquals("Lungu", me.get("last_name").getAsString());
        assertEquals("maria@example.com", me.get("email").getAsString());
        assertTrue(me.get("has_password").getAsBoolean());
    }
}
