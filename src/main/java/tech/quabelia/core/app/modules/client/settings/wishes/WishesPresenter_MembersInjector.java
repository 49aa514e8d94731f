/*
 * Sets WishesPresenter's two manager fields from injection providers. Each injectMembers call
 * takes one instance from each provider and assigns it through the static helpers, which write the
 * public fields directly. The Object overload casts and delegates, so passing anything other than
 * a WishesPresenter throws ClassCastException.
 */
package tech.quabelia.core.app.modules.client.settings.wishes;

import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.user.UserManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WishesPresenter_MembersInjector implements MembersInjector {
    private final Provider metadataManagerProvider;
    private final Provider userManagerProvider;

    public WishesPresenter_MembersInjector(Provider metadataManagerProvider, Provider userManagerProvider) {
        this.metadataManagerProvider = metadataManagerProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector create(Provider metadataManagerProvider, Provider userManagerProvider) {
        return new WishesPresenter_MembersInjector(metadataManagerProvider, userManagerProvider);
    }

    public static void injectMetadataManager(WishesPresenter wishesPresenter, MetadataManager metadataManager) {
        // Assigns the field directly and skips the setter's null check.
        wishesPresenter.metadataManager = metadataManager;
    }

    public static void injectUserManager(WishesPresenter wishesPresenter, UserManager userManager) {
        wishesPresenter.userManager = userManager;
    }

    public void injectMembers(WishesPresenter wishesPresenter) {
        // The metadata manager is set first, then the user manager; each provider is asked once
        // per call.
        injectMetadataManager(wishesPresenter, (MetadataManager) this.metadataManagerProvider.get());
        injectUserManager(wishesPresenter, (UserManager) this.userManagerProvider.get());
    }

    @Override
    public void injectMembers(Object obj) {
        injectMembers((WishesPresenter) obj);
    }
}
