/*
 * Sets the single trip manager field of a PromoDialog for Dagger, taking the value from one
 * provider each time injectMembers runs; the static injectTripManager writes the field directly.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.promo;

import tech.quabelia.core.app.modules.client.trip.managers.TripManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PromoDialog_MembersInjector implements MembersInjector {
    private final Provider tripManagerProvider;

    public PromoDialog_MembersInjector(Provider provider) {
        this.tripManagerProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new PromoDialog_MembersInjector(provider);
    }

    public static void injectTripManager(PromoDialog promoDialog, TripManager tripManager) {
        promoDialog.tripManager = tripManager;
    }

    /**
     * The argument is cast to PromoDialog, so any other type throws ClassCastException.
     */
    public void injectMembers(Object o) {
        injectMembers((PromoDialog) o);
    }

    public void injectMembers(PromoDialog promoDialog) {
        injectTripManager(promoDialog, (TripManager) this.tripManagerProvider.get());
    }
}
