package tech.quabelia.core.dagger;

import tech.quabelia.core.app.components.helpers.consentMode.ConsentModeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideConsentModeHelperFactory implements Factory<ConsentModeHelper> {
    private final CoreModule module;

    public CoreModule_ProvideConsentModeHelperFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public ConsentModeHelper get() {
        return provideConsentModeHelper(module);
    }

    public static CoreModule_ProvideConsentModeHelperFactory create(CoreModule module) {
        return new CoreModule_ProvideConsentModeHelperFactory(module);
    }

    public static ConsentModeHelper provideConsentModeHelper(CoreModule instance) {
        ConsentModeHelper value = instance.provideConsentModeHelper();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
