/*
 * Fills four fields of a NewPromoDialog for Dagger: the promo service, the trip manager, the
 * session manager and the metadata manager. The constructor takes the four raw Providers by
 * position. injectMembers calls each provider's get() and passes the result to the matching static
 * inject method, in the order promo service, trip, session, metadata. The static inject methods
 * write one field each, so they can also be used on their own.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.promo;

import tech.quabelia.core.app.modules.client.trip.managers.TripManager;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.promoService.PromoServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewPromoDialog_MembersInjector implements MembersInjector {
    private final Provider promoServiceProvider;
    private final Provider tripManagerProvider;
    private final Provider sessionManagerProvider;
    private final Provider metadataManagerProvider;

    /**
     * The position decides which field a provider feeds: promo service, trip manager, session
     * manager, then metadata manager; because the types are raw, a mismatch shows up only as a
     * ClassCastException during injection.
     */
    public NewPromoDialog_MembersInjector(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.promoServiceProvider = provider;
        this.tripManagerProvider = provider2;
        this.sessionManagerProvider = provider3;
        this.metadataManagerProvider = provider4;
    }

    public static MembersInjector create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new NewPromoDialog_MembersInjector(provider, provider2, provider3, provider4);
    }

    public static void injectMetadataManager(NewPromoDialog newPromoDialog, MetadataManager metadataManager) {
        newPromoDialog.metadataManager = metadataManager;
    }

    public static void injectPromoService(NewPromoDialog newPromoDialog, PromoServiceManager promoServiceManager) {
        newPromoDialog.promoService = promoServiceManager;
    }

    public static void injectSessionManager(NewPromoDialog newPromoDialog, SessionManager sessionManager) {
        newPromoDialog.sessionManager = sessionManager;
    }

    public static void injectTripManager(NewPromoDialog newPromoDialog, TripManager tripManager) {
        newPromoDialog.tripManager = tripManager;
    }

    /**
     * This is the untyped entry point that Dagger's interface needs, and it casts the argument to
     * NewPromoDialog before delegating.
     */
    public void injectMembers(Object o) {
        injectMembers((NewPromoDialog) o);
    }

    /**
     * The providers are read one after another, so if one get() throws, only the fields before it
     * have been set.
     */
    public void injectMembers(NewPromoDialog newPromoDialog) {
        injectPromoService(newPromoDialog, (PromoServiceManager) this.promoServiceProvider.get());
        injectTripManager(newPromoDialog, (TripManager) this.tripManagerProvider.get());
        injectSessionManager(newPromoDialog, (SessionManager) this.sessionManagerProvider.get());
        injectMetadataManager(newPromoDialog, (MetadataManager) this.metadataManagerProvider.get());
    }
}
