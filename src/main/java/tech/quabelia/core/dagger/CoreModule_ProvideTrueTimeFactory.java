package tech.quabelia.core.dagger;

import com.instacart.truetime.time.TrueTimeImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideTrueTimeFactory implements Factory<TrueTimeImpl> {
    private final CoreModule module;

    public CoreModule_ProvideTrueTimeFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public TrueTimeImpl get() {
        return provideTrueTime(module);
    }

    public static CoreModule_ProvideTrueTimeFactory create(CoreModule module) {
        return new CoreModule_ProvideTrueTimeFactory(module);
    }

    public static TrueTimeImpl provideTrueTime(CoreModule instance) {
        TrueTimeImpl value = instance.provideTrueTime();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
