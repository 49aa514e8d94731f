/*
 * Robolectric tests for the wallet screen opened from the drawer: adding a card through 3-D
 * Secure, directly or from a deep link; a declined check; choosing and deleting a default card;
 * joining a business account; and a top-up. openWallet, addCard and fillCard are static and take
 * run and backend as arguments, so any test can chain them. Browser taps the link on the 3-D
 * Secure page in the validation WebView, and Dialogs handles the alert dialogs. row and selected
 * find a payment row by its text and read its default mark; row returns null so waits can poll it.
 */
package tech.quabelia.core.jobs.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.stripe.android.view.CardMultilineWidget;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;
import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.modules.client.wallet.addCard.AddCardActivity;
import tech.quabelia.core.app.modules.client.wallet.cardValidation.CardValidationActivity;
import tech.quabelia.core.app.modules.client.wallet.joinBusinessAccount.JoinBusinessAccountActivity;
import tech.quabelia.core.app.modules.client.wallet.paymentMethods.PaymentActivity;

/**
 * Jobs 35-38: the wallet screen from the drawer: cards, adding one through 3-D Secure (also from a deep
 * link), business accounts, top-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Drawer.PHONE_SCREEN)
public class WalletTest {
    /**
     * The number each test here passes to SignIn.
     */
    static final String PHONE = "+37369100035";

    /**
     * New for each test method, as JUnit 4 makes a new instance per test.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Created with the test instance and passed to the static helpers.
     */
    private final AppRun run = new AppRun();

    /**
     * Signs in, opens the wallet from the drawer and waits until the payment list is shown with
     * its add-card row, which marks the list as loaded.
     */
    static Activity openWallet(AppRun run, BackendRule backend, String phone) throws Exception {
        SignIn.signIn(run, backend, phone);
        Drawer.tap(run, R.string.core_drawer_wallet);
        Activity wallet = Wait.screen(run, PaymentActivity.class);
        View list = wallet.findViewById(R.id.paymentList);
        // The add-card title is read from resources, so the check works in any language.
        Wait.until(run, () -> list.isShown() && Screen.text(list, wallet.getString(R.string.wallet_add_card_title)) != null, "the payment methods");
        return wallet;
    }

    /** Adds a card through the app's form and the 3-D Secure page, where the user taps the given link. */
    static void addCard(AppRun run, Activity wallet, String number, String link) throws Exception {
        // The add-card row is tapped by its text through its nearest clickable ancestor.
        Screen.tapText(wallet.findViewById(R.id.paymentList), wallet.getString(R.string.wallet_add_card_title));
        Activity form = Wait.screen(run, AddCardActivity.class);
        // fillCard returns once the validation screen is in front, so the wait below passes at
        // once and only fetches that activity.
        fillCard(run, form, number);
        Activity check = Wait.screen(run, CardValidationActivity.class);
        // The 3-D Secure page loads in the validation screen's WebView; the link is tapped by its
        // text, for example "confirm" or "decline".
        new Browser((WebView) check.findViewById(R.id.webView)).load().tap(link);
        // After a confirmed check the validation and form screens close, and the wallet list is
        // shown again.
        Wait.until(run, () -> run.current == wallet && wallet.findViewById(R.id.paymentList).isShown(), "back on the wallet");
    }

    /** The user types the card into the Stripe form, accepts the terms and saves. */
    static void fillCard(AppRun run, Activity form, String number) throws Exception {
        // The card is set through the Stripe widget's setters instead of key presses.
        CardMultilineWidget card = form.findViewById(R.id.cardWidget);
        card.setCardNumber(number);
        // The expiry is month 12 of year 2031, and the CVC is three digits.
        card.setExpiryDate(12, 2031);
        card.setCvcCode("123");
        // Save stays disabled until the terms are accepted.
        AppRun.click(form.findViewById(R.id.agreeButton));
        Wait.until(run, () -> form.findViewById(R.id.saveCard).isEnabled(), "the save button");
        // Saving starts the 3-D Secure check on its own screen.
        AppRun.click(form.findViewById(R.id.saveCard));
        Wait.screen(run, CardValidationActivity.class);
    }

    @Test
    public void addACardThroughThreeDSecure() throws Exception {
        Activity wallet = openWallet(run, backend, PHONE);
        // The Visa number with the "confirm" link: the check passes and the card is added.
        addCard(run, wallet, "4242424242424242", "confirm");
        View list = wallet.findViewById(R.id.paymentList);
        // The card shows as its brand and last four digits.
        Wait.until(run, () -> Screen.text(list, "Visa **** 4242") != null, "the new card");
    }

    @Test
    public void anAddCardLinkOpensTheCardForm() throws Exception {
        // The deep-link test signs in without opening the wallet.
        SignIn.signIn(run, backend, PHONE);
        // The user looks at the main screen, then taps the link in a message.
        run.pause(1000);
        JsonObject data = new JsonObject();
        data.addProperty("path", "add_card");
        // The backend builds a link whose data has path add_card.
        String link = backend.server.link(data);
        // run.open hands the link to the app.
        run.open(link);
        // The link's session reaches the deep-link service while no time passes on the app's clock, so
        // that the splash goes on with the link's data, as it does when the service answers in time.
        long end = System.currentTimeMillis() + 15_000;
        while (backend.server.linkOpens(link) == 0 && System.currentTimeMillis() < end) Thread.sleep(20);
        // The backend counts the link's opens; exactly one is expected.
        assertEquals(1, backend.server.linkOpens(link));
        // The link's add_card path leads to the card form.
        Wait.screen(run, AddCardActivity.class);
    }

    @Test
    public void aDeclinedThreeDSecureAddsNoCard() throws Exception {
        Activity wallet = openWallet(run, backend, PHONE);
        Screen.tapText(wallet.findViewById(R.id.paymentList), wallet.getString(R.string.wallet_add_card_title));
        Activity form = Wait.screen(run, AddCardActivity.class);
        // The Mastercard number; the "decline" link below fails the check.
        fillCard(run, form, "5555555555554444");
        Activity check = Wait.screen(run, CardValidationActivity.class);
        new Browser((WebView) check.findViewById(R.id.webView)).load().tap("decline");
        // A declined check returns to the card form instead of the wallet.
        Wait.until(run, () -> run.current == form, "back on the card form");
        // The form shows an error dialog with the validation error text.
        assertEquals(form.getString(R.string.wallet_add_card_validation_error), Dialogs.message(Dialogs.shown(run)));
        Dialogs.tapPositive(run);
        // "Try again" empties the form and unticks the terms: the user types the card again and ticks them.
        CardMultilineWidget card = form.findViewById(R.id.cardWidget);
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 2031);
        card.setCvcCode("123");
        // One step lets the form react to the new card values.
        run.step();
        // Although the card is filled in again, Save waits for the terms.
        assertFalse("Save waits for the terms", form.findViewById(R.id.saveCard).isEnabled());
        AppRun.click(form.findViewById(R.id.agreeButton));
        Wait.until(run, () -> form.findViewById(R.id.agreeButton).isSelected() && form.findViewById(R.id.saveCard).isEnabled(), "the terms ticked and Save");
        // The form is closed directly instead of saving a second card.
        form.finish();
        Wait.until(run, () -> run.current == wallet, "back on the wallet");
        // Five steps give the wallet time to reload before the absence check.
        for (int i = 0; i < 5; i++) run.step();
        // The declined Mastercard never appears in the list.
        assertNull(Screen.text(wallet.findViewById(R.id.paymentList), "Mastercard **** 4444"));
    }

    @Test
    public void cardsByRegionMakeDefaultAndDelete() throws Exception {
        Activity wallet = openWallet(run, backend, PHONE);
        addCard(run, wallet, "4242424242424242", "confirm");
        // Two cards added in turn; the first one added stays the default.
        addCard(run, wallet, "5555555555554444", "confirm");
        RecyclerView list = wallet.findViewById(R.id.paymentList);
        Wait.until(run, () -> Screen.text(list, "Mastercard **** 4444") != null, "both cards");
        assertTrue("the first card is the default", selected(list, "Visa **** 4242"));

        // A click on a card's row makes it the default.
        AppRun.click(row(list, "Mastercard **** 4444"));
        // Waits until the new card is selected while the old one is still listed and no longer
        // selected.
        Wait.until(run, () -> selected(list, "Mastercard **** 4444") && row(list, "Visa **** 4242") != null
                && !selected(list, "Visa **** 4242"), "the new default card");

        // A long click on a row opens the delete confirmation.
        row(list, "Visa **** 4242").performLongClick();
        AlertDialog confirm = Dialogs.shown(run);
        // Here the negative button carries the delete text, so tapNegative deletes the card.
        assertEquals(wallet.getString(R.string.wallet_payment_delete_button_text), confirm.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        Dialogs.tapNegative(run);
        Wait.until(run, () -> Screen.text(list, "Visa **** 4242") == null, "the deleted card gone");
        // Deleting the other card leaves the default unchanged.
        Wait.until(run, () -> selected(list, "Mastercard **** 4444"), "the default card kept");
    }

    @Test
    public void joinABusinessAccountWithCodeAndPin() throws Exception {
        Activity wallet = openWallet(run, backend, PHONE);
        // The business row opens the join screen.
        AppRun.click(wallet.findViewById(R.id.addBusinessAccountContainer));
        Activity join = Wait.screen(run, JoinBusinessAccountActivity.class);
        ((EditText) join.findViewById(R.id.inviteCode)).setText(BackendServer.BUSINESS_CODE);
        ((EditText) join.findViewById(R.id.invitePin)).setText(BackendServer.BUSINESS_PIN);
        // Joining closes the join screen and returns to the wallet.
        AppRun.click(join.findViewById(R.id.joinButton));
        Wait.until(run, () -> run.current == wallet, "back on the wallet");
        // The joined account appears in businessList, a separate list from the cards.
        Wait.until(run, () -> Screen.text(wallet.findViewById(R.id.businessList), "Acme SRL") != null, "the business account");
    }

    @Test
    public void topUpTheWalletFromTheDefaultCard() throws Exception {
        // A card is added first, so the top-up has a default card to charge.
        Activity wallet = openWallet(run, backend, PHONE);
        addCard(run, wallet, "4242424242424242", "confirm");
        RecyclerView list = wallet.findViewById(R.id.paymentList);
        // The wallet's own row is found by its title from resources.
        String walletTitle = wallet.getString(R.string.wallet_payment_wallet_item_title);
        // The top-up button appears on the wallet row once a card is present.
        Wait.until(run, () -> row(list, walletTitle) != null && row(list, walletTitle).findViewById(R.id.extraButton).isShown(), "the top-up button");
        AppRun.click(row(list, walletTitle).findViewById(R.id.extraButton));
        // TopUp.shown waits for the sheet's dialog and its amount field, then runs one step for
        // its set-up.
        Dialog dialog = TopUp.shown(run);
        EditText amount = dialog.findViewById(R.id.amountField);
        // An amount typed with a decimal comma is not a number to send: the dialog stays open.
        amount.setText("12,5");
        AppRun.click(dialog.findViewById(R.id.topUp));
        // 600 ms gives time for any reply; the dialog is still open.
        run.pause(600);
        assertTrue(dialog.isShowing());
        // A whole number is accepted.
        amount.setText("50");
        AppRun.click(dialog.findViewById(R.id.topUp));
        // The dialog closes once the top-up finishes.
        Wait.until(run, () -> !dialog.isShowing(), "the top-up to finish");
        // The balance shows two decimals and the currency code.
        Wait.until(run, () -> Screen.text(list, "50.00 MDL") != null, "the new balance");
    }

    /** The row of the payment list that shows the text (null while the list is not shown). */
    static View row(RecyclerView list, String text) {
        // Scans only attached children; a row scrolled out of view reads as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screen.text(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        // Null rather than an error, so the waits above can poll until the row appears or goes.
        return null;
    }

    /**
     * True only when the card's row is present and its defaultButton is selected, which marks the
     * default card.
     */
    static boolean selected(RecyclerView list, String card) {
        View row = row(list, card);
        return row != null && row.findViewById(R.id.defaultButton).isSelected();
    }
}
