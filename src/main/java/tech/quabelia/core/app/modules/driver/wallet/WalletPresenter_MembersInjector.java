/*
 * A Dagger members injector that fills five non-private fields of WalletPresenter, each from its
 * own provider, when injectMembers is called with an instance. The static inject methods set one
 * field each and can be called on their own, and create builds the whole injector from the five
 * providers.
 */
package tech.quabelia.core.app.modules.driver.wallet;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.appService.AppServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WalletPresenter_MembersInjector implements MembersInjector<WalletPresenter> {
    private final Provider<MetadataManager> metadataManagerProvider;
    private final Provider<AppServiceManager> appServiceProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<CleverTapHelper> cleverTapHelperProvider;

    /**
     * Stores the five providers without calling them; nothing is fetched until injectMembers runs.
     */
    public  WalletPresenter_MembersInjector( Provider<MetadataManager> metadataManagerProvider, Provider<AppServiceManager> appServiceProvider, Provider<SessionManager> sessionManagerProvider, Provider<UserManager> userManagerProvider, Provider<CleverTapHelper> cleverTapHelperProvider){

    this.metadataManagerProvider=metadataManagerProvider;
    this.appServiceProvider=appServiceProvider;
    this.sessionManagerProvider=sessionManagerProvider;
    this.userManagerProvider=userManagerProvider;
    this.cleverTapHelperProvider=cleverTapHelperProvider;
}

    public static MembersInjector<WalletPresenter> create(Provider<MetadataManager> metadataManagerProvider, Provider<AppServiceManager> appServiceProvider, Provider<SessionManager> sessionManagerProvider, Provider<UserManager> userManagerProvider, Provider<CleverTapHelper> cleverTapHelperProvider)
    {

        return new  WalletPresenter_MembersInjector( metadataManagerProvider,  appServiceProvider,  sessionManagerProvider,  userManagerProvider,  cleverTapHelperProvider);
    }

    /**
     * Calls get on each provider once, in a fixed order from the metadata manager to the fifth
     * helper. Whether get returns a shared or a new instance depends on how that provider is
     * scoped.
     */
    @Override
    public void injectMembers(WalletPresenter instance){

    injectMetadataManager( instance,metadataManagerProvider.get());
    injectAppService( instance,appServiceProvider.get());
    injectSessionManager( instance,sessionManagerProvider.get());
    injectUserManager( instance,userManagerProvider.get());
    injectCleverTapHelper( instance,cleverTapHelperProvider.get());


}

    /**
     * Each of these assigns directly, with no null check, and needs the field to be visible from
     * this package, so making a WalletPresenter field private breaks this class.
     */
    public static void injectMetadataManager(WalletPresenter instance,MetadataManager metadataManager) {
        instance.metadataManager = metadataManager;
    }

    public static void injectAppService(WalletPresenter instance,AppServiceManager appService) {
        instance.appService = appService;
    }

    public static void injectSessionManager(WalletPresenter instance,SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectUserManager(WalletPresenter instance,UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectCleverTapHelper(WalletPresenter instance,CleverTapHelper cleverTapHelper) {
        // As with the others, a null from its provider is stored as it is.
        instance.cleverTapHelper = cleverTapHelper;
    }


}
