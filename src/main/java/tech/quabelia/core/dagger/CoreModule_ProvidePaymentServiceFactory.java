package tech.quabelia.core.dagger;

import tech.quabelia.core.network.paymentService.PaymentServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvidePaymentServiceFactory implements Factory<PaymentServiceManager> {
    private final CoreModule module;

    public CoreModule_ProvidePaymentServiceFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public PaymentServiceManager get() {
        return providePaymentService(module);
    }

    public static CoreModule_ProvidePaymentServiceFactory create(CoreModule module) {
        return new CoreModule_ProvidePaymentServiceFactory(module);
    }

    public static PaymentServiceManager providePaymentService(CoreModule instance) {
        PaymentServiceManager value = instance.providePaymentService();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
