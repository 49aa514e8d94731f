/*
 * Keeps the device's latest location and, while the server confirms that client location sharing
 * is on, hands it to LocationStorage on a repeating timer. It also routes incoming WebSocket
 * messages for the driver's position and the sharing state. Control runs in a fixed order: a
 * LocationTracking command sends a START or STOP event, and only the matching *_SUCCESS reply in
 * processMessage starts or stops the timer. Location callbacks and timer ticks share
 * lastKnownLocation and run on different threads. start() registers for location updates and
 * cleanup() undoes it, and the injected managers must be set before either is called.
 */
package tech.quabelia.core.app.modules.client.service;

import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import tech.quabelia.core.app.components.events.ClientAppEvent;
import tech.quabelia.core.app.components.events.TripCommand;
import tech.quabelia.core.app.components.events.TripEvent;
import tech.quabelia.core.app.components.util.LocationStorage;
import tech.quabelia.core.app.modules.client.trip.managers.TripManager;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.managers.location.LocationListener;
import tech.quabelia.core.managers.location.LocationManager;
import tech.quabelia.core.network.entity.tracking.TrackingLocation;
import tech.quabelia.core.network.entity.ws.client.WsEvent;
import tech.quabelia.core.network.entity.ws.client.wsEvents.location.ShareClientLocationWsEvent;
import tech.quabelia.core.network.eventBus.BaseEventKt;
import tech.quabelia.core.network.eventBus.Command;
import tech.quabelia.core.network.webSocketService.WebSocketService;
import tech.quabelia.core.rxTimers.Timer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

public final class TrackingServiceHelper implements LocationListener {
    private final LocationStorage locationStorage;
    private final int updateInterval;
    /**
     * Written by location callbacks and read by the timer task on a Schedulers.io() thread, so
     * volatile makes each new fix visible to the sender. It stays null until the first fix
     * arrives.
     */
    private volatile Location lastKnownLocation;

    /**
     * Filled by the members injector from the constructor; the getters throw if a field is still
     * unset.
     */
    public TripManager tripManager;
    public WebSocketService webSocketService;
    public LocationManager locationManager;

    public TrackingServiceHelper() {
        // Injection runs first so the getters already work when any later call needs the managers.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        this.locationStorage = new LocationStorage(0, 1, null);
        this.updateInterval = 5;
        Scheduler scheduler = Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(scheduler, "io()");
        // Periodically pushes the last known location while sharing is active
        this.locationTrackingServiceTimer =
            new Timer(scheduler, new Function0() {
                public Object invoke() {
                    this.onTick();
                    return Unit.INSTANCE;
                }

                public final void onTick() {
                    TrackingServiceHelper.this.sendDataToTrackingService();
                }
            });
    }

    /**
     * Starts only on a CLIENT_SHARE_LOCATION_START_SUCCESS reply and stops on a STOP_SUCCESS reply
     * or cleanup(), so ticks follow the server's confirmed state rather than the request.
     */
    private final Timer locationTrackingServiceTimer;

    /**
     * The message can hold several locations, but only the first is used; an empty list updates
     * nothing and posts no event.
     */
    private final void onDriverLocationChanged(String message) {
        TrackingLocation location = CollectionsKt.firstOrNull(TrackingLocation.Companion.get(message));
        if (location != null) {
            this.getTripManager().setDriverPosition(location);
            BaseEventKt.post(new TripEvent.DriverLocationUpdated(location));
        }
    }

    private final void onError() {
        BaseEventKt.post(ClientAppEvent.TrackingLocationError.INSTANCE);
    }

    private final void onShareLocationStartSuccess() {
        // Passes the interval of 5 to Timer.start; the unit is whatever Timer expects.
        this.locationTrackingServiceTimer.start(this.updateInterval);
    }

    private final void onShareLocationStopSuccess() {
        this.locationTrackingServiceTimer.stop();
    }

    private final void sendDataToTrackingService() {
        // Sends whatever is stored at tick time, which may be null if no fix has come in yet.
        this.locationStorage.sendDataToTrackingService(this.lastKnownLocation);
    }

    /**
     * Sends CLIENT_SHARE_LOCATION_START for enabled and CLIENT_SHARE_LOCATION_STOP for disabled,
     * tagged with the order id. Sending does not touch the timer; that waits for the server's
     * reply.
     */
    private final void sendStartLocationTrackingEvent(
        TripCommand.LocationTracking tracking) {
        WsEvent wsEvent;
        if (tracking.getEnabled()) {
            wsEvent = WsEvent.CLIENT_SHARE_LOCATION_START;
        } else {
            wsEvent = WsEvent.CLIENT_SHARE_LOCATION_STOP;
        }

        this.getWebSocketService()
            .send(ShareClientLocationWsEvent.Companion.serialize(wsEvent,
                                                                 tracking.getOrderId()));
    }

