/*
 * Robolectric tests for the referral screen, the help and support chat, the notification inbox and
 * the cross-promo row. Each test signs in the same phone and drives the screens that SignIn and
 * Drawer open. Intents leaving the app are collected in run.external, and checks read its last
 * entry. The support test also compares what the chat library keeps for the user with the profile
 * on the backend server.
 */
package tech.quabelia.core.jobs.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.clevertap.android.sdk.inbox.CTInboxActivity;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.modules.client.referral.ReferralActivity;

/** Jobs 43 to 46: the referral screen, help and support chat, the notification inbox, the cross-promo row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Drawer.PHONE_SCREEN)
public class PromoAndHelpTest {
    /**
     * The number each test here passes to SignIn.
     */
    static final String PHONE = "+37369100043";

    /**
     * New for each test method, because JUnit 4 creates a fresh test instance each time.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Created with the test instance; the Wait and Drawer helpers poll its current activity.
     */
    private final AppRun run = new AppRun();

    @Test
    public void referralCodeCopiedAndLinkShared() throws Exception {
        // signIn returns the main activity, which the tests use to find the drawer's and banner's
        // views.
        Activity main = SignIn.signIn(run, backend, PHONE);
        // The banner can be missing from the view tree at first, so the null check comes before
        // isShown().
        Wait.until(run, () -> main.findViewById(R.id.referral) != null && main.findViewById(R.id.referral).isShown(), "the referral banner");
        AppRun.click(main.findViewById(R.id.referral));
        Activity referral = Wait.screen(run, ReferralActivity.class);
        String code = ((TextView) referral.findViewById(R.id.referralCode)).getText().toString();
        // The code is "R" followed by digits; the code is also the failure message, so a wrong one
        // shows in the report.
        assertTrue(code, code.matches("R\\d+"));
        // The terms link opens the region's terms page itself.
        assertEquals("http://localhost:8787/pages/terms", ((Spanned) ((TextView) referral.findViewById(R.id.referralTerms)).getText())
                .getSpans(0, Integer.MAX_VALUE, URLSpan.class)[0].getURL());
        // Copy puts the code as the clipboard's primary clip; its first item must be exactly the
        // shown code.
        AppRun.click(referral.findViewById(R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) referral.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The share starts through queued work, and one run.step() lets it reach run.external.
        AppRun.click(referral.findViewById(R.id.invite));
        run.step();
        // The last external intent is the chooser; the share intent it wraps is read from
        // EXTRA_INTENT.
        Intent chooser = run.external.get(run.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text ends with the backend's share address carrying this user's code as its
        // ref parameter.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://localhost:8787/share?ref=" + code));
    }

    @Test
    public void helpAndSupportOpenTheChatOfTheSignedInUser() throws Exception {
        // The main activity is kept so that later waits can tell when the user is back on it.
        Activity main = SignIn.signIn(run, backend, PHONE);
        // The support chat gives the new user a restore id, which the app keeps in the user's profile.
        Wait.until(run, () -> backend.server.freshchatRestoreId(PHONE) != null, "the chat's restore id in the profile");
        // The restore id the SDK holds for the user must equal the one saved on the server.
        assertEquals(Freshchat.getInstance(main).getUser().getRestoreId(), backend.server.freshchatRestoreId(PHONE));
        Drawer.tap(run, R.string.core_drawer_help);
        // Help opens the chat library's own activity, showing FAQs filtered for the client tag.
        Activity faq = Wait.screen(run, FreshchatActivity.class);
        assertTrue(AppRun.visibleTexts(faq.getWindow().getDecorView()).contains("Tags: client"));
        // Back closes the chat screen. Drawer.closed runs before the next drawer tap.
        faq.onBackPressed();
        Wait.until(run, () -> run.current == main, "the main screen");
        Drawer.closed(run);

        // Support opens the same activity class, this time on the signed-in user's conversation.
        Activity chat = openSupport();
        View root = chat.getWindow().getDecorView();
        // Only the title's start is fixed; the user id after it varies.
        assertTrue(AppRun.visibleTexts(root).stream().anyMatch(t -> t.startsWith("Conversation of Ion Popescu (id ")));
        // The chat screen is searched for its first EditText, since the library's view ids are not
        // used here.
        EditText field = AppRun.find(root, EditText.class);
        field.setText("Where is my receipt?");
        // Send is found by its text and tapped through its nearest clickable ancestor.
        Screen.tapText(root, "Send");
        chat.onBackPressed();
        Wait.until(run, () -> run.current == main, "the main screen");
        Drawer.closed(run);
        // What the user typed is still in the conversation when support opens again.
        assertTrue(Screen.text(openSupport().getWindow().getDecorView(), "Where is my receipt?") != null);
    }

    /**
     * Opens the support chat from the drawer and returns that chat screen once it is in front.
     */
    private Activity openSupport() throws Exception {
        Drawer.tap(run, R.string.core_drawer_support);
        return Wait.screen(run, FreshchatActivity.class);
    }

    @Test
    public void notificationsOpenTheEmptyInbox() throws Exception {
        // No messages are sent to this account, so the inbox opens empty.
        SignIn.signIn(run, backend, PHONE);
        Drawer.tap(run, R.string.core_drawer_notifications);
        Activity inbox = Wait.screen(run, CTInboxActivity.class);
        // The inbox shows the drawer item's text as its title.
        assertTrue(Screen.text(inbox.getWindow().getDecorView(), inbox.getString(R.string.core_drawer_notifications)) != null);
        // The empty-inbox text comes from the app's own resource, read through the library's
        // no_message_view id.
        assertEquals(inbox.getString(R.string.inbox_default),
                ((TextView) inbox.findViewById(com.clevertap.android.sdk.R.id.no_message_view)).getText().toString());
    }

    @Test
    public void crossPromoRowOpensThePartnerAppsStorePage() throws Exception {
        // The logo sits in the drawer, so the drawer is opened before it is clicked.
        Activity main = SignIn.signIn(run, backend, PHONE);
        Drawer.open(run);
        AppRun.click(main.findViewById(R.id.bjLogo));
        Wait.until(run, () -> !run.external.isEmpty(), "the store page");
        // The store intent targets the package name kept in the app's resources, under the market
        // details scheme.
        assertEquals("market://details?id=" + main.getString(R.string.bestjobs_package_name),
                run.external.get(run.external.size() - 1).getDataString());
    }
}
