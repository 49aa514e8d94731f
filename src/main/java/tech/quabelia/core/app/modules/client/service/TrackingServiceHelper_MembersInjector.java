/*
 * Dagger members injector for TrackingServiceHelper that fills its tripManager, webSocketService
 * and locationManager fields. It keeps one Provider per field. injectMembers pulls a value from
 * each provider on every call and writes it straight into the public field. The static inject
 * methods let each field be set on its own.
 */
package tech.quabelia.core.app.modules.client.service;

import tech.quabelia.core.app.modules.client.trip.managers.TripManager;
import tech.quabelia.core.managers.location.LocationManager;
import tech.quabelia.core.network.webSocketService.WebSocketService;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TrackingServiceHelper_MembersInjector implements MembersInjector {
  /**
   * These providers are untyped, so values are cast to the field type when injected.
   */
  private final Provider tripManagerProvider;

  private final Provider webSocketServiceProvider;

  private final Provider locationManagerProvider;

  public TrackingServiceHelper_MembersInjector(Provider tripManagerProvider,
      Provider webSocketServiceProvider, Provider locationManagerProvider) {
    this.tripManagerProvider = tripManagerProvider;
    this.webSocketServiceProvider = webSocketServiceProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * Builds a new injector on each call; it caches no instance.
   */
  public static MembersInjector create(Provider tripManagerProvider,
      Provider webSocketServiceProvider, Provider locationManagerProvider) {
    return new TrackingServiceHelper_MembersInjector(tripManagerProvider, webSocketServiceProvider, locationManagerProvider);
  }

  public static void injectLocationManager(TrackingServiceHelper instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectTripManager(TrackingServiceHelper instance, TripManager tripManager) {
    instance.tripManager = tripManager;
  }

  public static void injectWebSocketService(TrackingServiceHelper instance,
      WebSocketService webSocketService) {
    instance.webSocketService = webSocketService;
  }

  /**
   * Bridges the raw MembersInjector interface to the typed overload; any other type fails the cast
   * with ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((TrackingServiceHelper) instance);
  }

  /**
   * Calls get() on every provider each time, so whether the helpers share instances depends on the
   * providers' scope.
   */
  public void injectMembers(TrackingServiceHelper instance) {
    injectTripManager(instance, (TripManager) tripManagerProvider.get());
    injectWebSocketService(instance, (WebSocketService) webSocketServiceProvider.get());
    injectLocationManager(instance, (LocationManager) locationManagerProvider.get());
  }
}
