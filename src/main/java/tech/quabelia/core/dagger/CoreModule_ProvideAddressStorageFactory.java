package tech.quabelia.core.dagger;

import tech.quabelia.core.db.address.AddressStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideAddressStorageFactory implements Factory<AddressStorage> {
    private final CoreModule module;

    public CoreModule_ProvideAddressStorageFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public AddressStorage get() {
        return provideAddressStorage(module);
    }

    public static CoreModule_ProvideAddressStorageFactory create(CoreModule module) {
        return new CoreModule_ProvideAddressStorageFactory(module);
    }

    public static AddressStorage provideAddressStorage(CoreModule instance) {
        AddressStorage value = instance.provideAddressStorage();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
