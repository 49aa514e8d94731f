package tech.quabelia.core.dagger;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideCleverTapHelperFactory implements Factory<CleverTapHelper> {
    private final CoreModule module;

    public CoreModule_ProvideCleverTapHelperFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public CleverTapHelper get() {
        return provideCleverTapHelper(module);
    }

    public static CoreModule_ProvideCleverTapHelperFactory create(CoreModule module) {
        return new CoreModule_ProvideCleverTapHelperFactory(module);
    }

    public static CleverTapHelper provideCleverTapHelper(CoreModule instance) {
        CleverTapHelper value = instance.provideCleverTapHelper();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
