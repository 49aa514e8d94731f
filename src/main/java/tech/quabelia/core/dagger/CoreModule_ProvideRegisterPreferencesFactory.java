/*
 * Exposes CoreModule.provideRegisterPreferences as a Dagger Factory: get() passes the held module
 * to the static provideRegisterPreferences, which calls the module and rejects a null result
 * before returning it.
 */
package tech.quabelia.core.dagger;

import tech.quabelia.core.app.modules.common.auth.register.RegisterPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideRegisterPreferencesFactory implements Factory<RegisterPreferences> {
    private final CoreModule module;

    public CoreModule_ProvideRegisterPreferencesFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public RegisterPreferences get() {
        // Delegating means get() and direct callers of the static method share the same null
        // check.
        return provideRegisterPreferences(module);
    }

    public static CoreModule_ProvideRegisterPreferencesFactory create(CoreModule module) {
        return new CoreModule_ProvideRegisterPreferencesFactory(module);
    }

    public static RegisterPreferences provideRegisterPreferences(CoreModule instance) {
        // If this is null, checkNotNullFromProvides throws NullPointerException rather than
        // handing null to a dependent.
        RegisterPreferences value = instance.provideRegisterPreferences();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
