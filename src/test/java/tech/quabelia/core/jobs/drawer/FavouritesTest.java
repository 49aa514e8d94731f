/*
 * Robolectric tests that drive the favourite-address screens opened from the drawer. Each test
 * signs in a fixed phone against the backend rule, then goes through the list, the search or map
 * screen, the edit screen and back. The list activity and its address view are captured once and
 * checked again after each edit screen closes. finishedAffinity copies Android's finishAffinity()
 * behaviour, which Robolectric lacks: it closes the screens left above the list that share the
 * caller's task affinity. The first test adds, renames and deletes a favourite; the second adds
 * one set on the map.
 */
package tech.quabelia.core.jobs.drawer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.modules.client.address.favorites.edit.EditFavoriteActivity;
import tech.quabelia.core.app.modules.client.address.favorites.list.FavoriteListActivity;
import tech.quabelia.core.app.modules.client.address.favorites.search.SearchFavoriteActivity;
import tech.quabelia.core.app.modules.client.address.setOnMap.SetOnMapActivity;

/** Job 34: favourite addresses from the drawer: add one found by search or set on the map, rename it, delete it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Drawer.PHONE_SCREEN)
public class FavouritesTest {
    /**
     * The number both tests pass to SignIn; the backend keeps this account's favourites apart from
     * the other classes' phones.
     */
    static final String PHONE = "+37369100034";

    /**
     * JUnit 4 makes a new instance of the class for each test method, so each test gets its own
     * rule and backend server.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * run.current is the activity in front; every wait below polls it through run.
     */
    private final AppRun run = new AppRun();

    /**
     * The screen ended with finishAffinity(): as Android does, the screens under it with the same task affinity
     * close too (Robolectric closes only the caller).
     */
    private void finishedAffinity(Activity caller) throws Exception {
        // First waits for the caller itself to leave the front. Then, while the activity now in
        // front has the caller's taskAffinity, it finishes that one too and waits for it to go.
        // The loop stops at the first screen whose affinity differs, for instance when a search
        // screen still sits between the list and the edit screen. The tests then wait for the list
        // to be current.
        Wait.until(run, () -> run.current != caller, "the screen to close");
        while (affinity(run.current).equals(affinity(caller))) {
            // A local copy is needed because run.current changes once finish() takes effect, and
            // the lambda must compare against the screen just closed.
            Activity below = run.current;
            below.finish();
            Wait.until(run, () -> run.current != below, "the screen below to close");
        }
    }

    /**
     * Reads the affinity from the manifest's ActivityInfo for the activity's own component; flag 0
     * asks for no extra metadata.
     */
    private static String affinity(Activity activity) throws Exception {
        return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).taskAffinity;
    }

    @Test
    public void addRenameAndDeleteAFavourite() throws Exception {
        // Sign-in leaves the main screen in front, where the drawer item can be tapped.
        SignIn.signIn(run, backend, PHONE);
        Drawer.tap(run, R.string.core_drawer_favorites);
        Activity list = Wait.screen(run, FavoriteListActivity.class);
        View addresses = list.findViewById(R.id.addressList);
        // The view exists as soon as the list screen is created, but it is only shown once the
        // favourites have loaded.
        Wait.until(run, addresses::isShown, "the favourites list");

        // A finger on the add row's title: the row takes it.
        Screen.touch(list.getWindow().getDecorView(), list.findViewById(R.id.addressTitle));
        // The touch on the add row's title reaches the row, which opens the search screen.
        Activity search = Wait.screen(run, SearchFavoriteActivity.class);
        ((InputField) search.findViewById(R.id.searchField)).setText("Gara");
        // Held once, so the polling lambdas below search the same result list.
        View results = search.findViewById(R.id.searchAddressList);
        // Screen.text matches the whole text exactly, so a partial match of "Gara" does not count.
        Wait.until(run, () -> Screen.text(results, "Gara Feroviară Chișinău") != null, "the search result");
        // The result list takes no tap in its first 300 ms (real time): the user taps until the screen changes.
        Wait.until(run, () -> {
            // Taps only while the search screen is still in front, so no tap lands on a screen
            // already left behind; the loop ends once the edit screen is current.
            if (run.current == search) Screen.tapText(results, "Gara Feroviară Chișinău");
            return run.current instanceof EditFavoriteActivity;
        }, "the new favourite's screen");
        // The wait just ended on an EditFavoriteActivity in front, so this is the new favourite's
        // edit screen.
        Activity save = run.current;
        ((InputField) save.findViewById(R.id.nameField)).setText("Train");
        AppRun.click(save.findViewById(R.id.saveButton));
        // Saving calls finishAffinity(), so the search screen under it is closed as well and the
        // list comes back.
        finishedAffinity(save);
        // Both parts are needed: the list must be in front again, and its reloaded rows must show
        // the typed name.
        Wait.until(run, () -> run.current == list && Screen.text(addresses, "Train") != null, "the new favourite in the list");

        // A tap on an existing row opens the same edit activity class, now filled with that
        // favourite.
        Screen.tapText(addresses, "Train");
        Activity edit = Wait.screen(run, EditFavoriteActivity.class);
        ((InputField) edit.findViewById(R.id.nameField)).setText("Station");
        AppRun.click(edit.findViewById(R.id.saveButton));
        finishedAffinity(edit);
        Wait.until(run, () -> run.current == list && Screen.text(addresses, "Station") != null, "the renamed favourite");
        // Renaming keeps the address that came with the search result.
        assertTrue(AppRun.visibleTexts(addresses).contains("Piața Gării 1, Chișinău"));

        Screen.tapText(addresses, "Station");
        Activity delete = Wait.screen(run, EditFavoriteActivity.class);
        // Delete asks for confirmation first; the dialog's positive button confirms it.
        AppRun.click(delete.findViewById(R.id.deleteBtn));
        Dialogs.tapPositive(run);
        finishedAffinity(delete);
        Wait.until(run, () -> run.current == list && Screen.text(addresses, "Station") == null, "the favourite gone");
        // The address is gone along with the name, so no other row still holds it.
        assertFalse(AppRun.visibleTexts(addresses).contains("Piața Gării 1, Chișinău"));
    }

    @Test
    public void addAFavouriteSetOnTheMap() throws Exception {
        SignIn.signIn(run, backend, PHONE);
        Drawer.tap(run, R.string.core_drawer_favorites);
        Activity list = Wait.screen(run, FavoriteListActivity.class);
        View addresses = list.findViewById(R.id.addressList);
        Wait.until(run, addresses::isShown, "the favourites list");
        // This test uses the add button rather than a touch on the row's title; both lead to the
        // search screen.
        AppRun.click(list.findViewById(R.id.addAddressBtn));
        Activity search = Wait.screen(run, SearchFavoriteActivity.class);
        // The map button on the search screen skips searching and opens the pin picker.
        AppRun.click(search.findViewById(R.id.setOnMapBtn));
        Activity map = Wait.screen(run, SetOnMapActivity.class);
        // The pin sits on the map's centre; its address comes from reverse geocoding.
        Wait.until(run, () -> map.findViewById(R.id.saveButton).isEnabled()
                && Screen.text(map.findViewById(R.id.pickAddressMarker), "Strada Ismail 88") != null, "the pin's address");
        // Save is enabled only after the pin's address has loaded, which the wait above checks.
        AppRun.click(map.findViewById(R.id.saveButton));
        // The map hands the picked point to the same edit screen, where it gets its name.
        Activity save = Wait.screen(run, EditFavoriteActivity.class);
        ((InputField) save.findViewById(R.id.nameField)).setText("Office");
        AppRun.click(save.findViewById(R.id.saveButton));
        finishedAffinity(save);
        // As after a search, the edit screen's finishAffinity has closed the map and search
        // screens above the list.
        Wait.until(run, () -> run.current == list && Screen.text(addresses, "Office") != null, "the new favourite in the list");
    }
}
