package tech.quabelia.core.jobs.driver;

import static tech.quabelia.core.jobs.driver.DriverStart.await;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.app.modules.driver.main.MainDriverActivity;
import tech.quabelia.core.app.modules.driver.ordermanagement.alerts.NewRequestAlert;

/** A trip as the driver works it on the hub: online, a client's order accepted, then each slide of the order screen. */
final class Trip {
    final AppRun run;
    final BackendRule backend;
    final MainDriverActivity hub;
    final Rider rider;

    private Trip(AppRun run, BackendRule backend, MainDriverActivity hub, Rider rider) {
        this.run = run;
        this.backend = backend;
        this.hub = hub;
        this.rider = rider;
    }

    /** The driver goes online, the client orders, the driver accepts it from the list and opens it. */
    static Trip accepted(AppRun run, BackendRule backend, String driverPhone, String clientPhone) throws Exception {
        return accepted(run, backend, driverPhone, clientPhone, Rider.CHISINAU);
    }

    /** As above, in the city (the driver's phone is there too). */
    static Trip accepted(AppRun run, BackendRule backend, String driverPhone, String clientPhone, double[] city) throws Exception {
        return accepted(run, backend, driverPhone, new Rider(backend, clientPhone), city);
    }

    /** As above, for a client who is signed in already. */
    static Trip accepted(AppRun run, BackendRule backend, String driverPhone, Rider rider, double[] city) throws Exception {
        MainDriverActivity hub = DriverStart.toHub(run, backend, driverPhone, city[0], city[1]);
        DriverStart.goOnline(run, hub);
        rider.order(city);
        RecyclerView list = hub.findViewById(R.id.ordersRecyclerView);
        await(run, () -> list.getChildCount() == 1, "the offered order");
        AppRun.click(list.getChildAt(0).findViewById(R.id.accept));
        AppRun.click(DriverStart.awaitDialog(run, NewRequestAlert.class).findViewById(R.id.go));
        rider.await(run, "core.order.driver.found");
        Trip trip = new Trip(run, backend, hub, rider);
        trip.awaitSlide();
        return trip;
    }

    /** The order screen's slide button, once shown and enabled. */
    View awaitSlide() throws Exception {
        await(run, () -> slideButton() != null && slideButton().isShown() && slideButton().isEnabled() && slideButton().getWidth() > 0,
                "the order's slide button");
        return slideButton();
    }

    View slideButton() {
        return hub.findViewById(R.id.slideButton);
    }

    /** Slides the order screen's button and waits for the client to hear of it; returns the client's event. */
    String slide(String... clientEvent) throws Exception {
        DriverStart.slide(awaitSlide());
        // Away from the point, the app asks the driver to confirm first.
        await(run, () -> rider.has(clientEvent) || DriverStart.dialog(AlertDialog.class) != null, "the slide's effect");
        AlertDialog confirm = DriverStart.dialog(AlertDialog.class);
        if (confirm != null) {
            run.step(); // the alert finishes showing (its buttons get their handlers then)
            AppRun.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        }
        return rider.await(run, clientEvent).getString("event");
    }

    /** Through the route points after the pickup (arrived at / left the stop, arrived at the destination) until at destination. */
    void pastStopsToDestination() throws Exception {
        for (int slides = 0; slides < 4; slides++) {
            if (slide("core.order.markpoint", "core.order.atdestination").equals("core.order.atdestination")) return;
        }
        throw new AssertionError("not at the destination after 4 slides");
    }

    /** At pickup, client picked, past the stop, at destination. */
    void toDestination() throws Exception {
        slide("core.order.client.pickup");
        slide("core.order.client.picked");
        pastStopsToDestination();
    }
}
