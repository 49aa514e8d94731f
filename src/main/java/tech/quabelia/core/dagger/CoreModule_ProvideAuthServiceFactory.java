package tech.quabelia.core.dagger;

import tech.quabelia.core.network.authService.AuthServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideAuthServiceFactory implements Factory<AuthServiceManager> {
    private final CoreModule module;

    public CoreModule_ProvideAuthServiceFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public AuthServiceManager get() {
        return provideAuthService(module);
    }

    public static CoreModule_ProvideAuthServiceFactory create(CoreModule module) {
        return new CoreModule_ProvideAuthServiceFactory(module);
    }

    public static AuthServiceManager provideAuthService(CoreModule instance) {
        AuthServiceManager value = instance.provideAuthService();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
