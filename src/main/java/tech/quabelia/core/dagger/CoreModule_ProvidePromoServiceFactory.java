package tech.quabelia.core.dagger;

import tech.quabelia.core.network.promoService.PromoServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvidePromoServiceFactory implements Factory<PromoServiceManager> {
    private final CoreModule module;

    public CoreModule_ProvidePromoServiceFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public PromoServiceManager get() {
        return providePromoService(module);
    }

    public static CoreModule_ProvidePromoServiceFactory create(CoreModule module) {
        return new CoreModule_ProvidePromoServiceFactory(module);
    }

    public static PromoServiceManager providePromoService(CoreModule instance) {
        PromoServiceManager value = instance.providePromoService();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
