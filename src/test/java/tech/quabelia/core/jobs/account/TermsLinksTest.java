/*
 * Opens the phone screen and taps its terms link and its privacy link in turn. Each tap must hand
 * one view intent to outside the app, built as a Custom Tab with the URL from the app's strings,
 * while the phone screen stays in front.
 */
package tech.quabelia.core.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.modules.common.auth.checkPhone.CheckPhoneActivity;
import tech.quabelia.core.app.modules.common.auth.login.LoginActivity;

/** Job 9: the terms and privacy links of the phone screen open in a Custom Tab. */
@RunWith(RobolectricTestRunner.class)
public class TermsLinksTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void termsAndPrivacyOpenInCustomTab() throws Exception {
        AppRun run = new AppRun();
        run.launch();
        SignIn.passTutorial(run);
        AppRun.click(SignIn.reach(run, LoginActivity.class).findViewById(R.id.phoneLogin));
        CheckPhoneActivity checkPhone = (CheckPhoneActivity) SignIn.reach(run, CheckPhoneActivity.class);

        AppRun.click(checkPhone.findViewById(R.id.driverTermsUrl));
        // The count going to 1 and then to 2 shows that each tap adds exactly one outside intent
        // within 5_000.
        assertTrue(run.until(() -> run.external.size() == 1, 5_000));
        AppRun.click(checkPhone.findViewById(R.id.driverPrivacyUrl));
        assertTrue(run.until(() -> run.external.size() == 2, 5_000));
        // Index 0 holds the terms link and index 1 the privacy link, in the order tapped; each
        // needs the Custom Tabs session extra.
        for (int i = 0; i < 2; i++) {
            Intent tab = run.external.get(i);
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
            assertEquals(checkPhone.getString(i == 0 ? R.string.terms_url : R.string.privacy_url), tab.getDataString());
        }
        // Opening the links must leave the phone screen in front.
        assertTrue(run.current == checkPhone);
    }
}
