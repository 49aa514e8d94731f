/*
 * Wraps CoreModule.provideAddressService as a Factory for AddressServiceManager. get() and the
 * static method both call the module on each request and pass the result through a null check,
 * which throws on null. Each get() therefore returns a new AddressServiceManager and keeps no
 * copy.
 */
package tech.quabelia.core.dagger;

import tech.quabelia.core.network.addressService.AddressServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideAddressServiceFactory implements Factory<AddressServiceManager> {
    private final CoreModule module;

    public CoreModule_ProvideAddressServiceFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public AddressServiceManager get() {
        return provideAddressService(module);
    }

    public static CoreModule_ProvideAddressServiceFactory create(CoreModule module) {
        return new CoreModule_ProvideAddressServiceFactory(module);
    }

    public static AddressServiceManager provideAddressService(CoreModule instance) {
        AddressServiceManager manager = instance.provideAddressService();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }
}
