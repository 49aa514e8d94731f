/*
 * Dagger members injector that sets StopSearchPresenter's public tripManager field. create wraps a
 * Provider in a new injector. Each injectMembers call pulls one TripManager from that provider and
 * passes it to the static injectTripManager. That method writes the field directly and can also be
 * called on its own.
 */
package tech.quabelia.core.app.modules.client.trip.stops.search;

import tech.quabelia.core.app.modules.client.trip.managers.TripManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StopSearchPresenter_MembersInjector implements MembersInjector<StopSearchPresenter> {
  private final Provider<TripManager> tripManagerProvider;

  public StopSearchPresenter_MembersInjector(Provider<TripManager> tripManagerProvider) {
    this.tripManagerProvider = tripManagerProvider;
  }

  public static MembersInjector<StopSearchPresenter> create(
      Provider<TripManager> tripManagerProvider) {
    return new StopSearchPresenter_MembersInjector(tripManagerProvider);
  }

  @Override
  public void injectMembers(StopSearchPresenter instance) {
    // The provider is consulted on every call, so injecting twice may assign a different
    // TripManager if the provider does not cache.
    injectTripManager(instance, tripManagerProvider.get());
  }

  public static void injectTripManager(StopSearchPresenter instance, TripManager tripManager) {
    instance.tripManager = tripManager;
  }
}
