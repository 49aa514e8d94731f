package tech.quabelia.core.dagger;

import tech.quabelia.core.app.modules.common.map.mapbox.IconsSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideIconsSetFactory implements Factory<IconsSet> {
    private final CoreModule module;

    public CoreModule_ProvideIconsSetFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public IconsSet get() {
        return provideIconsSet(module);
    }

    public static CoreModule_ProvideIconsSetFactory create(CoreModule module) {
        return new CoreModule_ProvideIconsSetFactory(module);
    }

    public static IconsSet provideIconsSet(CoreModule instance) {
        IconsSet value = instance.provideIconsSet();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
