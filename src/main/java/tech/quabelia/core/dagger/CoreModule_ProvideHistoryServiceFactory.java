package tech.quabelia.core.dagger;

import tech.quabelia.core.network.historyService.HistoryServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideHistoryServiceFactory implements Factory<HistoryServiceManager> {
    private final CoreModule module;

    public CoreModule_ProvideHistoryServiceFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public HistoryServiceManager get() {
        return provideHistoryService(module);
    }

    public static CoreModule_ProvideHistoryServiceFactory create(CoreModule module) {
        return new CoreModule_ProvideHistoryServiceFactory(module);
    }

    public static HistoryServiceManager provideHistoryService(CoreModule instance) {
        HistoryServiceManager value = instance.provideHistoryService();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
