/*
 * Tracks the device location for the driver service and republishes it on the application event
 * bus. The location manager writes each fix into lastKnownLocation, either through
 * onLocationUpdated or through the one-off accurate-location callback. Two timers started in
 * onCreate read it back: one pushes it to LocationStorage and raises LocationChanged, the other
 * refreshes availability and raises MapUpdate. isLocationAvailable gates both timers and changes
 * only through the listener callback. onCreate needs locationManager and dateFormatter set by
 * injection, and onDestroy undoes its registrations and stops both timers.
 */
package tech.quabelia.core.app.modules.driver.service;

import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import tech.quabelia.core.app.components.extension.LocationExtensionsKt;
import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.app.components.util.LocationStorage;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.eventBus.ApplicationCommand;
import tech.quabelia.core.eventBus.ApplicationEvent;
import tech.quabelia.core.managers.location.LocationListener;
import tech.quabelia.core.managers.location.LocationManager;
import tech.quabelia.core.network.eventBus.BaseEventKt;
import tech.quabelia.core.network.eventBus.Command;
import tech.quabelia.core.rxTimers.Timer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class LocationServiceHelper implements LocationListener {
  private final int updateIntervalForApp;

  public LocationManager locationManager;

  public DateFormatter dateFormatter;

  /**
   * Optional callback, null when built through the no-argument constructor; invoked with the fix
   * on each tracking tick, before the LocationChanged event is posted.
   */
  private final Function1 locationChanged;

  /**
   * Volatile because it is written by the listener and the accurate-location callback and read by
   * timer callbacks, one of which runs on the io scheduler.
   */
  private volatile Location lastKnownLocation;

  private final int updateInterval;

  /**
   * Starts true, so the first report of an unavailable location differs from it and gets posted.
   */
  private boolean isLocationAvailable;

  private final LocationStorage locationStorage;

  private final Timer locationTrackingServiceTimer;

  private final Timer locationChangedTimer;

  public final LocationManager getLocationManager() {
    LocationManager manager = this.locationManager;
    if(manager == null) {
      // accessed before injection
      Intrinsics.throwUninitializedPropertyAccessException("locationManager");
      throw null;
    } else {
      return manager;
    }
  }

  public final void setLocationManager(LocationManager manager) {
    Intrinsics.checkNotNullParameter(manager, "<set-?>");
    this.locationManager = manager;
  }

  public final DateFormatter getDateFormatter() {
    DateFormatter formatter = this.dateFormatter;
    if(formatter == null) {
      // accessed before injection
      Intrinsics.throwUninitializedPropertyAccessException("dateFormatter");
      throw null;
    } else {
      return formatter;
    }
  }

  public final void setDateFormatter(DateFormatter formatter) {
    Intrinsics.checkNotNullParameter(formatter, "<set-?>");
    this.dateFormatter = formatter;
  }

  public final Location getLastKnownLocation() {
    return this.lastKnownLocation;
  }

  public final void setLastKnownLocation(Location lastKnownLocation) {
    this.lastKnownLocation = lastKnownLocation;
  }

  private final void sendDataToTrackingService() {
    if(this.isLocationAvailable) {
      this.locationStorage.sendDataToTrackingService(this.lastKnownLocation);
    }
  }

  /**
   * Unlike sendLocationChanged, posts the fix without checking isLocationAvailable; returns null
   * when no fix has arrived yet, and the caller ignores the result.
   */
  private final Unit sendLastLocation() {
    Unit result = null;
    Location location = this.lastKnownLocation;
    if(location != null) {
      BaseEventKt.post(new ApplicationEvent.LastLocation(LocationExtensionsKt.toTrackingLocation(location, this.getDateFormatter().getTrueTime())));
      result = Unit.INSTANCE;
    }

    return result;
  }

  /**
   * Returns Unit whenever a fix exists, even if nothing was posted because location is
   * unavailable; the timer discards the result.
   */
  private final Unit sendLocationChanged() {
    Unit result;
    Location location = this.lastKnownLocation;
    if(location != null) {
      if(this.isLocationAvailable) {
        Function1 callback = this.locationChanged;
        if(callback != null) {
          callback.invoke(location);
        }

        BaseEventKt.post(new ApplicationEvent.LocationChanged(LocationExtensionsKt.toTrackingLocation(location, this.getDateFormatter().getTrueTime())));
      }

      result = Unit.INSTANCE;
    } else {
      result = null;
    }

    return result;
  }

  /**
   * Only GetLastLocation is handled; every other command is ignored.
   */
  public final void processCommand(Command command) {
    Intrinsics.checkNotNullParameter(command, "command");
    if(command instanceof ApplicationCommand.GetLastLocation) {
      this.sendLastLocation();
      return;
    }
  }

  public final void onCreate() {
    // Requests a one-off accurate fix whose callback writes lastKnownLocation just as
    // onLocationUpdated does.
    this.getLocationManager().getAccurateLocation(new Function1() {
      @Override
      public Object invoke(Object value) {
        Location location = (Location) value;
        Intrinsics.checkNotNullParameter(location, "location");
        LocationServiceHelper.this.lastKnownLocation = location;
        return Unit.INSTANCE;
      }
    });
    this.getLocationManager().addLocationListener(this);
    this.getLocationManager().startLocationTracking();
    // Timers start last, so their first ticks find the listener already registered and tracking
    // already running.
    this.locationTrackingServiceTimer.start(this.updateInterval);
    this.locationChangedTimer.start(this.updateIntervalForApp);
  }

  public final void onDestroy() {
    this.getLocationManager().removeLocationListener(this);
    this.getLocationManager().stopLocationTracking();
    this.locationTrackingServiceTimer.stop();
    this.locationChangedTimer.stop();
  }

  @Override
  public void onLocationUpdated(Location location) {
    Intrinsics.checkNotNullParameter(location, "location");
    this.lastKnownLocation = location;
  }

  @Override
  public void enableLocationAlert(ResolvableApiException exception) {
    LocationListener.super.enableLocationAlert(exception);
  }

  @Override
  public void isMockEnabled() {
    BaseEventKt.post(ApplicationEvent.LocationIsMocked.INSTANCE);
  }

  @Override
  public void isLocationAvailable(boolean isLocationAvailable) {
    // Availability counts only when the caller reports it and the GPS provider is enabled.
    // Example: the field is true and the call passes true while GPS is off, giving false. That
    // differs, so LocationAvailable(false) is posted, and a second identical call posts nothing.
    isLocationAvailable = isLocationAvailable && this.getLocationManager().isGpsProviderEnabled();
    if(isLocationAvailable != this.isLocationAvailable) {
      this.isLocationAvailable = isLocationAvailable;
      BaseEventKt.post(new ApplicationEvent.LocationAvailable(isLocationAvailable));
    }

  }

  public LocationServiceHelper(Function1 locationChanged) {
    this.locationChanged = locationChanged;
    // Injection runs first in the constructor, so locationManager and dateFormatter are set before
    // onCreate or any timer can read them.
    DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    this.updateInterval = 5;
    this.updateIntervalForApp = 1;
    this.isLocationAvailable = true;
    // The mask 1 leaves LocationStorage's first constructor argument to its default, the same
    // convention as the constructor below.
    this.locationStorage = new LocationStorage(0, 1, null);
    Scheduler timeScheduler = Schedulers.io();
    Intrinsics.checkNotNullExpressionValue(timeScheduler, "io()");
    // Each tick on the io scheduler forwards the fix to the tracking service, then notifies the
    // callback and the bus.
    this.locationTrackingServiceTimer = new Timer(timeScheduler, new Function0() {
      @Override
      public Object invoke() {
        LocationServiceHelper.this.sendDataToTrackingService();
        LocationServiceHelper.this.sendLocationChanged();
        return Unit.INSTANCE;
      }
    });
    // The null scheduler with mask 1 lets Timer use its default scheduler. Each tick asks the
    // manager to recheck availability, then posts a MapUpdate when a fix exists and location is
    // available.
    this.locationChangedTimer = new Timer((Scheduler)null, new Function0() {
      @Override
      public Object invoke() {
        LocationServiceHelper.this.getLocationManager().checkIfLocationIsAvailable();
        Location location = LocationServiceHelper.this.lastKnownLocation;
        if(location != null) {
          final LocationServiceHelper helper = LocationServiceHelper.this;
          if(helper.isLocationAvailable) {
            BaseEventKt.post(new ApplicationEvent.MapUpdate(LocationExtensionsKt.toTrackingLocation(location, helper.getDateFormatter().getTrueTime())));
          }
        }

        return Unit.INSTANCE;
      }
    }, 1, null);
  }

  // Default-argument constructor: bit 0 of the mask means no callback was given.
  public LocationServiceHelper(Function1 locationChanged, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : locationChanged);
  }

  public LocationServiceHelper() {
    this(null, 1, null);
  }
}
