/*
 * Robolectric tests for the client settings screen opened from the drawer: location and consent
 * switches, notification subtitles, default ride wishes and the app language. openSettings brings
 * the screen up and waits for its content. setting casts a row to SettingsView to read its
 * subtitle and switch. Each test reopens the screen after a change to check what was kept. The
 * language test restarts the app through the splash screen twice and checks the locale, Lingver's
 * stored locale and the translated texts.
 */
package tech.quabelia.core.jobs.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yariksoffice.lingver.Lingver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.components.ui.SettingsView;
import tech.quabelia.core.app.modules.client.main.MainClientActivity;
import tech.quabelia.core.app.modules.client.settings.settings.SettingsClientActivity;
import tech.quabelia.core.app.modules.client.settings.wishes.WishesActivity;
import tech.quabelia.core.app.modules.common.language.LanguageActivity;
import tech.quabelia.core.app.modules.common.splashScreen.SplashScreenActivity;

/** Jobs 40-42: settings from the drawer: location sharing, consent mode, notification texts, ride wishes, language. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Drawer.PHONE_SCREEN)
public class SettingsTest {
    /**
     * The number each test here passes to SignIn.
     */
    static final String PHONE = "+37369100040";

    /**
     * New for each test method, as JUnit 4 makes a new instance per test.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Created with the test instance; waits and drawer taps run through it.
     */
    private final AppRun run = new AppRun();

    /**
     * Taps the drawer item, waits for the settings activity, then waits for its content to be
     * shown, since the rows fill in only after loading.
     */
    private Activity openSettings() throws Exception {
        Drawer.tap(run, R.string.core_drawer_settings);
        Activity settings = Wait.screen(run, SettingsClientActivity.class);
        Wait.until(run, () -> settings.findViewById(R.id.settingsContent).isShown(), "the settings");
        return settings;
    }

    /**
     * findViewById's generic return is cast to SettingsView at this return, so an id of another
     * view type throws ClassCastException here.
     */
    private static SettingsView setting(Activity settings, int id) {
        return settings.findViewById(id);
    }

    @Test
    public void shareLocationConsentAndNotificationTexts() throws Exception {
        SignIn.signIn(run, backend, PHONE);
        Activity settings = openSettings();
        // A new account starts with news notifications on and account notifications not specified.
        assertEquals(settings.getString(R.string.settings_value_on), setting(settings, R.id.newsNotificationsSettingsView).getSubtitleText());
        assertEquals(settings.getString(R.string.settings_value_not_specified), setting(settings, R.id.accountNotificationsSettingsView).getSubtitleText());
        // Both switches start on, so the touches below turn them off.
        assertTrue(setting(settings, R.id.locationSettingsView).getSwitchChecked());
        assertTrue(setting(settings, R.id.consentModeSettingsView).getSwitchChecked());

        // The switch reads touches rather than clicks, so a down and up event pair is sent to the
        // switch inside each row.
        Screen.touch(settings.findViewById(R.id.locationSettingsView).findViewById(R.id.switchView));
        Screen.touch(settings.findViewById(R.id.consentModeSettingsView).findViewById(R.id.switchView));
        // Five loop steps let the changes queued by the two switches run before the screen is
        // left.
        for (int i = 0; i < 5; i++) run.step();
        // The screen's own back arrow returns to the main screen, which the next drawer tap needs.
        AppRun.click(settings.findViewById(R.id.backArrow));
        Wait.screen(run, MainClientActivity.class);

        // A new settings activity, which reads both values again instead of keeping the switches'
        // last state.
        Activity again = openSettings();
        assertFalse("the server keeps location sharing off", setting(again, R.id.locationSettingsView).getSwitchChecked());
        assertFalse("the device keeps consent off", setting(again, R.id.consentModeSettingsView).getSwitchChecked());
    }

    @Test
    public void defaultRideWishes() throws Exception {
        SignIn.signIn(run, backend, PHONE);
        Activity settings = openSettings();
        // The wishes row opens the wishes screen, whose list loads on its own.
        AppRun.click(settings.findViewById(R.id.wishesSettingsView));
        Activity wishes = Wait.screen(run, WishesActivity.class);
        RecyclerView list = wishes.findViewById(R.id.wishesRecycler);
        Wait.until(run, () -> Screen.text(list, "Air conditioning") != null, "the wishes");
        // rowOf fails at once if the row is not among the attached children.
        View row = rowOf(list, "Air conditioning");
        // Like the settings switches, the wish's checkbox reacts to touches, not clicks.
        Screen.touch(row.findViewById(R.id.checkboxSwitcher));
        // Save is disabled until a wish has changed.
        Wait.until(run, () -> wishes.findViewById(R.id.saveBtn).isEnabled(), "the save button");
        AppRun.click(wishes.findViewById(R.id.saveBtn));
        // After saving, the settings screen is in front again and its wishes subtitle lists the
        // chosen wish.
        Wait.until(run, () -> run.current == settings
                && "Air conditioning".equals(setting(settings, R.id.wishesSettingsView).getSubtitleText()), "the wish in the settings");
    }

    /** The user picks Romanian, then Russian: each time the app restarts with its texts in that language. */
    @Test
    public void appLanguageIsAppliedAndKeptAfterTheRestart() throws Exception {
        SignIn.signIn(run, backend, PHONE);
        Activity settings = openSettings();
        // The account starts in English, shown by the language row's subtitle.
        assertEquals(settings.getString(R.string.language_common_english), setting(settings, R.id.languageSettingsView).getSubtitleText());
        // The radio id passed as current must match the checked button, so each call names the
        // language in use before it.
        Activity main = chooseLanguage(settings, R.id.english, R.id.romanian, "Unde mergem?");
        assertEquals("ro", main.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // A fresh settings screen is needed, because the restart closed the previous one.
        main = chooseLanguage(openSettings(), R.id.romanian, R.id.russian, "Куда поедем?");
        assertEquals("ru", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Lingver's stored locale must also be Russian, not only the main activity's
        // configuration.
        assertEquals("ru", Lingver.getInstance().getLocale().getLanguage());
        // Opened once more after the restart: the title and the language row's subtitle now come
        // from the Russian resources.
        Activity after = openSettings();
        assertEquals("Настройки", ((android.widget.TextView) after.findViewById(R.id.titleText)).getText().toString());
        assertEquals("Русский", setting(after, R.id.languageSettingsView).getSubtitleText());
    }

    /**
     * From the settings, the language screen: the current language is checked; the user picks another and saves;
     * the app restarts and its main screen shows the "where to" text in the new language.
     */
    private Activity chooseLanguage(Activity settings, int current, int chosen, String whereTo) throws Exception {
        // The language row on the given settings screen opens the language screen.
        AppRun.click(settings.findViewById(R.id.languageSettingsView));
        Activity language = Wait.screen(run, LanguageActivity.class);
        RadioGroup group = language.findViewById(R.id.languageRadioGroup);
        // Fails before any change when current is not the checked radio button.
        assertEquals(current, group.getCheckedRadioButtonId());
        AppRun.click(language.findViewById(chosen));
        // Saving asks to restart the app; the dialog's positive button accepts.
        AppRun.click(language.findViewById(R.id.saveBtn));
        Dialogs.tapPositive(run);
        // The restart runs through the splash screen before the main screen comes back.
        Wait.screen(run, SplashScreenActivity.class);
        Activity main = Wait.screen(run, MainClientActivity.class);
        // The main screen's texts load after it appears, so the wait looks for the "where to"
        // text.
        Wait.until(run, () -> AppRun.visibleTexts(main.getWindow().getDecorView()).contains(whereTo), "the main screen in the new language");
        return main;
    }

    /**
     * Searches only the RecyclerView's attached children, so a row scrolled out of view is not
     * found; it throws an AssertionError listing the visible texts.
     */
    static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screen.text(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + AppRun.visibleTexts(list));
    }
}
