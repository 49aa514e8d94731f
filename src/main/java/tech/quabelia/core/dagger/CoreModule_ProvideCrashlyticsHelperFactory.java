package tech.quabelia.core.dagger;

import tech.quabelia.core.app.components.helpers.CrashlyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideCrashlyticsHelperFactory implements Factory<CrashlyticsHelper> {
    private final CoreModule module;

    public CoreModule_ProvideCrashlyticsHelperFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public CrashlyticsHelper get() {
        return provideCrashlyticsHelper(module);
    }

    public static CoreModule_ProvideCrashlyticsHelperFactory create(CoreModule module) {
        return new CoreModule_ProvideCrashlyticsHelperFactory(module);
    }

    public static CrashlyticsHelper provideCrashlyticsHelper(CoreModule instance) {
        CrashlyticsHelper value = instance.provideCrashlyticsHelper();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
