/*
 * Checks the rules behind the drawer's features. Some tests go through the screens against the
 * stub backend: trip history paging, the wallet top-up sheet's amount rules, and the
 * business-account join error. Others call app helpers directly, without a screen: card labels and
 * icons, and language codes. The screen tests sign in or open the wallet through helpers from the
 * other drawer tests. Each test waits on the visible result and then asserts the state the user is
 * left in.
 */
package tech.quabelia.core.jobs.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;
import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.components.entities.Language;
import tech.quabelia.core.app.modules.client.wallet.extensions.PaymentExtensionsKt;
import tech.quabelia.core.app.modules.client.wallet.joinBusinessAccount.JoinBusinessAccountActivity;
import tech.quabelia.core.app.modules.common.tripHistory.tripHistory.TripHistoryActivity;
import tech.quabelia.core.network.entity.app.CardType;

/** The rules the drawer's jobs rest on: history paging, top-up amounts, business join errors, card labels, languages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Drawer.PHONE_SCREEN)
public class DrawerRulesTest {
    static final String PHONE = "+37369100099";

    @Rule
    public BackendRule backend = new BackendRule();

    private final AppRun run = new AppRun();

    @Test
    public void historyPagesTenTripsAtATimeUntilTheLastPage() throws Exception {
        // Twelve trips, at ten to a page, make a full first page and a second page of two.
        for (int i = 0; i < 12; i++) backend.server.serveTrip(PHONE, TripHistoryTest.SQUARE, TripHistoryTest.STATION);
        SignIn.signIn(run, backend, PHONE);
        Drawer.tap(run, R.string.core_drawer_trip_history);
        Activity history = Wait.screen(run, TripHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.tripsList);
        // More than one item means the first page has arrived.
        Wait.until(run, () -> list.isShown() && list.getAdapter().getItemCount() > 1, "the first page");
        // 10 trips and the loading row; the list asks for the next page as the user nears its end.
        Wait.until(run, () -> {
            // Scrolling to the end on each poll makes the list ask for more. The 10 trips plus the
            // loading row make 11, and the second page's 2 trips bring the count to 13.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == 13;
        }, "the second page (2 trips)");
        // Ten more scrolls to the end, each followed by a step, give the list every chance to ask
        // for a third page; no rows may be added.
        for (int i = 0; i < 10; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            run.step();
        }
        assertEquals("12 trips and the footer, with no third page", 13, list.getAdapter().getItemCount());
        android.view.View footer = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.loadingProgress);
        // The footer row may stay in the list, but its progress must not be showing.
        assertFalse("the loading row is idle at the end", footer != null && footer.isShown());
    }

    @Test
    public void topUpNeedsAnAmountAndShowsTheServersLimit() throws Exception {
        Activity wallet = WalletTest.openWallet(run, backend, PHONE);
        WalletTest.addCard(run, wallet, "4242424242424242", "confirm");
        RecyclerView list = wallet.findViewById(R.id.paymentList);
        String walletTitle = wallet.getString(R.string.wallet_payment_wallet_item_title);
        // The wallet row is found by its title string, and the wait lasts until that row's top-up
        // button shows.
        Wait.until(run, () -> WalletTest.row(list, walletTitle) != null
                && WalletTest.row(list, walletTitle).findViewById(R.id.extraButton).isShown(), "the top-up button");
        AppRun.click(WalletTest.row(list, walletTitle).findViewById(R.id.extraButton));
        Dialog sheet = TopUp.shown(run);
        EditText amount = sheet.findViewById(R.id.amountField);
        // Typing and then clearing checks that the button follows the field back to empty, not
        // just its first state.
        amount.setText("5");
        amount.setText("");
        assertFalse("no amount, no top-up", sheet.findViewById(R.id.topUp).isEnabled());
        // 20000 is above the server's limit, so the error text comes from the server's reply; the
        // sheet stays open with the button enabled for another amount.
        amount.setText("20000");
        AppRun.click(sheet.findViewById(R.id.topUp));
        TextView error = sheet.findViewById(R.id.errorMessage);
        Wait.until(run, error::isShown, "the error");
        assertEquals("The amount may not be greater than 10000.", error.getText().toString());
        assertTrue(sheet.isShowing());
        assertTrue("the user can try another amount", sheet.findViewById(R.id.topUp).isEnabled());
    }

    @Test
    public void aWrongBusinessPinIsShownAndTheUserStays() throws Exception {
        Activity wallet = WalletTest.openWallet(run, backend, PHONE);
        AppRun.click(wallet.findViewById(R.id.addBusinessAccountContainer));
        Activity join = Wait.screen(run, JoinBusinessAccountActivity.class);
        ((EditText) join.findViewById(R.id.inviteCode)).setText(BackendServer.BUSINESS_CODE);
        ((EditText) join.findViewById(R.id.invitePin)).setText("0000");
        // The invite code is the stub server's business code, and "0000" is a PIN that server
        // refuses, as the asserted message shows.
        AppRun.click(join.findViewById(R.id.joinButton));
        assertEquals("The PIN is incorrect.", Dialogs.message(Dialogs.shown(run)));
        // After the error, the join screen is still current and its button can be used again.
        assertTrue(run.current == join && join.findViewById(R.id.joinButton).isEnabled());
    }

    @Test
    public void cardLabelsKeepTheLastFourDigitsAndTheBrandIcon() {
        // Only the last four digits are kept, after "**** ", and the masked middle of the input is
        // dropped.
        assertEquals("**** 4242", PaymentExtensionsKt.formatCreditCardNumber("4242 42xx xxxx 4242"));
        assertEquals("**** 4444", PaymentExtensionsKt.formatCreditCardNumber("5555 55xx xxxx 4444"));
        ImageView icon = new ImageView(RuntimeEnvironment.getApplication());
        PaymentExtensionsKt.setCardImage(icon, CardType.MASTERCARD);
        // The icon is checked by the resource id its drawable was created from.
        assertEquals(R.drawable.ic_mastercard, shadowOf(icon.getDrawable()).getCreatedFromResId());
        PaymentExtensionsKt.setCardImage(icon, CardType.VISA);
        assertEquals(R.drawable.ic_visa, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void languageCodesMapToTheAppsLanguages() {
        Language.Companion languages = Language.Companion;
        assertEquals(Language.ROMANIAN, languages.fromString("ro"));
        assertEquals(Language.ENGLISH, languages.fromString("en"));
        assertEquals(Language.RUSSIAN, languages.fromString("ru"));
        assertEquals(Language.UKRAINIAN, languages.fromString("ua"));
        // Matching is case-sensitive: "EN" falls to OTHER like the unknown "de", while "ua" maps
        // to UKRAINIAN.
        assertEquals(Language.OTHER, languages.fromString("EN"));
        assertEquals(Language.OTHER, languages.fromString("de"));
    }
}
