package tech.quabelia.core.app.modules.driver.wallet;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.appService.AppServiceManager;

import unnamed.Injector;
import unnamed.InstanceProvider;

/**
 * Injects five dependencies into WalletPresenter. A new value is fetched from each provider on
 * every injectMembers call.
 */
public final class WalletPresenter_MembersInjector implements Injector<WalletPresenter> {
    private final InstanceProvider<MetadataManager> metadataManagerProvider;
    private final InstanceProvider<AppServiceManager> appServiceProvider;
    private final InstanceProvider<SessionManager> sessionManagerProvider;
    private final InstanceProvider<UserManager> userManagerProvider;
    private final InstanceProvider<CleverTapHelper> cleverTapHelperProvider;

    public  WalletPresenter_MembersInjector( InstanceProvider<MetadataManager> metadataManagerProvider, InstanceProvider<AppServiceManager> appServiceProvider, InstanceProvider<SessionManager> sessionManagerProvider, InstanceProvider<UserManager> userManagerProvider, InstanceProvider<CleverTapHelper> cleverTapHelperProvider){

    this.metadataManagerProvider=metadataManagerProvider;
    this.appServiceProvider=appServiceProvider;
    this.sessionManagerProvider=sessionManagerProvider;
    this.userManagerProvider=userManagerProvider;
    this.cleverTapHelperProvider=cleverTapHelperProvider;
}

    /**
     * Argument order must match the constructor: metadata, app service, session, user, CleverTap.
     */
    public static Injector<WalletPresenter> create(InstanceProvider<MetadataManager> metadataManagerProvider, InstanceProvider<AppServiceManager> appServiceProvider, InstanceProvider<SessionManager> sessionManagerProvider, InstanceProvider<UserManager> userManagerProvider, InstanceProvider<CleverTapHelper> cleverTapHelperProvider)
    {

        return new  WalletPresenter_MembersInjector( metadataManagerProvider,  appServiceProvider,  sessionManagerProvider,  userManagerProvider,  cleverTapHelperProvider);
    }

    @Override
    public void injectMembers(WalletPresenter instance){

    // Each dependency is written straight into a WalletPresenter field. The presenter should not
    // use them before this method returns.
    injectMetadataManager( instance,metadataManagerProvider.get());
    injectAppService( instance,appServiceProvider.get());
    injectSessionManager( instance,sessionManagerProvider.get());
    injectUserManager( instance,userManagerProvider.get());
    injectCleverTapHelper( instance,cleverTapHelperProvider.get());


}

    /**
     * These setters assign fields directly, so the presenter's fields must stay visible to this
     * package.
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
        instance.cleverTapHelper = cleverTapHelper;
    }


}
