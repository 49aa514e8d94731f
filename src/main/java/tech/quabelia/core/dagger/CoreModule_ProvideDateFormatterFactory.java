package tech.quabelia.core.dagger;

import tech.quabelia.core.app.components.util.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideDateFormatterFactory implements Factory<DateFormatter> {
    private final CoreModule module;

    public CoreModule_ProvideDateFormatterFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public DateFormatter get() {
        return provideDateFormatter(module);
    }

    public static CoreModule_ProvideDateFormatterFactory create(CoreModule module) {
        return new CoreModule_ProvideDateFormatterFactory(module);
    }

    public static DateFormatter provideDateFormatter(CoreModule instance) {
        DateFormatter value = instance.provideDateFormatter();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
