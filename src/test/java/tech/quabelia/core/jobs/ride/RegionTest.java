/*
 * Robolectric tests for the region dialogs shown when the phone is outside the service area or has
 * no location permission. The first sets the phone's position to Bucharest before signing in, so
 * the outside-area sheet appears. The other two use withoutLocation, which signs in, finishes the
 * activity, denies both location permissions and relaunches, so the missing-location sheet
 * appears; from it the user either grants the permission or picks a region. chooseRegion is shared
 * by both region paths, and choosing Bălți makes "Piața Independenței" the pickup.
 */
package tech.quabelia.core.jobs.ride;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.PhoneLocation;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.modules.client.main.MainClientActivity;

/** Job 13: the region dialogs: outside the service area, or without location, the user chooses a region. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RegionTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void outsideTheServiceAreaChooseARegion() throws Exception {
        AppRun run = new AppRun();
        // The phone is in Bucharest, far from both regions of the service.
        PhoneLocation.at(44.4268, 26.1025);
        // Signing in comes after the position is set, so the first position the app sees lies
        // outside both regions.
        MainClientActivity main = (MainClientActivity) SignIn.signIn(run, backend, Ride.PHONE);
        // The sheet must be shown, not only present, before its button is used.
        Ride.await(run, () -> Ride.inDialog(R.id.selectRegion) != null && Ride.inDialog(R.id.selectRegion).isShown(), "the outside-area sheet");
        chooseRegion(run, Ride.inDialog(R.id.selectRegion), "Bălți");
        EditText pickup = main.findViewById(R.id.pickupField);
        Ride.await(run, () -> "Piața Independenței".contentEquals(pickup.getText()), "the pickup in Bălți");
    }

    @Test
    public void withoutLocationAllowItFromTheSheet() throws Exception {
        AppRun run = new AppRun();
        MainClientActivity main = withoutLocation(run);
        AppRun.click(Ride.inDialog(R.id.allow));
        // A non-null last requested permission means the app has asked the system for it.
        Ride.await(run, () -> shadowOf(main).getLastRequestedPermission() != null, "the permission prompt");
        // The prompt is answered through SignIn.allow with the permission the app last asked for.
        run.prompt(() -> SignIn.allow(main, shadowOf(main).getLastRequestedPermission()));
        Ride.await(run, () -> Ride.inDialog(R.id.allow) == null, "the sheet closed");
        // The map stays where the app was without a location; the location button takes it to the phone's.
        Ride.await(run, () -> main.findViewById(R.id.whereToBtn) != null && main.findViewById(R.id.whereToBtn).isShown(), "the ride sheet");
        // Without the location button the map stays where it was with no location; after it, the
        // pickup is the own street.
        AppRun.click(main.findViewById(R.id.locationButton));
        Ride.await(run, () -> main.findViewById(R.id.pickupField) != null
                && "Strada Ismail 88".contentEquals(((EditText) main.findViewById(R.id.pickupField)).getText()), "the pickup at the own position");
    }

    @Test
    public void withoutLocationChooseARegion() throws Exception {
        AppRun run = new AppRun();
        MainClientActivity main = withoutLocation(run);
        // Here the region list opens from the missing-location sheet's own button instead of the
        // outside-area sheet.
        chooseRegion(run, Ride.inDialog(R.id.selectRegionButton), "Bălți");
        Ride.await(run, () -> "Piața Independenței".contentEquals(((EditText) main.findViewById(R.id.pickupField)).getText()), "the pickup in Bălți");
    }

    /** The user takes the location permission back in the system settings, then opens the app again: the missing-location sheet. */
    private MainClientActivity withoutLocation(AppRun run) throws Exception {
        // The first activity is finished so the relaunch starts the app again, as reopening it
        // would.
        SignIn.signIn(run, backend, Ride.PHONE).finish();
        // Both fine and coarse location are denied, so neither can serve as the phone's position.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        run.launch();
        // reach returns the main activity once it is current after the relaunch.
        MainClientActivity main = SignIn.reach(run, MainClientActivity.class);
        Ride.await(run, () -> Ride.inDialog(R.id.allow) != null && Ride.inDialog(R.id.allow).isShown(), "the missing-location sheet");
        return main;
    }

    /** Opens the region list from the sheet's button, picks the region and confirms. */
    static void chooseRegion(AppRun run, View button, String region) throws Exception {
        AppRun.click(button);
        // At least one region row must exist before one is tapped.
        Ride.await(run, () -> Ride.inDialog(R.id.regionList) != null && ((RecyclerView) Ride.inDialog(R.id.regionList)).getChildCount() > 0, "the regions");
        AppRun.click(Ride.row(Ride.inDialog(R.id.regionList), region));
        // One step lets the tapped row register as chosen before done is pressed.
        run.step();
        AppRun.click(Ride.inDialog(R.id.done));
        // The region list's absence means the sheet closed after confirming.
        Ride.await(run, () -> Ride.inDialog(R.id.regionList) == null, "the sheet closed");
    }
}
