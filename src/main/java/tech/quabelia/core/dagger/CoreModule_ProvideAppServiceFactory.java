package tech.quabelia.core.dagger;

import tech.quabelia.core.network.appService.AppServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideAppServiceFactory implements Factory<AppServiceManager> {
    private final CoreModule module;

    public CoreModule_ProvideAppServiceFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public AppServiceManager get() {
        return provideAppService(module);
    }

    public static CoreModule_ProvideAppServiceFactory create(CoreModule module) {
        return new CoreModule_ProvideAppServiceFactory(module);
    }

    public static AppServiceManager provideAppService(CoreModule instance) {
        AppServiceManager value = instance.provideAppService();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
