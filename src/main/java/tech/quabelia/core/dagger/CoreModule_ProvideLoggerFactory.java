package tech.quabelia.core.dagger;

import tech.quabelia.core.db.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideLoggerFactory implements Factory<Logger> {
    private final CoreModule module;

    public CoreModule_ProvideLoggerFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public Logger get() {
        return provideLogger(module);
    }

    public static CoreModule_ProvideLoggerFactory create(CoreModule module) {
        return new CoreModule_ProvideLoggerFactory(module);
    }

    public static Logger provideLogger(CoreModule instance) {
        Logger value = instance.provideLogger();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
