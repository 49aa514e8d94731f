/*
 * Robolectric tests for the trip history opened from the drawer. openHistory has the backend serve
 * one completed trip for the phone, signs in and waits until the list shows one row. rows keeps
 * the list's shown children that hold a trip status view. The tests then check the row's texts,
 * open the trip's details and repeat it reversed on the main screen, or rate the trip from its row
 * and see the stars replace the rate button.
 */
package tech.quabelia.core.jobs.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.whinc.widget.ratingbar.RatingBar;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.modules.client.main.MainClientActivity;
import tech.quabelia.core.app.modules.common.rating.clientRating.ClientRatingActivity;
import tech.quabelia.core.app.modules.common.tripHistory.tripDetails.TripDetailsActivity;
import tech.quabelia.core.app.modules.common.tripHistory.tripHistory.TripHistoryActivity;

/** Jobs 31-33: the trip history from the drawer, a trip's details, repeating it reversed, rating it later. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Drawer.PHONE_SCREEN)
public class TripHistoryTest {
    /**
     * The number each test passes to SignIn and serveTrip.
     */
    static final String PHONE = "+37369100031";
    /**
     * The two points of the served trip, in the order pickup, then destination.
     */
    static final double[] SQUARE = {47.0245, 28.8323}, STATION = {47.0163, 28.8472};
    /**
     * The names these points carry in the list and on the main screen.
     */
    static final String SQUARE_NAME = "Piața Marii Adunări Naționale", STATION_NAME = "Gara Feroviară Chișinău";

    /**
     * New for each test method, as JUnit 4 makes a new instance per test.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Created with the test instance; waits read its current activity.
     */
    private final AppRun run = new AppRun();

    /** Signs in the client who rode from the square to the station and opens the trip history. */
    private RecyclerView openHistory() throws Exception {
        // The trip is set up before sign-in, so the history already holds it when it first loads.
        backend.server.serveTrip(PHONE, SQUARE, STATION);
        SignIn.signIn(run, backend, PHONE);
        Drawer.tap(run, R.string.core_drawer_trip_history);
        Wait.screen(run, TripHistoryActivity.class);
        // Read from run.current, which the wait above has made the history screen.
        RecyclerView list = run.current.findViewById(R.id.tripsList);
        // Exactly one row: the served trip, with no others.
        Wait.until(run, () -> rows(list).size() == 1, "the trip in the list");
        return list;
    }

    /**
     * A child counts only if it contains a tripStatus view and is shown, so attached children
     * without one are left out.
     */
    static List<View> rows(RecyclerView list) {
        // A new list on every call, so callers can call again after the RecyclerView rebinds its
        // children.
        List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Both checks are needed: a trip row may be attached but not yet shown.
            if (row.findViewById(R.id.tripStatus) != null && row.isShown()) rows.add(row);
        }
        return rows;
    }

    @Test
    public void historyListsTheTripTheClientRode() throws Exception {
        View row = rows(openHistory()).get(0);
        // The row's texts include both place names, the status and the price.
        List<String> texts = AppRun.visibleTexts(row);
        assertTrue(texts.toString(), texts.contains(SQUARE_NAME) && texts.contains(STATION_NAME));
        // The trip's status shows as the lowercase word "completed".
        assertTrue(texts.toString(), texts.contains("completed"));
        // The fare text "40 lei" is the price shown in the row.
        assertTrue(texts.toString(), texts.contains("40 lei"));
        // The rate button shows while the trip has no rating.
        assertTrue("unrated trip offers rating", row.findViewById(R.id.rateButton).isShown());
    }

    @Test
    public void detailsOfATripAndItsReverseBackOnTheMainScreen() throws Exception {
        // A click on the whole row opens the trip's details.
        AppRun.click(rows(openHistory()).get(0));
        Wait.screen(run, TripDetailsActivity.class);
        Activity details = run.current;
        // The details load after the screen opens, so the wait is on contentLayout being shown.
        Wait.until(run, () -> details.findViewById(R.id.contentLayout).isShown(), "the trip's details");
        List<String> texts = AppRun.visibleTexts(details.findViewById(R.id.contentLayout));
        // The built-in driver of the stand-in, Ion, and his car.
        assertTrue(texts.toString(), texts.contains("Ion") && texts.stream().anyMatch(t -> t.matches("\\w+ (Dacia Logan|Toyota Prius|Skoda Octavia)")));
        // This button starts a new order with the two points swapped and brings back the main
        // screen.
        AppRun.click(details.findViewById(R.id.repeatTripReverse));
        Wait.screen(run, MainClientActivity.class);
        // The route panel is shown only once both points are set.
        View points = run.current.findViewById(R.id.carClassPoints);
        Wait.until(run, points::isShown, "the reversed route on the main screen");
        // Reversed: from the trip's destination back to its pickup.
        assertEquals(STATION_NAME, ((TextView) points.findViewById(R.id.pickup).findViewById(R.id.itemTitle)).getText().toString());
        assertEquals(SQUARE_NAME, ((TextView) points.findViewById(R.id.destination).findViewById(R.id.itemTitle)).getText().toString());
    }

    @Test
    public void ratingATripLaterFromTheHistory() throws Exception {
        // The list is kept, so the same RecyclerView is checked again after the rating screen
        // closes.
        RecyclerView list = openHistory();
        // The rate button inside the row opens the rating screen.
        AppRun.click(rows(list).get(0).findViewById(R.id.rateButton));
        Wait.screen(run, ClientRatingActivity.class);
        Activity rating = run.current;
        // Below five stars: the trip's reasons, each once, without the five-star praise.
        RatingBar stars = rating.findViewById(R.id.ratingBar);
        // setCount sets four stars directly on the widget, with no touch involved.
        stars.setCount(4);
        // The reasons load into selectionList after the stars change.
        Wait.until(run, () -> ((RecyclerView) rating.findViewById(R.id.selectionList)).getChildCount() > 0, "what could be better");
        // Exactly these six reasons, in this order, each once.
        assertEquals(java.util.Arrays.asList("Rude behaviour", "Dirty car", "Dangerous driving", "Late pickup", "Long route", "Other"),
                AppRun.visibleTexts(rating.findViewById(R.id.selectionList)));
        // Submit becomes enabled once five stars are set.
        stars.setCount(5);
        Wait.until(run, () -> rating.findViewById(R.id.submitButton).isEnabled(), "submit enabled at five stars");
        AppRun.click(rating.findViewById(R.id.submitButton));
        // Submitting closes the rating screen and shows the history again.
        Wait.screen(run, TripHistoryActivity.class);
        // The row shows its rating view once the rating is saved.
        Wait.until(run, () -> rows(list).get(0).findViewById(R.id.rating).isShown(), "the stars on the trip");
        // GONE, not only hidden, so the rate button takes no space.
        assertEquals(View.GONE, rows(list).get(0).findViewById(R.id.rateButton).getVisibility());
    }
}
