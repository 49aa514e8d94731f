/*
 * Dagger members injector for CostServiceHelper. It holds providers for TripManager and
 * WebSocketService, and injectMembers takes one value from each and assigns the helper's public
 * fields, trip manager first. The static inject methods assign one field each.
 */
package tech.quabelia.core.app.modules.client.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.quabelia.core.app.modules.client.trip.managers.TripManager;
import tech.quabelia.core.network.webSocketService.WebSocketService;

public final class CostServiceHelper_MembersInjector implements MembersInjector<CostServiceHelper> {
  private final Provider<TripManager> tripManagerProvider;

  private final Provider<WebSocketService> webSocketServiceProvider;

  public CostServiceHelper_MembersInjector(Provider<TripManager> tripManagerProvider,
      Provider<WebSocketService> webSocketServiceProvider) {
    this.tripManagerProvider = tripManagerProvider;
    this.webSocketServiceProvider = webSocketServiceProvider;
  }

  public static MembersInjector<CostServiceHelper> create(
      Provider<TripManager> tripManagerProvider,
      Provider<WebSocketService> webSocketServiceProvider) {
    return new CostServiceHelper_MembersInjector(tripManagerProvider, webSocketServiceProvider);
  }

  @Override
  public void injectMembers(CostServiceHelper instance) {
    // Each call asks both providers again, so whether the helper shares TripManager and
    // WebSocketService with ClientService and the other helpers depends on their scope in the
    // component.
    injectTripManager(instance, tripManagerProvider.get());
    injectWebSocketService(instance, webSocketServiceProvider.get());
  }

  public static void injectTripManager(CostServiceHelper instance, TripManager tripManager) {
    instance.tripManager = tripManager;
  }

  public static void injectWebSocketService(CostServiceHelper instance,
      WebSocketService webSocketService) {
    instance.webSocketService = webSocketService;
  }
}
