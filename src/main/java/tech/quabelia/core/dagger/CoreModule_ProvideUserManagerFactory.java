package tech.quabelia.core.dagger;

import tech.quabelia.core.managers.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideUserManagerFactory implements Factory<UserManager> {
    private final CoreModule module;

    public CoreModule_ProvideUserManagerFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public UserManager get() {
        return provideUserManager(module);
    }

    public static CoreModule_ProvideUserManagerFactory create(CoreModule module) {
        return new CoreModule_ProvideUserManagerFactory(module);
    }

    public static UserManager provideUserManager(CoreModule instance) {
        UserManager value = instance.provideUserManager();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
