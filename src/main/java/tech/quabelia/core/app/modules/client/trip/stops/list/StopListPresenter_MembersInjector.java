/*
 * Dagger member injector that asks its provider for a TripManager on each injectMembers call and
 * writes it directly into StopListPresenter's public tripManager field. Whether each call returns
 * the same instance depends on how the provider's binding is scoped.
 */
package tech.quabelia.core.app.modules.client.trip.stops.list;

import javax.inject.Provider;

import dagger.MembersInjector;
import tech.quabelia.core.app.modules.client.trip.managers.TripManager;

public final class StopListPresenter_MembersInjector implements MembersInjector<StopListPresenter> {
    private final Provider<TripManager> tripManagerProvider;

    public StopListPresenter_MembersInjector(Provider<TripManager> provider) {
        this.tripManagerProvider = provider;
    }

    public static MembersInjector<StopListPresenter> create(Provider<TripManager> provider) {
        return new StopListPresenter_MembersInjector(provider);
    }

    public static void injectTripManager(StopListPresenter stopListPresenter, TripManager tripManager) {
        // Direct field write, which is why StopListPresenter.tripManager is public.
        stopListPresenter.tripManager = tripManager;
    }

    public void injectMembers(StopListPresenter stopListPresenter) {
        injectTripManager(stopListPresenter, this.tripManagerProvider.get());
    }
}
