package tech.quabelia.core.dagger;

import tech.quabelia.core.app.modules.client.trip.managers.TripManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideTripManagerFactory implements Factory<TripManager> {
    private final CoreModule module;

    public CoreModule_ProvideTripManagerFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public TripManager get() {
        return provideTripManager(module);
    }

    public static CoreModule_ProvideTripManagerFactory create(CoreModule module) {
        return new CoreModule_ProvideTripManagerFactory(module);
    }

    public static TripManager provideTripManager(CoreModule instance) {
        TripManager value = instance.provideTripManager();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
