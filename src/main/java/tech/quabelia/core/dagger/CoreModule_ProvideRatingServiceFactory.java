package tech.quabelia.core.dagger;

import tech.quabelia.core.network.ratingService.RatingServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideRatingServiceFactory implements Factory<RatingServiceManager> {
    private final CoreModule module;

    public CoreModule_ProvideRatingServiceFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public RatingServiceManager get() {
        return provideRatingService(module);
    }

    public static CoreModule_ProvideRatingServiceFactory create(CoreModule module) {
        return new CoreModule_ProvideRatingServiceFactory(module);
    }

    public static RatingServiceManager provideRatingService(CoreModule instance) {
        RatingServiceManager value = instance.provideRatingService();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
