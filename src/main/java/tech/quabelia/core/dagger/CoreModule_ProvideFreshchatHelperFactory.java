package tech.quabelia.core.dagger;

import tech.quabelia.core.app.components.helpers.FreshchatHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideFreshchatHelperFactory implements Factory<FreshchatHelper> {
    private final CoreModule module;

    public CoreModule_ProvideFreshchatHelperFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public FreshchatHelper get() {
        return provideFreshchatHelper(module);
    }

    public static CoreModule_ProvideFreshchatHelperFactory create(CoreModule module) {
        return new CoreModule_ProvideFreshchatHelperFactory(module);
    }

    public static FreshchatHelper provideFreshchatHelper(CoreModule instance) {
        FreshchatHelper value = instance.provideFreshchatHelper();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
