package tech.quabelia.core.jobs.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tech.quabelia.core.jobs.driver.DriverStart.await;
import static tech.quabelia.core.jobs.driver.DriverStart.awaitScreen;
import static tech.quabelia.core.jobs.driver.DriverStart.texts;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.inbox.CTInboxActivity;
import com.freshchat.consumer.sdk.FreshchatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.app.modules.client.main.MainClientActivity;
import tech.quabelia.core.app.modules.common.auth.editProfile.EditProfileActivity;
import tech.quabelia.core.app.modules.common.neuroWallet.NeuroWalletActivity;
import tech.quabelia.core.app.modules.common.tripHistory.tripDetails.TripDetailsActivity;
import tech.quabelia.core.app.modules.common.tripHistory.tripHistory.TripHistoryActivity;
import tech.quabelia.core.app.modules.driver.earnings.EarningsActivity;
import tech.quabelia.core.app.modules.driver.main.MainDriverActivity;
import tech.quabelia.core.app.modules.driver.settings.ordersPosition.OrdersPositionActivity;
import tech.quabelia.core.app.modules.driver.settings.settings.SettingsDriverActivity;
import tech.quabelia.core.app.modules.driver.settings.soundSettings.SoundSettingsActivity;
import tech.quabelia.core.app.modules.driver.wallet.WalletActivity;
import tech.quabelia.core.jobs.drawer.UnrootedPhone;

