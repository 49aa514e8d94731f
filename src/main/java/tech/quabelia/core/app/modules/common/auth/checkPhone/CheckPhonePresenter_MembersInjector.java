/*
 * Fills a CheckPhonePresenter's authServiceManager, metadataManager and cleverTapHelper fields
 * from three javax.inject Providers, acting as a dagger MembersInjector. The Object overload casts
 * to CheckPhonePresenter and throws ClassCastException for anything else. The typed overload then
 * calls get() on each provider once, in the order auth service, metadata, helper. The static
 * inject methods assign the public fields directly, bypassing the presenter's null-checking
 * setters, so a provider returning null leaves the matching getter to throw on first use.
 */
package tech.quabelia.core.app.modules.common.auth.checkPhone;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.network.authService.AuthServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CheckPhonePresenter_MembersInjector implements MembersInjector {
    private final Provider authServiceManagerProvider;
    private final Provider metadataManagerProvider;
    private final Provider cleverTapHelperProvider;

    public CheckPhonePresenter_MembersInjector(Provider authServiceManagerProvider, Provider metadataManagerProvider, Provider cleverTapHelperProvider) {
        this.authServiceManagerProvider = authServiceManagerProvider;
        this.metadataManagerProvider = metadataManagerProvider;
        this.cleverTapHelperProvider = cleverTapHelperProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((CheckPhonePresenter) instance);
    }

    public void injectMembers(CheckPhonePresenter checkPhonePresenter) {
        injectAuthServiceManager(checkPhonePresenter, (AuthServiceManager) this.authServiceManagerProvider.get());
        injectMetadataManager(checkPhonePresenter, (MetadataManager) this.metadataManagerProvider.get());
        injectCleverTapHelper(checkPhonePresenter, (CleverTapHelper) this.cleverTapHelperProvider.get());
    }

    /**
     * Static so it can also be called on its own for a single field, with no injector instance.
     */
    public static void injectAuthServiceManager(CheckPhonePresenter instance, AuthServiceManager authServiceManager) {
        instance.authServiceManager = authServiceManager;
    }

    public static void injectMetadataManager(CheckPhonePresenter instance, MetadataManager metadataManager) {
        instance.metadataManager = metadataManager;
    }

    public static void injectCleverTapHelper(CheckPhonePresenter instance, CleverTapHelper cleverTapHelper) {
        instance.cleverTapHelper = cleverTapHelper;
    }

    /**
     * Takes the providers in the constructor's order; swapping any two hands an object of the
     * wrong type to a cast in injectMembers, which then fails with ClassCastException.
     */
    public static MembersInjector create(Provider authServiceManagerProvider, Provider metadataManagerProvider, Provider cleverTapHelperProvider) {
        return new CheckPhonePresenter_MembersInjector(authServiceManagerProvider, metadataManagerProvider, cleverTapHelperProvider);
    }
}
