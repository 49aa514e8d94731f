/*
 * Field injector for UserManager that holds one Provider per dependency. injectMembers takes a
 * value from each provider and writes it straight into the matching UserManager field through the
 * static inject methods. The constructor and the create factory take the providers in the same
 * fixed order, and the caller must match it. All providers are raw types, so a swapped pair
 * surfaces only as a ClassCastException when injectMembers casts the provided values.
 * UserManager's dependency fields are filled only when injectMembers runs, not at construction.
 */
package tech.quabelia.core.managers.user;

import tech.quabelia.core.app.components.helpers.CrashlyticsHelper;
import tech.quabelia.core.app.components.helpers.FreshchatHelper;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.modules.common.auth.register.RegisterPreferences;
import tech.quabelia.core.db.address.AddressStorage;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.appService.AppServiceManager;
import tech.quabelia.core.network.authService.AuthServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserManager_MembersInjector implements MembersInjector {
    /**
     * Raw Provider fields; the only thing fixing each one's element type is the cast applied to it
     * in injectMembers.
     */
    private final Provider addressStorageProvider;
    private final Provider appServiceProvider;
    private final Provider authServiceManagerProvider;
    private final Provider cleverTapHelperProvider;
    private final Provider crashlyticsHelperProvider;
    private final Provider freshchatHelperProvider;
    private final Provider registerPreferencesProvider;
    private final Provider sessionManagerProvider;

    public UserManager_MembersInjector(Provider appServiceProvider, Provider authServiceManagerProvider, Provider sessionManagerProvider, Provider freshchatHelperProvider, Provider addressStorageProvider, Provider crashlyticsHelperProvider, Provider cleverTapHelperProvider, Provider registerPreferencesProvider) {
        this.appServiceProvider = appServiceProvider;
        this.authServiceManagerProvider = authServiceManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.freshchatHelperProvider = freshchatHelperProvider;
        this.addressStorageProvider = addressStorageProvider;
        this.crashlyticsHelperProvider = crashlyticsHelperProvider;
        this.cleverTapHelperProvider = cleverTapHelperProvider;
        this.registerPreferencesProvider = registerPreferencesProvider;
    }

    /**
     * Static factory returning the injector typed as MembersInjector, with arguments in exactly
     * the constructor's order.
     */
    public static MembersInjector create(Provider appServiceProvider, Provider authServiceManagerProvider, Provider sessionManagerProvider, Provider freshchatHelperProvider, Provider addressStorageProvider, Provider crashlyticsHelperProvider, Provider cleverTapHelperProvider, Provider registerPreferencesProvider) {
        return new UserManager_MembersInjector(appServiceProvider, authServiceManagerProvider, sessionManagerProvider, freshchatHelperProvider, addressStorageProvider, crashlyticsHelperProvider, cleverTapHelperProvider, registerPreferencesProvider);
    }

    /**
     * Each static setter assigns one package-visible UserManager field directly, so a single
     * dependency can be set without any providers; a null userManager throws NullPointerException
     * on the assignment.
     */
    public static void injectAddressStorage(UserManager userManager, AddressStorage addressStorage) {
        userManager.addressStorage = addressStorage;
    }

    public static void injectAppService(UserManager userManager, AppServiceManager appServiceManager) {
        userManager.appService = appServiceManager;
    }

    public static void injectAuthServiceManager(UserManager userManager, AuthServiceManager authServiceManager) {
        userManager.authServiceManager = authServiceManager;
    }

    public static void injectCleverTapHelper(UserManager userManager, CleverTapHelper cleverTapHelper) {
        userManager.cleverTapHelper = cleverTapHelper;
    }

    public static void injectCrashlyticsHelper(UserManager userManager, CrashlyticsHelper crashlyticsHelper) {
        userManager.crashlyticsHelper = crashlyticsHelper;
    }

    public static void injectFreshchatHelper(UserManager userManager, FreshchatHelper freshchatHelper) {
        userManager.freshchatHelper = freshchatHelper;
    }

    public static void injectRegisterPreferences(UserManager userManager, RegisterPreferences registerPreferences) {
        userManager.registerPreferences = registerPreferences;
    }

    public static void injectSessionManager(UserManager userManager, SessionManager sessionManager) {
        userManager.sessionManager = sessionManager;
    }

    /**
     * Calls get() on every provider once per injection, in constructor order. Whether two
     * injections receive the same instance or fresh ones depends entirely on each provider.
     */
    public void injectMembers(UserManager userManager) {
        injectAppService(userManager, (AppServiceManager) this.appServiceProvider.get());
        injectAuthServiceManager(userManager, (AuthServiceManager) this.authServiceManagerProvider.get());
        injectSessionManager(userManager, (SessionManager) this.sessionManagerProvider.get());
        injectFreshchatHelper(userManager, (FreshchatHelper) this.freshchatHelperProvider.get());
        injectAddressStorage(userManager, (AddressStorage) this.addressStorageProvider.get());
        injectCrashlyticsHelper(userManager, (CrashlyticsHelper) this.crashlyticsHelperProvider.get());
        injectCleverTapHelper(userManager, (CleverTapHelper) this.cleverTapHelperProvider.get());
        injectRegisterPreferences(userManager, (RegisterPreferences) this.registerPreferencesProvider.get());
    }

    @Override // dagger.MembersInjector
    public void injectMembers(Object obj) {
        injectMembers((UserManager) obj);
    }
}