    /**
     * Reverses start, and stops periodic sending whatever the server's sharing state is.
     */
    public final void cleanup() {
        this.getLocationManager().removeLocationListener(this);
        this.getLocationManager().stopLocationTracking();
        this.locationTrackingServiceTimer.stop();
    }

    /**
     * Defers to the LocationListener default behaviour, as do the other overrides here that only
     * call super.
     */
    public void enableLocationAlert(ResolvableApiException e) {
        LocationListener.super.enableLocationAlert(e);
    }

    /**
     * Throws UninitializedPropertyAccessException when injection has not set the field; the return
     * null after it is never reached.
     */
    public final LocationManager getLocationManager() {
        LocationManager locationManager = this.locationManager;
        if (locationManager != null) {
            return locationManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("locationManager");
        return null;
    }

    public final TripManager getTripManager() {
        TripManager tripManager = this.tripManager;
        if (tripManager != null) {
            return tripManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripManager");
        return null;
    }

    public final WebSocketService getWebSocketService() {
        WebSocketService webSocketService = this.webSocketService;
        if (webSocketService != null) {
            return webSocketService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webSocketService");
        return null;
    }

    public void isLocationAvailable(boolean locationAvailable) {
        LocationListener.super.isLocationAvailable(locationAvailable);
    }

    public void isMockEnabled() {
        LocationListener.super.isMockEnabled();
    }

    @Override
    public void onLocationUpdated(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        this.lastKnownLocation = location;
    }

    /**
     * Any command other than TripCommand.LocationTracking is ignored.
     */
    public final void processCommand(Command command) {
        Intrinsics.checkNotNullParameter(command, "command");
        if (command instanceof TripCommand.LocationTracking) {
            this.sendStartLocationTrackingEvent((TripCommand.LocationTracking) command);
        }

    }

    /**
     * Start and stop errors both post the same TrackingLocationError event, and any event not
     * listed falls through without effect.
     */
    public final void processMessage(WsEvent wsEvent,
                                     String message) {
        Intrinsics.checkNotNullParameter(wsEvent, "wsEvent");
        Intrinsics.checkNotNullParameter(message, "message");
        switch (wsEvent) {
        case USER_LOCATION_CHANGED:
            this.onDriverLocationChanged(message);
            break;
        case CLIENT_SHARE_LOCATION_START_SUCCESS:
            this.onShareLocationStartSuccess();
            break;
        case CLIENT_SHARE_LOCATION_STOP_SUCCESS:
            this.onShareLocationStopSuccess();
            break;
        case CLIENT_SHARE_LOCATION_START_ERROR:
        case CLIENT_SHARE_LOCATION_STOP_ERROR:
            this.onError();
            break;
        default:
            break;
        }

    }

    public final void setLocationManager(LocationManager locationManager) {
        // Rejects null, so a set field is never cleared back to unset.
        Intrinsics.checkNotNullParameter(locationManager, "<set-?>");
        this.locationManager = locationManager;
    }

    public final void setTripManager(TripManager tripManager) {
        Intrinsics.checkNotNullParameter(tripManager, "<set-?>");
        this.tripManager = tripManager;
    }

    public final void setWebSocketService(WebSocketService webSocketService) {
        Intrinsics
            .checkNotNullParameter(webSocketService, "<set-?>");
        this.webSocketService = webSocketService;
    }

    /**
     * Seeds lastKnownLocation with one accurate fix through the callback, then registers this
     * listener for continuous updates. It returns the same manager it used.
     */
    public final LocationManager start() {
        LocationManager locationManager = this.getLocationManager();
        Function1 function = new Function1() {
            public Object invoke(Object location) {
                this.invoke((Location) location);
                return Unit.INSTANCE;
            }

            public final void invoke(Location location) {
                Intrinsics.checkNotNullParameter(location, "location");
                TrackingServiceHelper.this.lastKnownLocation = location;
            }
        };
        locationManager.getAccurateLocation(function);
        locationManager.addLocationListener(this);
        // The listener is added before tracking starts so the first tracked update is not missed.
        locationManager.startLocationTracking();
        return locationManager;
    }
}
