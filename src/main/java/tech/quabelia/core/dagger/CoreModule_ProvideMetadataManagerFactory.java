package tech.quabelia.core.dagger;

import tech.quabelia.core.managers.metadata.MetadataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideMetadataManagerFactory implements Factory<MetadataManager> {
    private final CoreModule module;

    public CoreModule_ProvideMetadataManagerFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public MetadataManager get() {
        return provideMetadataManager(module);
    }

    public static CoreModule_ProvideMetadataManagerFactory create(CoreModule module) {
        return new CoreModule_ProvideMetadataManagerFactory(module);
    }

    public static MetadataManager provideMetadataManager(CoreModule instance) {
        MetadataManager value = instance.provideMetadataManager();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
