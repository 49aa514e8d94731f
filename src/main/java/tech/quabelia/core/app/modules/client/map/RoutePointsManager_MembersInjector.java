/*
 * Sets the tripManager field of a RoutePointsManager through Dagger's MembersInjector. The
 * constructor keeps a TripManager provider, and injectMembers asks it for an instance and writes
 * it into the field. The static injectTripManager assigns a trip manager the caller already has.
 */
package tech.quabelia.core.app.modules.client.map;

import javax.inject.Provider;

import dagger.MembersInjector;
import tech.quabelia.core.app.modules.client.trip.managers.TripManager;

public final class RoutePointsManager_MembersInjector implements MembersInjector<RoutePointsManager> {
  private final Provider<TripManager> tripManagerProvider;

  public RoutePointsManager_MembersInjector(Provider<TripManager> tripManagerProvider) {
    this.tripManagerProvider = tripManagerProvider;
  }

  public static MembersInjector<RoutePointsManager> create(
      Provider<TripManager> tripManagerProvider) {
    return new RoutePointsManager_MembersInjector(tripManagerProvider);
  }

  @Override
  public void injectMembers(RoutePointsManager instance) {
    // Each call asks the provider again, so sharing follows its binding.
    injectTripManager(instance, tripManagerProvider.get());
  }

  public static void injectTripManager(RoutePointsManager instance, TripManager tripManager) {
    instance.tripManager = tripManager;
  }
}
