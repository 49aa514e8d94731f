/*
 * Robolectric tests set order options on the car-class sheet and check them in the order the
 * driver is offered. Each test opens a Driver shift, signs the client in, routes to the station
 * with Ride.toCarClasses, changes wishes, note or payment, taps bookTrip and reads the order
 * through Ride.offered. The card test also leaves for NeuroWalletActivity and returns to check the
 * card is still chosen; the business test first joins a business account through Ride.rest with
 * the server's code and pin. Each test closes its driver only after its assertions.
 */
package tech.quabelia.core.jobs.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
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
import tech.quabelia.core.app.modules.common.neuroWallet.NeuroWalletActivity;
import tech.quabelia.core.app.modules.client.main.MainClientActivity;
import tech.quabelia.core.jobs.drawer.Screen;

/** Jobs 15 (wishes and a note for the driver) and 16 (the payment method) of the order, as the stand-in receives it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OrderOptionsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void wishesAndANoteReachTheOrder() throws Exception {
        AppRun run = new AppRun();
        // The driver's shift is opened before the client books, so Ride.offered can read the order
        // it receives.
        Driver driver = new Driver(backend, Ride.DRIVER_PHONE);
        MainClientActivity main = Ride.signIn(run, backend);
        Ride.toCarClasses(run, main, "Gara", "Gara Feroviară Chișinău");

        AppRun.click(main.findViewById(R.id.wishesButton));
        // Exactly four wishes must be listed before any is touched.
        Ride.await(run, () -> Ride.inDialog(R.id.wishesList) != null && ((RecyclerView) Ride.inDialog(R.id.wishesList)).getChildCount() == 4, "the wishes");
        RecyclerView wishes = Ride.inDialog(R.id.wishesList);
        // The switch inside each row is touched; the two chosen wishes arrive below as option ids
        // 1 and 4, in that order.
        Screen.touch(Ride.row(wishes, "Child seat").findViewById(R.id.checkboxSwitcher));
        Screen.touch(Ride.row(wishes, "Non-smoking").findViewById(R.id.checkboxSwitcher));
        AppRun.click(Ride.inDialog(R.id.closeButton));
        // After closing, the button's count reads "2", one for each wish switched on.
        Ride.await(run, () -> Ride.texts(main.findViewById(R.id.wishesCount)).contains("2"), "two wishes on the button");
        // The count stands in the icon's place and the row keeps its tap area: a finger on "Wishes" opens them again.
        Screen.touch(main.findViewById(R.id.buttonGroup), main.findViewById(R.id.wishesTitle));
        Ride.await(run, () -> Ride.inDialog(R.id.wishesList) != null, "the wishes again");
        AppRun.click(Ride.inDialog(R.id.closeButton));

        AppRun.click(main.findViewById(R.id.notesButton));
        Ride.await(run, () -> Ride.inDialog(R.id.notesField) != null, "the note");
        run.step(); // the sheet sets up its field once its window is attached
        ((EditText) Ride.inDialog(R.id.notesField)).setText("Gate B, blue door");
        AppRun.click(Ride.inDialog(R.id.saveButton));
        // The field's absence means the note sheet has closed after saving.
        Ride.await(run, () -> Ride.inDialog(R.id.notesField) == null, "the note saved");

        AppRun.click(main.findViewById(R.id.bookTrip));
        JSONObject order = Ride.offered(run, driver);
        JSONArray options = order.getJSONArray("options");
        // Only the two switched wishes are sent; reopening and closing the sheet added none.
        assertEquals(2, options.length());
        assertEquals(1, options.getJSONObject(0).getInt("id"));
        assertEquals(4, options.getJSONObject(1).getInt("id"));
        // The saved note arrives as the order's comment.
        assertEquals("Gate B, blue door", order.getString("comment"));
        driver.close();
    }

    @Test
    public void payWithACard() throws Exception {
        AppRun run = new AppRun();
        Driver driver = new Driver(backend, Ride.DRIVER_PHONE);
        MainClientActivity main = Ride.signIn(run, backend);
        // The card is added before the payment list is opened, so the list can show it as "Visa".
        TripTest.addCard("4242424242424242");
        Ride.toCarClasses(run, main, "Gara", "Gara Feroviară Chișinău");

        AppRun.click(main.findViewById(R.id.paymentButton));
        Ride.await(run, () -> Ride.inDialog(R.id.paymentList) != null && ((RecyclerView) Ride.inDialog(R.id.paymentList)).getChildCount() > 0, "the payment methods");
        // The first opening is closed by its X, to check that the list also closes without a
        // choice.
        Screen.touch(Ride.inDialog(R.id.closeButton));
        Ride.await(run, () -> Ride.inDialog(R.id.paymentList) == null, "the payment methods closed by their X");
        AppRun.click(main.findViewById(R.id.paymentButton));
        TripTest.choosePayment(run, main, "Visa");
        // The title is looked up inside buttonGroup; the later checks read this same view.
        TextView payment = main.findViewById(R.id.buttonGroup).findViewById(R.id.paymentTitle);
        // "4242" are the last four digits of the card added above.
        Ride.await(run, () -> Ride.inDialog(R.id.doneButton) == null && payment.getText().toString().endsWith("4242"), "the card on the sheet");
        // The user looks at the Neuro wallet and comes back: the card stays the order's payment.
        AppRun.click(main.findViewById(R.id.promoButton));
        SignIn.reach(run, NeuroWalletActivity.class);
        Ride.back(run);
        Ride.await(run, () -> run.current == main && Ride.carClasses(main) != null, "the car classes again");
        // The shown text is the assertion's message, so a failure reports what the sheet
        // displayed.
        assertTrue(payment.getText().toString(), payment.getText().toString().endsWith("4242"));

        AppRun.click(main.findViewById(R.id.bookTrip));
        // The card choice reaches the order as the payment type key "card".
        assertEquals("card", Ride.offered(run, driver).getJSONObject("payment_type").getString("key"));
        driver.close();
    }

    @Test
    public void payWithTheBusinessAccount() throws Exception {
        AppRun run = new AppRun();
        Driver driver = new Driver(backend, Ride.DRIVER_PHONE);
        MainClientActivity main = Ride.signIn(run, backend);
        // The user joined the company's business account (on another phone).
        Ride.rest("business-accounts", new JSONObject().put("code", BackendServer.BUSINESS_CODE).put("pin", BackendServer.BUSINESS_PIN).toString());
        Ride.toCarClasses(run, main, "Gara", "Gara Feroviară Chișinău");

        AppRun.click(main.findViewById(R.id.paymentButton));
        Ride.await(run, () -> Ride.inDialog(R.id.businessList) != null && Ride.texts(Ride.inDialog(R.id.businessList)).contains("Acme SRL"), "the business account");
        // The default button in the "Acme SRL" row picks the business account.
        AppRun.click(Ride.row(Ride.inDialog(R.id.businessList), "Acme SRL").findViewById(R.id.defaultButton));
        AppRun.click(Ride.inDialog(R.id.doneButton));
        Ride.await(run, () -> Ride.inDialog(R.id.doneButton) == null, "the payment chosen");

        AppRun.click(main.findViewById(R.id.bookTrip));
        JSONObject order = Ride.offered(run, driver);
        assertEquals("business", order.getJSONObject("payment_type").getString("key"));
        // The order names the business account by id 1.
        assertEquals(1, order.getJSONObject("business_account").getInt("id"));
        driver.close();
    }
}
