/*
 * Works two entries in the client drawer's header on a phone-sized screen, with a shadow for the
 * root-check library. The first test serves one finished trip, then follows the header's Neuro
 * balance into the wallet. There it checks the balance, the single transaction, and that a
 * spending partner opens outside the app. The second test taps the header's driver block, answers
 * the one registration step it asks for, and must land on the driver hub once the phone has a
 * location.
 */
package tech.quabelia.core.jobs.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.PhoneLocation;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.modules.common.auth.register.RegisterActivity;
import tech.quabelia.core.app.modules.common.neuroWallet.NeuroWalletActivity;
import tech.quabelia.core.app.modules.driver.main.MainDriverActivity;

/** Jobs 39 and 48, from the drawer's header: the Neuro wallet, and switching to the driver's side. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Drawer.PHONE_SCREEN, shadows = UnrootedPhone.class, instrumentedPackages = "com.scottyab.rootbeer")
public class DrawerHeaderTest {
    static final String PHONE = "+37369100039";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * JUnit creates a new test instance for each test, so each test gets its own AppRun.
     */
    private final AppRun run = new AppRun();

    @Test
    public void neuroWalletBalanceOperationsAndTheirLinks() throws Exception {
        // One trip on the stub backend gives the account its Neuro credits.
        backend.server.serveTrip(PHONE, TripHistoryTest.SQUARE, TripHistoryTest.STATION);
        SignIn.signIn(run, backend, PHONE);
        View drawer = Drawer.open(run);
        // The header must show the balance before the wallet is opened from it.
        Wait.until(run, () -> "4 NEURO".contentEquals(((android.widget.TextView) drawer.findViewById(R.id.neuroBalance)).getText()), "the header's balance");
        AppRun.click(drawer.findViewById(R.id.neuroBalanceWrapper));
        Activity neuro = Wait.screen(run, NeuroWalletActivity.class);
        // One credit per 10 lei of the 40 lei trip.
        Wait.until(run, () -> "4".contentEquals(((android.widget.TextView) neuro.findViewById(R.id.currentBalance)).getText()), "the balance");

        TabLayout tabs = neuro.findViewById(R.id.tabLayout);
        // Tab 2 lists transactions: the single trip must give exactly one row with "+4", and the
        // empty-state view must be gone.
        tabs.getTabAt(2).select();
        RecyclerView transactions = neuro.findViewById(R.id.rvTransactions);
        Wait.until(run, () -> transactions.isShown() && transactions.getChildCount() == 1, "the trip's credits");
        assertNotNull("the credits earned", Screen.text(transactions, "+4"));
        assertEquals("no empty state over the transactions", View.GONE, neuro.findViewById(R.id.noTransactions).getVisibility());

        // Tab 1 lists where credits can be spent; tapping the partner must send its page to
        // outside the app, served by the local stub backend.
        tabs.getTabAt(1).select();
        RecyclerView spend = neuro.findViewById(R.id.rvSpend);
        Wait.until(run, () -> Screen.text(spend, "Partner shop") != null, "the partner to spend at");
        Screen.tapText(spend, "Partner shop");
        Wait.until(run, () -> !run.external.isEmpty(), "the partner's page");
        Intent link = run.external.get(run.external.size() - 1);
        assertEquals("http://localhost:8787/neuro/partner", link.getDataString());
    }

    @Test
    public void switchToTheDriverSideFromTheHeader() throws Exception {
        SignIn.signIn(run, backend, PHONE);
        View drawer = Drawer.open(run);
        View marketing = drawer.findViewById(R.id.marketingContent);
        Wait.until(run, marketing::isShown, "the header's driver block");
        // The header's driver block starts the move to the driver's side.
        AppRun.click(marketing);
        // A driver needs a personal id: the registration asks for it once, then the driver hub opens.
        Activity register = Wait.screen(run, RegisterActivity.class);
        Wait.until(run, () -> register.findViewById(R.id.field1).isShown(), "the personal id step");
        ((InputField) register.findViewById(R.id.field1)).setText("2001234567890");
        AppRun.click(register.findViewById(R.id.next));
        // The phone is at the square: the splash waits for its first location fix.
        PhoneLocation.at(TripHistoryTest.SQUARE[0], TripHistoryTest.SQUARE[1]);
        Wait.until(run, () -> run.current instanceof MainDriverActivity, "the driver hub");
    }
}