/** D8-D10, D13, D15 and the other rows of the driver's menu (drawer). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UnrootedPhone.class, instrumentedPackages = "com.scottyab.rootbeer", qualifiers = "w411dp-h891dp")
public class DriverMenuTest {
    private static final String DRIVER = "+37369100003", CLIENT = "+37369200003";
    private static final double[] FROM = {47.0105, 28.8638}, TO = {47.0285, 28.8638};
    private final BackendRule backend = new BackendRule();
    @Rule
    public final RuleChain rules = RuleChain.outerRule(new Offers()).around(backend);
    private final AppRun run = new AppRun();

    /** The driver at the hub with one cash trip in the past; returns the hub. */
    private MainDriverActivity hubWithPastTrip() throws Exception {
        MainDriverActivity hub = DriverStart.toHub(run, backend, DRIVER);
        backend.server.serveDriverTrip(DRIVER, CLIENT, FROM, TO);
        return hub;
    }

    /** Opens the hub's drawer and taps the row with the given title. */
    private void menu(MainDriverActivity hub, int title) throws Exception {
        DriverStart.openDrawer(run, hub, R.id.menuButton);
        RecyclerView items = hub.findViewById(R.id.drawerItems);
        String text = hub.getString(title);
        await(run, () -> {
            // The user scrolls the list down to the row when the screen doesn't show it.
            if (TripTest.row(items, text) == null && items.canScrollVertically(1)) items.scrollBy(0, items.getHeight() / 4);
            return TripTest.row(items, text) != null;
        }, "the drawer row " + text);
        AppRun.click(TripTest.row(items, text));
    }

    /** The user looks at the screen a moment (the app ignores a second tap on a row within half a second). */
    private void pause() throws Exception {
        long until = android.os.SystemClock.elapsedRealtime() + 600;
        run.until(() -> android.os.SystemClock.elapsedRealtime() >= until, 5_000);
    }

    /** D8: this week's earnings hold the past trip. */
    @Test
    public void earningsOfTheWeek() throws Exception {
        MainDriverActivity hub = hubWithPastTrip();
        menu(hub, R.string.driver_main_menu_earnings);
        Activity earnings = awaitScreen(run, EarningsActivity.class);
        TextView total = earnings.findViewById(R.id.weekTotal);
        await(run, () -> total.getText().length() > 0 && TripTest.price(total) > 0, "the week's total");
        assertTrue(texts(earnings).toString(), ((TextView) earnings.findViewById(R.id.weekRides)).getText().toString().contains("1"));

        // The server is out of reach when the user goes back a week: the screen offers to retry that week.
        backend.server.stop();
        AppRun.click(earnings.findViewById(R.id.previousWeek));
        AlertDialog alert = DriverStart.awaitDialog(run, AlertDialog.class);
        assertTrue(DriverStart.texts(alert).toString(), DriverStart.texts(alert).contains(earnings.getString(R.string.core_common_retry)));
    }

    /** D9: the wallet lists the day's transactions: the service fee the cash trip owes. */
    @Test
    public void walletTransactionsByDay() throws Exception {
        MainDriverActivity hub = hubWithPastTrip();
        menu(hub, R.string.driver_main_menu_wallet);
        Activity wallet = awaitScreen(run, WalletActivity.class);
        TextView balance = wallet.findViewById(R.id.balanceValueTv);
        await(run, () -> balance.getText().toString().startsWith("-"), "the balance");
        RecyclerView days = wallet.findViewById(R.id.walletRecycler);
        await(run, () -> days.getChildCount() == 1 && AppRun.visibleTexts(days).toString().contains("Service fee"), "the day's transactions");
    }

    /** D15: the driver's trip history lists the past trip; tapping it opens its details. */
    @Test
    public void tripHistoryAndDetails() throws Exception {
        MainDriverActivity hub = hubWithPastTrip();
        menu(hub, R.string.driver_main_menu_history);
        Activity history = awaitScreen(run, TripHistoryActivity.class);
        RecyclerView trips = history.findViewById(R.id.tripsList);
        await(run, () -> trips.getChildCount() >= 1, "the past trip");
        AppRun.click(trips.getChildAt(0));
        Activity details = awaitScreen(run, TripDetailsActivity.class);
        await(run, () -> texts(details).contains("completed") && texts(details).contains("40 lei"), "the trip's details");
    }

    /** D13: the drawer's marketing block switches the driver back to the client's side. */
    @Test
    public void switchBackToClient() throws Exception {
        MainDriverActivity hub = DriverStart.toHub(run, backend, DRIVER);
        DriverStart.openDrawer(run, hub, R.id.menuButton);
        View marketing = hub.findViewById(R.id.marketingContent);
        await(run, marketing::isShown, "the marketing block");
        AppRun.click(marketing);
        awaitScreen(run, MainClientActivity.class);
    }

    /**
     * The drawer's header opens the profile (with the driver's name) and the Neuro wallet. Notifications
     * open CleverTap's inbox, help and support the support chat's FAQ and conversation screens.
     */
    @Test
    public void drawerHeaderAndServiceRows() throws Exception {
        MainDriverActivity hub = DriverStart.toHub(run, backend, DRIVER);
        DriverStart.openDrawer(run, hub, R.id.menuButton);
        AppRun.click(hub.findViewById(R.id.profileContent));
        Activity profile = awaitScreen(run, EditProfileActivity.class);
        await(run, () -> texts(profile).contains("Vasile Popa"), "the driver's name");
        profile.finish();
        awaitScreen(run, MainDriverActivity.class);
        pause();
        DriverStart.openDrawer(run, hub, R.id.menuButton);
        AppRun.click(hub.findViewById(R.id.neuroBalanceWrapper));
        Activity neuro = awaitScreen(run, NeuroWalletActivity.class);
        await(run, () -> ((TextView) neuro.findViewById(R.id.currentBalance)).getText().length() > 0, "the Neuro balance");
        neuro.finish();
        awaitScreen(run, MainDriverActivity.class);
        int[] rows = {R.string.driver_main_menu_notifications, R.string.driver_main_menu_help, R.string.core_drawer_support};
        Class<?>[] screens = {CTInboxActivity.class, FreshchatActivity.class, FreshchatActivity.class};
        for (int i = 0; i < rows.length; i++) {
            pause();
            menu(hub, rows[i]);
            Activity screen = awaitScreen(run, (Class<? extends Activity>) screens[i]);
            screen.finish();
            awaitScreen(run, MainDriverActivity.class);
            assertTrue(run.external.isEmpty());
        }
    }

    /** D10: the new-order position is saved on the server and a sound is turned off on the phone; both show when reopened. */
    @Test
    public void driverSettings() throws Exception {
        MainDriverActivity hub = DriverStart.toHub(run, backend, DRIVER);
        menu(hub, R.string.driver_main_menu_settings);
        Activity settings = awaitScreen(run, SettingsDriverActivity.class);
        await(run, () -> settings.findViewById(R.id.orderPositionSettingsView).isShown(), "the settings");
        AppRun.click(settings.findViewById(R.id.orderPositionSettingsView));
        Activity position = awaitScreen(run, OrdersPositionActivity.class);
        await(run, () -> ((RadioButton) position.findViewById(R.id.topPosition)).isChecked(), "the saved position");
        AppRun.click(position.findViewById(R.id.bottomPosition));
        AppRun.click(position.findViewById(R.id.saveBtn));
        awaitScreen(run, SettingsDriverActivity.class);
        pause();
        AppRun.click(settings.findViewById(R.id.orderPositionSettingsView));
        Activity again = awaitScreen(run, OrdersPositionActivity.class);
        await(run, () -> ((RadioButton) again.findViewById(R.id.bottomPosition)).isChecked(), "the new position from the server");
        again.finish();
        awaitScreen(run, SettingsDriverActivity.class);
        pause();

        AppRun.click(settings.findViewById(R.id.soundSettingsView));
        Activity sounds = awaitScreen(run, SoundSettingsActivity.class);
        CompoundButton newOrders = sounds.findViewById(R.id.newOrdersSounds);
        await(run, newOrders::isChecked, "the sound settings");
        AppRun.click(newOrders);
        AppRun.click(sounds.findViewById(R.id.saveBtn));
        awaitScreen(run, SettingsDriverActivity.class);
        pause();
        AppRun.click(settings.findViewById(R.id.soundSettingsView));
        Activity soundsAgain = awaitScreen(run, SoundSettingsActivity.class);
        run.step();
        assertTrue(!((CompoundButton) soundsAgain.findViewById(R.id.newOrdersSounds)).isChecked());
    }
}
