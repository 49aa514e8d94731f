package tech.quabelia.core.app.modules.client.trip.stops.search;

import tech.quabelia.core.app.modules.client.trip.managers.TripManager;

import unnamed.gb4;
import unnamed.td5;

/**
 * Assigns the field directly, so tripManager must stay reachable from this package under that
 * name.
 */
public final class StopSearchPresenter_MembersInjector implements gb4<StopSearchPresenter> {
  private final td5<TripManager> tripManagerProvider;

  public StopSearchPresenter_MembersInjector(td5<TripManager> tripManagerProvider) {
    this.tripManagerProvider = tripManagerProvider;
  }

  public static gb4<StopSearchPresenter> create(
      td5<TripManager> tripManagerProvider) {
    return new StopSearchPresenter_MembersInjector(tripManagerProvider);
  }

  @Override
  public void injectMembers(StopSearchPresenter instance) {
    // The provider is queried on every injection.
    injectTripManager(instance, tripManagerProvider.get());
  }

  public static void injectTripManager(StopSearchPresenter instance, TripManager tripManager) {
    instance.tripManager = tripManager;
  }
}
