/*
 * Fills FavoriteAddressesScreenPresenter's three public fields from three providers. The
 * constructor and create take the providers in the order session manager, address manager, helper.
 * injectMembers pulls one value from each provider in that same order, casts it to the field's
 * type and assigns it through the static inject methods. The Object overload casts the instance
 * first, so passing any other type throws ClassCastException before any field is set.
 */
package tech.quabelia.core.app.modules.client.address.favorites.list;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.views.searchAddress.managers.AddressManager;
import tech.quabelia.core.managers.session.SessionManager;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FavoriteAddressesScreenPresenter_MembersInjector implements MembersInjector {
    private final Provider sessionManagerProvider;
    private final Provider addressManagerProvider;
    private final Provider cleverTapHelperProvider;

    /**
     * Argument order matters: the providers are untyped, so swapping two of them would only fail
     * at the cast in injectMembers.
     */
    public FavoriteAddressesScreenPresenter_MembersInjector(Provider sessionManagerProvider,
                                                            Provider addressManagerProvider,
                                                            Provider cleverTapHelperProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.addressManagerProvider = addressManagerProvider;
        this.cleverTapHelperProvider = cleverTapHelperProvider;
    }

    public static MembersInjector create(Provider sessionManagerProvider,
                                         Provider addressManagerProvider,
                                         Provider cleverTapHelperProvider) {
        return new FavoriteAddressesScreenPresenter_MembersInjector(sessionManagerProvider, addressManagerProvider, cleverTapHelperProvider);
    }

    public void injectMembers(Object instance) {
        injectMembers((FavoriteAddressesScreenPresenter) instance);
    }

    /**
     * Each call takes a fresh get() from every provider; whether that returns a new object depends
     * on the provider.
     */
    public void injectMembers(FavoriteAddressesScreenPresenter instance) {
        injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
        injectAddressManager(instance, (AddressManager) addressManagerProvider.get());
        injectCleverTapHelper(instance, (CleverTapHelper) cleverTapHelperProvider.get());
    }

    /**
     * These static setters let a value be assigned without going through a provider.
     */
    public static void injectSessionManager(FavoriteAddressesScreenPresenter instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectAddressManager(FavoriteAddressesScreenPresenter instance, AddressManager addressManager) {
        instance.addressManager = addressManager;
    }

    public static void injectCleverTapHelper(FavoriteAddressesScreenPresenter instance, CleverTapHelper cleverTapHelper) {
        instance.cleverTapHelper = cleverTapHelper;
    }
}
