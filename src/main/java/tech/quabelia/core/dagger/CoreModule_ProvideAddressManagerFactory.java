package tech.quabelia.core.dagger;

import tech.quabelia.core.app.components.views.searchAddress.managers.AddressManager;

import unnamed.c12;
import unnamed.dw3;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time, so with
 * CoreModule as shown every call yields a new AddressManager.
 */
public final class CoreModule_ProvideAddressManagerFactory implements c12 {
    private final CoreModule module;

    public CoreModule_ProvideAddressManagerFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public AddressManager get() {
        return provideAddressManager(module);
    }

    /**
     * A null module is accepted here and fails only later, with a NullPointerException, once get()
     * calls into it.
     */
    public static CoreModule_ProvideAddressManagerFactory create(CoreModule module) {
        return new CoreModule_ProvideAddressManagerFactory(module);
    }

    public static AddressManager provideAddressManager(CoreModule instance) {
        AddressManager manager = instance.provideAddressManager();
        // The provider method must not return null
        dw3.r(manager);
        return manager;
    }
}
