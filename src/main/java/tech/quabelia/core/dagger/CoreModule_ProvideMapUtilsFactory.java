package tech.quabelia.core.dagger;

import tech.quabelia.core.app.modules.common.map.mapbox.MapboxUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideMapUtilsFactory implements Factory<MapboxUtils> {
    private final CoreModule module;

    public CoreModule_ProvideMapUtilsFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public MapboxUtils get() {
        return provideMapUtils(module);
    }

    public static CoreModule_ProvideMapUtilsFactory create(CoreModule module) {
        return new CoreModule_ProvideMapUtilsFactory(module);
    }

    public static MapboxUtils provideMapUtils(CoreModule instance) {
        MapboxUtils value = instance.provideMapUtils();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
