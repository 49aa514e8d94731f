package tech.quabelia.core.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideApplicationContextFactory implements Factory<Context> {
    private final CoreModule module;

    public CoreModule_ProvideApplicationContextFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideApplicationContext(module);
    }

    public static CoreModule_ProvideApplicationContextFactory create(CoreModule module) {
        return new CoreModule_ProvideApplicationContextFactory(module);
    }

    public static Context provideApplicationContext(CoreModule instance) {
        Context value = instance.provideApplicationContext();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
