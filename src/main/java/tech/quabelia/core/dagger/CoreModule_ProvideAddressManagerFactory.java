/*
 * Wraps CoreModule.provideAddressManager as a Factory so a graph can ask for AddressManager
 * through get(). It caches nothing, so each get() calls the module again, which builds a new
 * AddressManager, and a null result makes Preconditions throw.
 */
package tech.quabelia.core.dagger;

import tech.quabelia.core.app.components.views.searchAddress.managers.AddressManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideAddressManagerFactory implements Factory<AddressManager> {
    private final CoreModule module;

    public CoreModule_ProvideAddressManagerFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public AddressManager get() {
        return provideAddressManager(module);
    }

    public static CoreModule_ProvideAddressManagerFactory create(CoreModule module) {
        return new CoreModule_ProvideAddressManagerFactory(module);
    }

    /**
     * The static form lets callers reach the checked result without a factory instance.
     */
    public static AddressManager provideAddressManager(CoreModule instance) {
        AddressManager manager = instance.provideAddressManager();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }
}
