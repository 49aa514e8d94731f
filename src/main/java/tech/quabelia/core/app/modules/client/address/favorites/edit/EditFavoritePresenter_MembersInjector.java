/*
 * Sets EditFavoritePresenter's addressManager from a provider. injectMembers takes one value from
 * the provider on each call and writes it straight into the public field. The Object overload
 * casts first, so an instance of any other type fails with ClassCastException.
 */
package tech.quabelia.core.app.modules.client.address.favorites.edit;

import tech.quabelia.core.app.components.views.searchAddress.managers.AddressManager;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EditFavoritePresenter_MembersInjector implements MembersInjector {
    private final Provider addressManagerProvider;

    public EditFavoritePresenter_MembersInjector(Provider addressManagerProvider) {
        this.addressManagerProvider = addressManagerProvider;
    }

    public static MembersInjector create(Provider addressManagerProvider) {
        return new EditFavoritePresenter_MembersInjector(addressManagerProvider);
    }

    public void injectMembers(Object instance) {
        injectMembers((EditFavoritePresenter) instance);
    }

    public void injectMembers(EditFavoritePresenter instance) {
        injectAddressManager(instance, (AddressManager) addressManagerProvider.get());
    }

    /**
     * This static setter lets a value be assigned without going through a provider.
     */
    public static void injectAddressManager(EditFavoritePresenter instance, AddressManager addressManager) {
        instance.addressManager = addressManager;
    }
}
