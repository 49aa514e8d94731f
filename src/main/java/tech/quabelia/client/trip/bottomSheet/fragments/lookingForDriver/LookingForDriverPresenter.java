/*
 * Presenter for the looking-for-driver sheet. It registers itself with the shared trip registry
 * when constructed, and it reads the current order from tripManager when a view attaches. It then
 * turns trip events into view updates or follow-up events: it enables the cancel button, dismisses
 * the sheet when the search closes, and expands the sheet and announces a trip update when a
 * driver is found. tripManager must be assigned before attachView runs, or attachView throws.
 */
package tech.quabelia.client.trip.bottomSheet.fragments.lookingForDriver;

import tech.quabelia.client.trip.bottomSheet.fragments.base.BottomSheetPresenter;
import tech.quabelia.shared.entity.ws.CarClass;
import tech.quabelia.shared.entity.ws.Order;
import tech.quabelia.shared.eventBus.BaseEventKt;
import tech.quabelia.shared.eventBus.Event;

import unnamed.DriverEvents;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Lifecycle;
import unnamed.LookingForDriverContract;
import unnamed.LookingForDriverView;
import unnamed.MvpView;
import unnamed.TripEvents;
import unnamed.TripManager;
import unnamed.TripRegistry;
import unnamed.Unit;

public final class LookingForDriverPresenter extends BottomSheetPresenter implements LookingForDriverContract {
    /**
     * Read only in attachView. If it is still null there, an uninitialized-property exception is
     * thrown.
     */
    public TripManager tripManager;
    public final Function1<Event, Unit> eventListener = new TripEventHandler();

    public LookingForDriverPresenter() {
        TripRegistry tripRegistry = TripRegistry.instance;
        TripRegistry.registry.attachLookingForDriverPresenter(this);
    }

    @Override
    public void attachView(MvpView mvpView, Lifecycle lifecycle) {
        // Stays null when there is no order or no car class, so the view is told to show a null
        // icon.
        String carIcon = null;
        LookingForDriverView view = (LookingForDriverView) mvpView;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // The base attach runs first, so attachedView is set before the icon is pushed.
        super.attachView(view, lifecycle);
        TripManager tripManager = this.tripManager;
        if (tripManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripManager");
            throw null;
        }
        Order order = tripManager.order;
        if (order != null) {
            CarClass carClass = order.getCarClass();
            if (carClass != null) {
                carIcon = carClass.getIcon();
            }
        }
        view.showCarIcon(carIcon);
    }

    @Override
    public Function1<Event, Unit> getEventListener() {
        return this.eventListener;
    }

    public final class TripEventHandler extends Lambda implements Function1<Event, Unit> {
        public TripEventHandler() {
            super(1);
        }

        @Override
        public Unit invoke(Event event) {
            Intrinsics.checkNotNullParameter(event, "event");
            if (event instanceof TripEvents.CancelEnabled) {
                // The view can be detached when the event arrives, in which case the button update
                // is skipped.
                LookingForDriverView view = (LookingForDriverView) LookingForDriverPresenter.this.attachedView;
                if (view != null) {
                    view.enableCancelButton();
                }
            } else if (event instanceof TripEvents.SearchClosed) {
                BaseEventKt.post(DriverEvents.Dismiss.INSTANCE);
            } else if (event instanceof TripEvents.DriverFound) {
                // The sheet is first expanded, and only then is a trip update announced.
                BaseEventKt.post(new DriverEvents.SetExpanded(true));
                BaseEventKt.post(TripEvents.TripUpdated.INSTANCE);
            }
            return Unit.INSTANCE;
        }
    }
}
